// Stands in for a crypto library's helper that turns a printable ASCII type URL into bytes.
package app.core;

import java.nio.charset.StandardCharsets;

public final class TypeUrls {
    private TypeUrls() {
    }

    public static ByteSequence toBytes(String typeUrl) {
        return new ByteSequence(typeUrl.getBytes(StandardCharsets.US_ASCII));
    }
}
