// Stands in for library argument checks: a collections library's non-negative size check and
// a null check that throws on null.
package app.core;

public final class Checks {
    private Checks() {
    }

    public static int checkNonNegative(String name, int value) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
