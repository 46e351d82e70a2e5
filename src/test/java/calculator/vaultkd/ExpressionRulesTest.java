/*
 * Pins the calculator's expression rules by building and then evaluating each string through
 * ExpressionHelper: precedence, associativity, brackets, functions, and which inputs throw.
 */
package calculator.vaultkd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ExpressionHelper;

@RunWith(RobolectricTestRunner.class)
public class ExpressionRulesTest {

    private static double eval(String text) {
        return new ExpressionHelper(text).build().evaluate();
    }

    @Test
    public void precedenceAndAssociativity() {
        assertEquals(14, eval("2+3*4"), 0);
        // Subtraction and division group left to right: (2-3)-4 = -5 and (8/2)/2 = 2.
        assertEquals(-5, eval("2-3-4"), 0);
        assertEquals(2, eval("8/2/2"), 0);
        // Power groups right to left and binds tighter than unary minus: 2^(3^2) = 2^9 = 512, and
        // -2^2 = -(2^2) = -4.
        assertEquals(512, eval("2^3^2"), 0);
        assertEquals(-4, eval("-2^2"), 0);
        assertEquals(-6, eval("2*-3"), 0);
    }

    @Test
    public void bracketsAndFunctions() {
        assertEquals(20, eval("(2+3)*4"), 0);
        // A number right before a bracket multiplies it: 2(3) = 6.
        assertEquals(6, eval("2(3)"), 0);
        assertEquals(4, eval("sqrt(16)"), 0);
        assertEquals(8, eval("pow(2,3)"), 0);
        // log2 goes through floating point, hence the 1e-12 tolerance; the other results are
        // matched exactly.
        assertEquals(3, eval("log2(8)"), 1e-12);
    }

    @Test
    public void divisionByZeroIsRefused() {
        assertThrows(ArithmeticException.class, () -> eval("5/0"));
        assertThrows(ArithmeticException.class, () -> eval("5%0"));
    }

    @Test
    public void invalidInputIsRefused() {
        // Malformed text and a wrong argument count throw IllegalArgumentException, while division
        // by zero throws ArithmeticException.
        assertThrows(IllegalArgumentException.class, () -> eval("7-"));
        assertThrows(IllegalArgumentException.class, () -> eval("(2+3"));
        assertThrows(IllegalArgumentException.class, () -> eval("2#3"));
        assertThrows(IllegalArgumentException.class, () -> eval("pow(2)"));
        assertThrows(IllegalArgumentException.class, () -> eval("sin(1,2)"));
        assertThrows(IllegalArgumentException.class, () -> eval("2?3"));
        assertThrows(IllegalArgumentException.class, () -> eval(" "));
    }
}
