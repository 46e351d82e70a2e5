/*
 * Wraps a possibly null action bar so screens can show, hide or set its Up arrow without null
 * checks of their own.
 */
package app.core;

import androidx.appcompat.app.ActionBar;

/** The screen's action bar, which a screen may hide for itself. */
public final class ActionBarController {
    public final ActionBar actionBar;
    public boolean hiddenByApp;

    public ActionBarController(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public final void updateVisibility(boolean visible) {
        if (actionBar == null) return;
        // A screen's own hide wins: asking to show while hiddenByApp is set still hides the bar.
        if (visible && !hiddenByApp) actionBar.show();
        else actionBar.hide();
    }

    public final void setHomeAsUpEnabled(boolean enabled) {
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(enabled);
    }
}
