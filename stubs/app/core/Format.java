// Stands in for a media extractor's track format.
package app.core;

public final class Format {
    public final int channelCount;
    public final int sampleRate;
    public final String sampleMimeType;

    public Format(FormatBuilder builder) {
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
        this.sampleMimeType = builder.sampleMimeType;
    }
}
