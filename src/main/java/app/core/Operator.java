/*
 * Describes one operator and evaluates it on double operands, choosing the arithmetic from the
 * symbol's first character and the operand count.
 */
package app.core;

/** An operator symbol with its operand count, associativity and precedence. */
public final class Operator {
    /** The characters an operator symbol may be made of. */
    public static final char[] ALLOWED_CHARS = {'+', '-', '*', '/', '^', '%', '!', '#', '\u00a7', '$', '&', ';', ':', '~', '<', '>', '|', '='};

    public final String symbol;
    public final int numOperands;
    public final boolean leftAssociative;
    public final int precedence;

    public Operator(String symbol, int numOperands, boolean leftAssociative, int precedence) {
        this.symbol = symbol;
        this.numOperands = numOperands;
        this.leftAssociative = leftAssociative;
        this.precedence = precedence;
    }

    /**
     * args must hold at least numOperands values, left operand first; with fewer, indexing throws
     * ArrayIndexOutOfBoundsException.
     */
    public final double apply(double... args) {
        // Only the first character is examined, and any symbol not starting with + - * / % reaches
        // the default case as a power; for example "^" with 2 and 3 gives 8.
        switch (symbol.charAt(0)) {
            case '+':
                // With one operand, + returns it unchanged; with two, it adds them.
                return numOperands == 1 ? args[0] : args[0] + args[1];
            case '-':
                return numOperands == 1 ? -args[0] : args[0] - args[1];
            case '*':
                return args[0] * args[1];
            case '/':
                // The divisor is compared with exact zero; without this check, double division
                // would give infinity or NaN instead of failing.
                if (args[1] == 0d) {
                    throw new ArithmeticException("Division by zero!");
                }
                return args[0] / args[1];
            case '%':
                // On doubles, % by zero would give NaN, so it throws like division does.
                if (args[1] == 0d) {
                    throw new ArithmeticException("Division by zero!");
                }
                return args[0] % args[1];
            default:
                return Math.pow(args[0], args[1]);
        }
    }
}
