/*
 * Decoder adapter that passes one kind of source to BitmapDownsampler.decode, chosen by mode. Mode
 * 0 wraps a ByteBuffer, and any other mode wraps a ParcelFileDescriptor, each in a PooledReader
 * that shares the downsampler's parsers and array pool. canHandle accepts every source in mode 0,
 * but in the descriptor mode it refuses large files on some devices and all files under
 * Robolectric.
 */
package app.core;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class MediaLoaderFactory implements MediaDecoder {

    public final int mode;

    public final BitmapDownsampler decoder;

    public MediaLoaderFactory(BitmapDownsampler downsampler, int i) {
        this.mode = i;
        this.decoder = downsampler;
    }

    @Override
    public final DecodedResource load(Object source, int width, int height, DecodeOptions options) throws IOException {
        switch (this.mode) {
            case 0:
                return this.decoder.decode(new PooledReader((ByteBuffer) source, this.decoder.parsers, this.decoder.arrayPool, 14, 0), width, height, options, BitmapDownsampler.EMPTY_CALLBACKS);
            default:
                // The source is cast without a check, so in this mode anything other than a
                // ParcelFileDescriptor throws ClassCastException.
                return this.decoder.decode(new PooledReader((ParcelFileDescriptor) source, this.decoder.parsers, this.decoder.arrayPool), width, height, options, BitmapDownsampler.EMPTY_CALLBACKS);
        }
    }

    @Override
    public final boolean canHandle(Object obj, DecodeOptions options) {
        switch (this.mode) {
            case 0:
                return true;
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                String str = Build.MANUFACTURER;
                // Large descriptors are not decoded on these devices
                if (("HUAWEI".equalsIgnoreCase(str) || "HONOR".equalsIgnoreCase(str)) && parcelFileDescriptor.getStatSize() > 536870912) {
                    return false;
                }
                // A Robolectric fingerprint refuses every descriptor, whatever its size or maker.
                if ("robolectric".equals(Build.FINGERPRINT)) {
                    return false;
                }
                return true;
        }
    }
}
