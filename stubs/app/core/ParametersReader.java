// Stands in for a crypto library's parameters parser registration: a conversion and the type
// URL it reads.
package app.core;

public final class ParametersReader {
    public final ProtoConverters converter;
    public final ByteSequence typeUrl;

    public ParametersReader(ProtoConverters converter, ByteSequence typeUrl) {
        this.converter = converter;
        this.typeUrl = typeUrl;
    }
}
