// Stands in for a dependency-injection library's checks: a provided value must not be null.
package app.core;

public final class Guards {
    private Guards() {
    }

    public static <T> T checkProvided(T value) {
        if (value == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
