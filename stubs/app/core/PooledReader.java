// Stands in for an image loader's image reader over a byte buffer or a file descriptor (with the
// header parsers and array pool it is given): decodes the image with BitmapFactory.
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public final class PooledReader implements ObjectPool {
    public final ByteBuffer buffer;
    public final ParcelFileDescriptor descriptor;
    public final List parsers;
    public final Object arrayPool;

    public PooledReader(ByteBuffer buffer, List parsers, Object arrayPool, int mode, int flags) {
        this.buffer = buffer;
        this.descriptor = null;
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    public PooledReader(ParcelFileDescriptor descriptor, List parsers, Object arrayPool) {
        this.buffer = null;
        this.descriptor = descriptor;
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    /** Decodes from the start of the data each time. */
    public Bitmap decode(BitmapFactory.Options options) throws IOException {
        if (buffer != null) {
            ByteBuffer copy = buffer.duplicate();
            copy.position(0);
            byte[] bytes = new byte[copy.remaining()];
            copy.get(bytes);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        }
        try {
            Os.lseek(descriptor.getFileDescriptor(), 0, OsConstants.SEEK_SET);
        } catch (ErrnoException e) {
            throw new IOException(e);
        }
        return BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor(), null, options);
    }
}
