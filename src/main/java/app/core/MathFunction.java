/*
 * Computes a built-in function by switching on its id, passing the first argument, and for pow
 * also the second, to the matching java.lang.Math method.
 */
package app.core;

/** A named function of a fixed number of arguments; id is its index in MathFunctions.BUILTIN. */
public final class MathFunction {
    public final String name;
    public final int numArguments;
    public final int id;

    public MathFunction(String name, int numArguments, int id) {
        this.name = name;
        this.numArguments = numArguments;
        this.id = id;
    }

    public final double apply(double... args) {
        // Read before the switch, so every call needs at least one argument; an empty array throws
        // ArrayIndexOutOfBoundsException.
        double x = args[0];
        switch (id) {
            case 0: return Math.sin(x);
            case 1: return Math.cos(x);
            case 2: return Math.tan(x);
            case 3: return Math.log(x);
            // ln(1 + x), so apply(0) gives 0, while case 3 gives negative infinity for 0.
            case 4: return Math.log1p(x);
            case 5: return Math.abs(x);
            case 6: return Math.acos(x);
            case 7: return Math.asin(x);
            case 8: return Math.atan(x);
            case 9: return Math.cbrt(x);
            case 10: return Math.ceil(x);
            case 11: return Math.floor(x);
            case 12: return Math.sinh(x);
            case 13: return Math.sqrt(x);
            case 14: return Math.tanh(x);
            case 15: return Math.cosh(x);
            // The only case that reads a second argument: apply(2, 10) gives 1024.
            case 16: return Math.pow(x, args[1]);
            case 17: return Math.exp(x);
            case 18: return Math.expm1(x);
            case 19: return Math.log10(x);
            // Id 20 and any unknown id give the base-2 logarithm as ln(x) / ln(2); apply(8) gives
            // about 3.
            default: return Math.log(x) / Math.log(2d);
        }
    }
}
