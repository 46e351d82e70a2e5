// Stands in for a protocol-buffer message holding a session value.
package app.core;

public final class SessionStore {
    public long value;

    public static void setValue(SessionStore store, long value) {
        store.value = value;
    }
}
