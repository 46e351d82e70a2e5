// Stands in for a media extractor's track output: receives the format, the sample bytes and each
// sample's metadata (b and d are the short names of format and sampleMetadata).
package app.core;

public interface TrackOutput {
    void format(Format format);

    void sampleData(int length, ParsableBytes data);

    void f(int length, ParsableByteArray data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);

    default void b(Format format) {
        format(format);
    }

    default void d(long timeUs, int flags, int size, int offset, Object cryptoData) {
        sampleMetadata(timeUs, flags, size, offset, cryptoData);
    }
}
