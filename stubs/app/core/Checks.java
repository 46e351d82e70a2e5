// Stands in for a collections library's argument checks.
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
