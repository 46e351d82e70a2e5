// Stands in for appcompat's ActionMode.Callback as its support-to-framework wrapper implements it.
package app.core;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenu;

public interface ActionModeCallback {
    boolean onCreateActionMode(SupportActionMode mode, SupportMenu menu);

    boolean onPrepareActionMode(SupportActionMode mode, SupportMenu menu);

    boolean onActionItemClicked(SupportActionMode mode, MenuItem item);

    void onDestroyActionMode(SupportActionMode mode);
}
