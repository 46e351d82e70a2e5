// Stands in for a media extractor's AC-3 / E-AC-3 tables (ETSI TS 102 366).
package app.core;

public final class AudioFrameUtil {
    public static final int[] blocksPerSyncframeByNumblkscod = {1, 2, 3, 6};
    public static final int[] sampleRateByFscod = {48000, 44100, 32000};
    public static final int[] sampleRateByFscod2 = {24000, 22050, 16000};
    public static final int[] channelCountByAcmod = {2, 1, 2, 3, 3, 4, 4, 5};
    public static final int[] bitrateByHalfFrmsizecod = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    // 16-bit words per syncframe at 44.1 kHz, by frmsizecod / 2
    private static final int[] WORDS_44_1 = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};

    private AudioFrameUtil() {
    }

    /** The AC-3 syncframe size in bytes, or -1 when the codes are out of range. */
    public static int getAc3SyncframeSize(int fscod, int frmsizecod) {
        int half = frmsizecod / 2;
        if (fscod < 0 || fscod > 2 || frmsizecod < 0 || half >= bitrateByHalfFrmsizecod.length) return -1;
        int kbps = bitrateByHalfFrmsizecod[half];
        switch (sampleRateByFscod[fscod]) {
            case 44100:
                return 2 * (WORDS_44_1[half] + frmsizecod % 2);
            case 32000:
                return kbps * 6;
            default:
                return kbps * 4;
        }
    }
}
