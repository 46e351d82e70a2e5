// Stands in for a media extractor's bit reader under its short names: b data, c byte offset,
// d bit offset; h sets the bit position, d(n) reads n bits, k reads one bit, j skips bits, i skips
// one bit, f moves to the next byte boundary.
package app.core;

public final class ParsableBitArray {
    public final int limit;
    public final byte[] b;
    public int c;
    public int d;

    public ParsableBitArray(int limit, byte[] data) {
        this.limit = limit;
        this.b = data;
    }

    public void h(int position) {
        c = position / 8;
        d = position % 8;
    }

    public void j(int numBits) {
        h(c * 8 + d + numBits);
    }

    public void i() {
        j(1);
    }

    public boolean k() {
        boolean bit = (b[c] & (0x80 >> d)) != 0;
        i();
        return bit;
    }

    public int d(int numBits) {
        int value = 0;
        for (int n = 0; n < numBits; n++) value = (value << 1) | (k() ? 1 : 0);
        return value;
    }

    public void f() {
        if (d != 0) {
            d = 0;
            c++;
        }
    }
}
