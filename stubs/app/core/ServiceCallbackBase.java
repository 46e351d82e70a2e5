// Stands in for a Play service's binder callback interface (split-install style sessions).
package app.core;

import android.os.Bundle;

import java.util.ArrayList;

public abstract class ServiceCallbackBase {
    public abstract void onKeepAlive(Bundle bundle, Bundle extras);

    public abstract void onError(Bundle bundle);

    public abstract void onGetSessionStates(ArrayList states);

    public abstract void onGetChunkFileDescriptor(Bundle bundle, Bundle extras);
}
