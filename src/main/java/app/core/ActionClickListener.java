package app.core;

import android.view.View;

import calculator.vaultkd.activities.AudioActivity;
import calculator.vaultkd.activities.AudioVaultActivity;
import calculator.vaultkd.activities.MainApp;

/** Code 2: the audio picker's Move To Vault, which then leaves the picker. */
public final class ActionClickListener implements View.OnClickListener {
    public final int code;
    public final Object target;

    public ActionClickListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 2:
                AudioActivity activity = (AudioActivity) target;
                LoadVaultTask.hideFiles(activity, AudioActivity.selectedAudios, MainApp.audioDir, "tableAudio",
                        AudioVaultActivity.selectedFiles);
                AudioActivity.selectedAudios.clear();
                activity.onBackPressed();
                return;
        }
    }
}
