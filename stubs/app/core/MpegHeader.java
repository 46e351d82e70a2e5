// Stands in for a media extractor's MPEG audio frame header, decoded per ISO/IEC 11172-3 and
// 13818-3 (MPEG 1, 2 and 2.5, layers I to III).
package app.core;

public final class MpegHeader {
    private static final String[] MIME_BY_LAYER = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    private static final int[] RATE_V1 = {44100, 48000, 32000};
    // bit rates in kbit/s by bitrate index 1..14
    private static final int[] KBPS_V1_L1 = {32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448};
    private static final int[] KBPS_V2_L1 = {32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256};
    private static final int[] KBPS_V1_L2 = {32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384};
    private static final int[] KBPS_V1_L3 = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] KBPS_V2 = {8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    public String mimeType;
    public int frameSize;
    public int sampleRate;
    public int channels;
    public int samplesPerFrame;

    /** Fills the fields from a 4-byte header; false (fields unchanged) when it is not valid. */
    public boolean setForHeader(int header) {
        int version = (header >>> 19) & 3; // 0: MPEG 2.5, 1: reserved, 2: MPEG 2, 3: MPEG 1
        int layer = (header >>> 17) & 3; // 1: III, 2: II, 3: I
        int bitrateIndex = (header >>> 12) & 15;
        int rateIndex = (header >>> 10) & 3;
        if ((header & 0xFFE00000) != 0xFFE00000 || version == 1 || layer == 0
                || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
            return false;
        }
        int rate = RATE_V1[rateIndex] / (version == 3 ? 1 : version == 2 ? 2 : 4);
        int padding = (header >>> 9) & 1;
        int[] kbps = layer == 3 ? (version == 3 ? KBPS_V1_L1 : KBPS_V2_L1)
                : version != 3 ? KBPS_V2 : layer == 2 ? KBPS_V1_L2 : KBPS_V1_L3;
        int bitrate = kbps[bitrateIndex - 1] * 1000;
        if (layer == 3) {
            frameSize = (12 * bitrate / rate + padding) * 4;
            samplesPerFrame = 384;
        } else {
            boolean halfFrame = layer == 1 && version != 3;
            frameSize = (halfFrame ? 72 : 144) * bitrate / rate + padding;
            samplesPerFrame = halfFrame ? 576 : 1152;
        }
        sampleRate = rate;
        mimeType = MIME_BY_LAYER[3 - layer];
        channels = ((header >> 6) & 3) == 3 ? 1 : 2;
        return true;
    }
}
