// Stands in for a protocol-buffer parameters message; its users only take its default instance.
package app.core;

public final class ParamsMessage {
    private static final ParamsMessage DEFAULT_INSTANCE = new ParamsMessage();

    private ParamsMessage() {
    }

    public static ParamsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
