/*
 * Builds a rewinder for a model according to the type fixed at construction: 0 gives a
 * DefaultRewinder over the model as is, 1 a DefaultRewinder over a ParcelFileDescriptor, and any
 * other value a BufferRewinder over a ByteBuffer. getDataClass reports the matching class for
 * types other than 0, which throws.
 */
package app.core;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class DataFetcherFactory implements RewinderFactory {
    public final int type;

    public DataFetcherFactory(int type) {
        this.type = type;
    }

    public Rewinder build(Object model) {
        switch (this.type) {
            case 0:
                return new DefaultRewinder(model);
            case 1:
                // The model must be a ParcelFileDescriptor here, otherwise the cast throws
                // ClassCastException.
                return new DefaultRewinder((ParcelFileDescriptor)model);
            default:
                return new BufferRewinder(16, (ByteBuffer)model);
        }

    }

    public Class getDataClass() {
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException("Not implemented");
            case 1:
                return ParcelFileDescriptor.class;
            default:
                return ByteBuffer.class;
        }
    }
}
