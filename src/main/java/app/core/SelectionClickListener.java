/*
 * Dispatches a click on its code, casting target to the screen that code needs; any other code
 * does nothing.
 */
package app.core;

import android.view.View;

import calculator.vaultkd.activities.MainApp;
import calculator.vaultkd.activities.VideoActivity;
import calculator.vaultkd.activities.VideoVaultActivity;

/** Code 6: the video picker's Move To Vault, which then leaves the picker. */
public final class SelectionClickListener implements View.OnClickListener {
    public final int code;
    public final Object target;

    public SelectionClickListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 6:
                // For code 6, target must be a VideoActivity, or this cast throws
                // ClassCastException.
                VideoActivity activity = (VideoActivity) target;
                LoadVaultTask.hideFiles(activity, VideoActivity.selectedItems, MainApp.videosDir, "tableVideo",
                        VideoVaultActivity.allVideos);
                // The selection is a static list shared across screens, so it is emptied after
                // hiding; later use then starts with no items picked.
                VideoActivity.selectedItems.clear();
                activity.onBackPressed();
                return;
        }
    }
}
