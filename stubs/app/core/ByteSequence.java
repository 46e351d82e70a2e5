// Stands in for a crypto library's immutable byte sequence.
package app.core;

public final class ByteSequence {
    private final byte[] data;

    public ByteSequence(byte[] data) {
        this.data = data.clone();
    }
}
