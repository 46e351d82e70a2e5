// Stands in for a crypto library's key parser registration: a conversion and the type URL it
// reads.
package app.core;

public final class KeyReader {
    public final ProtoConverters converter;
    public final ByteSequence typeUrl;

    public KeyReader(ProtoConverters converter, ByteSequence typeUrl) {
        this.converter = converter;
        this.typeUrl = typeUrl;
    }
}
