/*
 * An expression token of type 2 that holds the Operator it applies; the constructor refuses a null
 * operator, so every instance has one.
 */
package app.core;

public final class OperatorToken extends Token {
    public final Operator operator;

    public OperatorToken(Operator operator) {
        super(2);
        if (operator == null) {
            throw new IllegalArgumentException("Operator is unknown for token.");
        }
        this.operator = operator;
    }
}
