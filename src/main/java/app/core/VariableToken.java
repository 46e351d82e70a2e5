/*
 * An expression token of type 6 that carries a variable's name.
 */
package app.core;

public final class VariableToken extends Token {
    public final String name;

    public VariableToken(String name) {
        super(6);
        this.name = name;
    }
}
