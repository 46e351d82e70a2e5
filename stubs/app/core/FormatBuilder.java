// Stands in for a media extractor's track format builder; -1 means not set.
package app.core;

public final class FormatBuilder {
    public String id;
    public String sampleMimeType;
    public String language;
    public int maxInputSize = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int peakBitrate = -1;
    public int averageBitrate = -1;
}
