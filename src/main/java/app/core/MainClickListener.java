/*
 * Opens one vault screen through MainActivity.openActivity, with the integer code given at
 * construction choosing the activity class.
 */
package app.core;

import android.view.View;

import calculator.vaultkd.activities.AudioVaultActivity;
import calculator.vaultkd.activities.ContactListActivity;
import calculator.vaultkd.activities.DocVaultActivity;
import calculator.vaultkd.activities.ImageVaultActivity;
import calculator.vaultkd.activities.MainActivity;
import calculator.vaultkd.activities.NoteListActivity;
import calculator.vaultkd.activities.VideoVaultActivity;

/** A dashboard button: the code names the vault it opens. */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int code;

    public MainClickListener(MainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after opening, so a click starts one activity.
        switch (code) {
            case 0:
                activity.openActivity(AudioVaultActivity.class);
                return;
            case 1:
                activity.openActivity(ContactListActivity.class);
                return;
            case 2:
                activity.openActivity(DocVaultActivity.class);
                return;
            case 3:
                activity.openActivity(ImageVaultActivity.class);
                return;
            case 5:
                activity.openActivity(NoteListActivity.class);
                return;
            // Code 4, like any code not listed above, lands here and opens the video vault.
            default:
                activity.openActivity(VideoVaultActivity.class);
        }
    }
}
