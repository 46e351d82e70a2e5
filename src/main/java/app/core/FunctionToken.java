/*
 * Token of type 3, which Expression.evaluate() handles by applying the wrapped function.
 */
package app.core;

public final class FunctionToken extends Token {
    public final MathFunction function;

    public FunctionToken(MathFunction function) {
        super(3);
        this.function = function;
    }
}
