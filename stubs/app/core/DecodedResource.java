// Stands in for an image loader's decoded resource: holds the decoded bitmap.
package app.core;

import android.graphics.Bitmap;

public final class DecodedResource {
    public final Bitmap bitmap;

    public DecodedResource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
