/*
 * Adjusts accessibility for an icon beside a text field when touch exploration is turned on or
 * off, reaching both views through the held callback's IconDelegate.
 */
package app.core;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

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
            // Only a text view with input type 0, which takes no typed input, is affected: with
            // exploration on the icon is hidden from accessibility, and with it off the icon is
            // marked important.
            if (textView.getInputType() == 0) {
                boolean important = true;
                if (enabled) {
                    important = false;
                }
                ViewCompat.setImportantForAccessibility(delegate.iconView, important ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        }
    }
}
