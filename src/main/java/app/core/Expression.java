/*
 * Evaluates a postfix token sequence with one value stack. Numbers are pushed, and each operator
 * or function pops its operands and pushes its result, so after the last token exactly one value
 * must remain.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.Set;

/** An expression in postfix order, as ExpressionHelper.build() leaves it. */
public final class Expression {
    public final Token[] tokens;
    public final Set functionNames;

    public Expression(Token[] tokens, Set functionNames) {
        this.tokens = tokens;
        this.functionNames = functionNames;
    }

    public final double evaluate() {
        ArrayDeque<Double> stack = new ArrayDeque<>();
        for (Token token : tokens) {
            switch (token.type) {
                case 1:
                    stack.push(((NumberToken) token).value);
                    break;
                case 2: {
                    Operator operator = ((OperatorToken) token).operator;
                    // Checked before popping, so a short stack gives this message rather than the
                    // deque's NoSuchElementException.
                    if (stack.size() < operator.numOperands) {
                        throw new IllegalArgumentException("Invalid number of operands available for '" + operator.symbol + "' operator");
                    }
                    if (operator.numOperands == 2) {
                        // Right is popped first because the stack is last-in first-out: for tokens
                        // 7 2 -, right is 2 and left is 7, giving apply(7, 2).
                        double right = stack.pop();
                        double left = stack.pop();
                        stack.push(operator.apply(left, right));
                    } else {
                        stack.push(operator.apply(stack.pop()));
                    }
                    break;
                }
                case 3: {
                    MathFunction function = ((FunctionToken) token).function;
                    if (stack.size() < function.numArguments) {
                        throw new IllegalArgumentException("Invalid number of arguments available for '" + function.name + "' function");
                    }
                    double[] args = new double[function.numArguments];
                    // Filled from the last index so args keeps the pushed order: tokens 2 3 pow
                    // give args [2, 3], so pow computes 2 to the 3rd, 8.
                    for (int i = args.length - 1; i >= 0; i--) {
                        args[i] = stack.pop();
                    }
                    stack.push(function.apply(args));
                    break;
                }
                // Any other type, such as a variable token, has no value here, so evaluation stops
                // with an exception.
                default:
                    throw new IllegalArgumentException("No value has been set for the variable '" + ((VariableToken) token).name + "'.");
            }
        }
        // Empty tokens leave 0 values and surplus operands leave more than 1, so both are
        // rejected.
        if (stack.size() != 1) {
            throw new IllegalArgumentException("Invalid number of items on the output queue. Might be caused by an invalid number of arguments for a function.");
        }
        return stack.pop();
    }
}
