// Stands in for a media extractor's track output: receives the format, the sample bytes and each
// sample's metadata.
package app.core;

public interface TrackOutput {
    void format(Format format);

    void sampleData(int length, ParsableByteArray data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
