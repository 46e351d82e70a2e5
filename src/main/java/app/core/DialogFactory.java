package app.core;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** Builds the small dialogs the vault screens show while they work. */
public final class DialogFactory {
    private DialogFactory() {
    }

    /** A spinner that the user cannot dismiss; the caller dismisses it when the work is done. */
    public static Dialog createProgressDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        return dialog;
    }
}
