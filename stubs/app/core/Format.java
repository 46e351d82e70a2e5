// Stands in for a media extractor's track format, read under its short names: x channel count,
// y sample rate, k sample MIME type.
package app.core;

public final class Format {
    public final int x;
    public final int y;
    public final String k;

    public Format(FormatBuilder builder) {
        this.x = builder.channelCount;
        this.y = builder.sampleRate;
        this.k = builder.sampleMimeType;
    }
}
