/*
 * Lists the functions available to expressions, each with its name and argument count.
 */
package app.core;

/** The built-in functions, at the indices ExpressionHelper.build() looks them up by. */
public final class MathFunctions {
    /**
     * Each entry's id equals its position, 0 through 20, and MathFunction.apply switches on id, so
     * inserting or reordering entries requires renumbering the ids to match. Only pow takes two
     * arguments.
     */
    public static final MathFunction[] BUILTIN = {
            new MathFunction("sin", 1, 0),
            new MathFunction("cos", 1, 1),
            new MathFunction("tan", 1, 2),
            new MathFunction("log", 1, 3),
            new MathFunction("log1p", 1, 4),
            new MathFunction("abs", 1, 5),
            new MathFunction("acos", 1, 6),
            new MathFunction("asin", 1, 7),
            new MathFunction("atan", 1, 8),
            new MathFunction("cbrt", 1, 9),
            new MathFunction("ceil", 1, 10),
            new MathFunction("floor", 1, 11),
            new MathFunction("sinh", 1, 12),
            new MathFunction("sqrt", 1, 13),
            new MathFunction("tanh", 1, 14),
            new MathFunction("cosh", 1, 15),
            new MathFunction("pow", 2, 16),
            new MathFunction("exp", 1, 17),
            new MathFunction("expm1", 1, 18),
            new MathFunction("log10", 1, 19),
            new MathFunction("log2", 1, 20),
    };

    /**
     * No instances; the class only carries the table.
     */
    private MathFunctions() {
    }
}
