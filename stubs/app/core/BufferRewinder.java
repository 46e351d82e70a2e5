// Stands in for an image loader's byte-buffer rewinder: holds the buffer (and the int its
// caller gives).
package app.core;

import java.nio.ByteBuffer;

public final class BufferRewinder implements Rewinder {
    public final int mode;
    public final ByteBuffer buffer;

    public BufferRewinder(int mode, ByteBuffer buffer) {
        this.mode = mode;
        this.buffer = buffer;
    }
}
