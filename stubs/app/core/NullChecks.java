// Stands in for a language runtime's null check: throws on null.
package app.core;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }
}
