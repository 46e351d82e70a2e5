// Stands in for the protocol-buffer lite runtime's generated-message base. dispatchMethod takes
// the runtime's method numbers (3 builds the message info, 4 a new instance, 5 a new builder,
// 6 gives the default instance).
package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage {
    private static final Map<Class, LiteMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class type, LiteMessage instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    /** Decoding the wire format is the protocol-buffer runtime's work, which is not here. */
    public static LiteMessage parseMessage(LiteMessage defaultInstance, ByteInput input, ExtensionTable extensions) {
        throw new UnsupportedOperationException("No protocol-buffer runtime to parse " + defaultInstance.getClass().getName());
    }

    public abstract Object dispatchMethod(LiteMessage message, int method);

    public final Object createBuilder() {
        return dispatchMethod(null, 5);
    }
}
