// Stands in for the ads SDK's holder of a context and the ad it belongs to.
package app.core;

import android.content.Context;

public final class ContextBinding {
    public final Context context;
    public final Object owner;

    public ContextBinding(Context context, Object owner) {
        this.context = context;
        this.owner = owner;
    }
}
