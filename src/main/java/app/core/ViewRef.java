/*
 * Weakly references a View, so holding one does not keep the view alive.
 */
package app.core;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewRef extends WeakReference<View> {
    public ViewRef(View referent) {
        super(referent);
    }
}
