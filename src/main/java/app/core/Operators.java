/*
 * Holds one shared instance of each built-in operator and maps a symbol character plus an operand
 * count to the matching instance.
 */
package app.core;

/** The built-in operators: + - * / % ^ and the unary + and -. */
public final class Operators {
    /**
     * Higher precedence binds tighter: addition 500, multiplication 1000, unary signs 5000, power
     * 10000; so in 1+2*3 the * groups first.
     */
    public static final Operator ADD = new Operator("+", 2, true, 500);
    public static final Operator SUBTRACT = new Operator("-", 2, true, 500);
    public static final Operator MULTIPLY = new Operator("*", 2, true, 1000);
    public static final Operator DIVIDE = new Operator("/", 2, true, 1000);
    public static final Operator MODULO = new Operator("%", 2, true, 1000);
    /**
     * Unary signs outrank * and / but not ^, so -2^2 groups as -(2^2) = -4, while in -2*3 the
     * minus applies to 2.
     */
    public static final Operator UNARY_PLUS = new Operator("+", 1, false, 5000);
    public static final Operator UNARY_MINUS = new Operator("-", 1, false, 5000);
    /**
     * Right-associative, so 2^3^2 groups as 2^(3^2) = 512.
     */
    public static final Operator POWER = new Operator("^", 2, false, 10000);

    private Operators() {
    }

    /** The built-in operator for the character with that many operands, or null if none. */
    public static Operator getBuiltinOperator(char symbol, int numOperands) {
        switch (symbol) {
            case '+':
                // Any count other than 1 selects the binary form; * / % ^ ignore the count and
                // return their binary operator even for one operand.
                return numOperands == 1 ? UNARY_PLUS : ADD;
            case '-':
                return numOperands == 1 ? UNARY_MINUS : SUBTRACT;
            case '*':
                return MULTIPLY;
            case '/':
                return DIVIDE;
            case '%':
                return MODULO;
            case '^':
                return POWER;
            default:
                return null;
        }
    }
}
