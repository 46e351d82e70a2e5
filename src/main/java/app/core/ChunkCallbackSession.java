/*
 * Session callback that always runs the base chunk-descriptor handling first. In mode 1 it then
 * completes its task source with the ParcelFileDescriptor stored under "chunk_file_descriptor" in
 * the first bundle.
 */
package app.core;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

public final class ChunkCallbackSession extends SessionCallback {

    public final int mode;

    public ChunkCallbackSession(ServiceHelper helper, TaskSource source, int i) {
        super(helper, source);
        this.mode = i;
    }

    @Override
    public final void onGetChunkFileDescriptor(Bundle bundle, Bundle bundle2) {
        switch (this.mode) {
            case 1:
                super.onGetChunkFileDescriptor(bundle, bundle2);
                // getParcelable returns null when the key is absent, and that null is then passed
                // to trySetResult.
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) bundle.getParcelable("chunk_file_descriptor");
                taskSource.trySetResult(parcelFileDescriptor);
                break;
            default:
                super.onGetChunkFileDescriptor(bundle, bundle2);
                break;
        }
    }
}
