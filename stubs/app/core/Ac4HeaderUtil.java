// Stands in for a media extractor's AC-4 syncframe header parser (ETSI TS 103 190-1; sample
// counts per frame rate index from IEC 61937-14).
package app.core;

public final class Ac4HeaderUtil {
    private static final int[] SAMPLES_BY_FRAME_RATE = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    private Ac4HeaderUtil() {
    }

    public static Ac4FrameInfo parseSyncframeInfo(ParsableBitArray bits) {
        int syncWord = bits.readBits(16);
        int frameSize = bits.readBits(16);
        int headerSize = 4;
        if (frameSize == 0xFFFF) {
            frameSize = bits.readBits(24);
            headerSize += 3;
        }
        frameSize += headerSize + (syncWord == 0xAC41 ? 2 : 0); // 0xAC41 frames end with a CRC word
        if (bits.readBits(2) == 3) {
            do {
                bits.readBits(2); // bitstream version, variable-length
            } while (bits.readBit());
        }
        int sequenceCounter = bits.readBits(10);
        if (bits.readBit() && bits.readBits(3) > 0) {
            bits.skipBits(2);
        }
        int sampleRate = bits.readBit() ? 48000 : 44100;
        int rateIndex = bits.readBits(4);
        int sampleCount = 0;
        if (sampleRate == 44100 ? rateIndex == 13 : rateIndex < SAMPLES_BY_FRAME_RATE.length) {
            sampleCount = SAMPLES_BY_FRAME_RATE[rateIndex];
        }
        if (sampleRate == 48000 && sampleCount > 0) {
            // 29.97, 59.94 and 119.88 fps spread one extra sample over a five-frame cycle
            int phase = sequenceCounter % 5;
            boolean extra = rateIndex == 3 ? phase == 1 || phase == 3 || phase == 4
                    : rateIndex == 8 ? phase != 0
                    : rateIndex == 11 && (phase == 2 || phase == 4);
            if (extra) sampleCount++;
        }
        return new Ac4FrameInfo(sampleRate, frameSize, sampleCount);
    }
}
