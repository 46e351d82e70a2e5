/*
 * An expression token of type 1 that carries the parsed literal as a double.
 */
package app.core;

public final class NumberToken extends Token {
    public final double value;

    public NumberToken(double value) {
        super(1);
        this.value = value;
    }
}
