// Stands in for a library's argument checks: a null check that throws on null.
package app.core;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static <T> T notNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
