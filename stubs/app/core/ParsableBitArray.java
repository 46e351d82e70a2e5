// Stands in for a media extractor's bit reader over a byte array: data is read from byteOffset
// and bitOffset (most significant bit first).
package app.core;

public final class ParsableBitArray {
    public final int limit;
    public final byte[] data;
    public int byteOffset;
    public int bitOffset;

    public ParsableBitArray(int limit, byte[] data) {
        this.limit = limit;
        this.data = data;
    }

    public void setPosition(int position) {
        byteOffset = position / 8;
        bitOffset = position % 8;
    }

    public void skipBits(int numBits) {
        setPosition(byteOffset * 8 + bitOffset + numBits);
    }

    public void skipBit() {
        skipBits(1);
    }

    public boolean readBit() {
        boolean bit = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
        skipBit();
        return bit;
    }

    public int readBits(int numBits) {
        int value = 0;
        for (int n = 0; n < numBits; n++) value = (value << 1) | (readBit() ? 1 : 0);
        return value;
    }

    public void byteAlign() {
        if (bitOffset != 0) {
            bitOffset = 0;
            byteOffset++;
        }
    }
}
