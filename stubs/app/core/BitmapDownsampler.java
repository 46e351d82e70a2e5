// Stands in for an image loader's downsampler: decodes an image, sampled down by powers of two
// while it stays at least the requested size (a size of 0 or less keeps the original).
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.List;

public final class BitmapDownsampler {
    public interface DecodeCallbacks {
    }

    public static final DecodeCallbacks EMPTY_CALLBACKS = new DecodeCallbacks() {
    };
    public final List parsers;
    public final Object arrayPool;

    public BitmapDownsampler(List parsers, Object arrayPool) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    public DecodedResource decode(PooledReader reader, int width, int height, DecodeOptions options, DecodeCallbacks callbacks) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        reader.decode(bounds);
        int sample = 1;
        while (width > 0 && height > 0 && bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sample;
        Bitmap bitmap = reader.decode(decodeOptions);
        if (bitmap == null) throw new IOException("Unable to decode image");
        return new DecodedResource(bitmap);
    }
}
