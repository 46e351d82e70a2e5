// Stands in for a protocol-buffer key message; its users only take its default instance.
package app.core;

public final class KeyMessage {
    private static final KeyMessage DEFAULT_INSTANCE = new KeyMessage();

    private KeyMessage() {
    }

    public static KeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
