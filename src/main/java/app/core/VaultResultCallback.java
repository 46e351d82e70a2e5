/*
 * A result callback for returns from the all-files access settings. It checks access itself
 * instead of reading the result code, then starts the picker screen from the vault activity passed
 * as target.
 */
package app.core;

import android.content.Intent;
import android.os.Environment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import calculator.vaultkd.activities.AudioActivity;
import calculator.vaultkd.activities.AudioVaultActivity;
import calculator.vaultkd.activities.DocActivity;
import calculator.vaultkd.activities.DocVaultActivity;
import calculator.vaultkd.activities.ImageActivity;
import calculator.vaultkd.activities.ImageVaultActivity;
import calculator.vaultkd.activities.VideoActivity;
import calculator.vaultkd.activities.VideoVaultActivity;

/**
 * Back from the all-files access settings: once access is granted, the vault opens its picker.
 * Mode 8 is the image vault, 9 the audio vault, 12 the document vault, any other the video vault.
 */
public final class VaultResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int mode;
    public final Object target;

    public VaultResultCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // When access is still not granted, the return is ignored and the user stays on the vault
        // screen.
        if (!Environment.isExternalStorageManager()) {
            return;
        }
        // target must be the vault activity that matches mode, or the cast throws; for example,
        // mode 8 casts to ImageVaultActivity and starts ImageActivity.
        switch (mode) {
            case 8: {
                ImageVaultActivity activity = (ImageVaultActivity) target;
                activity.startActivity(new Intent(activity, ImageActivity.class));
                return;
            }
            case 9: {
                AudioVaultActivity activity = (AudioVaultActivity) target;
                activity.startActivity(new Intent(activity, AudioActivity.class));
                return;
            }
            case 12: {
                DocVaultActivity activity = (DocVaultActivity) target;
                activity.startActivity(new Intent(activity, DocActivity.class));
                return;
            }
            // Every mode other than 8, 9 and 12 lands here, and target must then be a
            // VideoVaultActivity.
            default: {
                VideoVaultActivity activity = (VideoVaultActivity) target;
                activity.startActivity(new Intent(activity, VideoActivity.class));
            }
        }
    }
}
