// Stands in for appcompat's SupportActionModeWrapper: a framework ActionMode over a support one,
// holding the mode it wraps.
package app.core;

import android.content.Context;

public final class SupportActionModeWrapper extends androidx.appcompat.view.SupportActionModeWrapper {
    public final SupportActionMode wrappedMode;

    public SupportActionModeWrapper(Context context, SupportActionMode mode) {
        super(context, mode);
        this.wrappedMode = mode;
    }
}
