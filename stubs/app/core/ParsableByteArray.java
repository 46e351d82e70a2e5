// Stands in for a media extractor's byte buffer under its short names: a data, b read position,
// c limit; n() reads an unsigned byte, a(...) copies bytes out, e(...) sets the position.
package app.core;

public final class ParsableByteArray {
    public final byte[] a;
    public int b;
    public int c;

    public ParsableByteArray(byte[] data) {
        this.a = data;
        this.c = data.length;
    }

    public int n() {
        return a[b++] & 0xFF;
    }

    public void a(byte[] buffer, int offset, int length) {
        System.arraycopy(a, b, buffer, offset, length);
        b += length;
    }

    public void e(int position) {
        b = position;
    }
}
