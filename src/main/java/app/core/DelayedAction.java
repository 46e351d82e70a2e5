package app.core;

import android.app.Dialog;

import calculator.vaultkd.activities.ImageVaultActivity;

/**
 * Runs after the image vault's progress dialog has shown (code 16): each selected image goes back
 * to its original path and its row goes, then the dialog closes.
 */
public final class DelayedAction implements Runnable {
    public final ImageVaultClickListener listener;
    public final int code;
    public final Dialog dialog;

    public DelayedAction(ImageVaultClickListener listener, int code, Dialog dialog) {
        this.listener = listener;
        this.code = code;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ImageVaultActivity activity = listener.activity;
        LoadVaultTask.restoreFiles(activity.database, "tableImage", ImageVaultActivity.selectedImages,
                ImageVaultActivity.allImages);
        activity.updateActionViews();
        dialog.dismiss();
    }
}
