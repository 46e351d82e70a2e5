package app.core;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import java.util.WeakHashMap;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final TouchExplorationCallback holder;

    public TouchExplorationListener(TouchExplorationCallback callback) {
        this.holder = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }
        TouchExplorationListener touchExplorationStateChangeListener = (TouchExplorationListener) obj;
        TouchExplorationCallback own = this.holder;
        TouchExplorationCallback other = touchExplorationStateChangeListener.holder;
        return own.equals(other);
    }

    @Override
    public final int hashCode() {
        return this.holder.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        IconTouchCallback callback = (IconTouchCallback) this.holder;
        IconDelegate delegate = (IconDelegate) callback.iconDelegate;
        TextView textView = delegate.textView;
        if (textView != null) {
            int inputType = textView.getInputType();
            if ((inputType != 0) ^ true) {
                boolean important = true;
                if (enabled) {
                    important = false;
                }
                WeakHashMap weakHashMap = ViewHelper.viewMap;
                ViewAccessibility.setImportantForAccessibility(delegate.iconView, important ? 1 : 2);
            }
        }
    }
}
