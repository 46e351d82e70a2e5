package app.core;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SwitchCompat;

import calculator.vaultkd.activities.SettingActivity;

/**
 * Code 11: the answer to the device-admin request. "vProtection" and the protection switch follow
 * it.
 */
public final class ResultCallbackHelper implements ActivityResultCallback<ActivityResult> {
    public final int code;
    public final SettingActivity activity;

    public ResultCallbackHelper(int code, SettingActivity settingActivity) {
        this.code = code;
        this.activity = settingActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        boolean granted = result.getResultCode() == Activity.RESULT_OK;
        activity.editor.putBoolean("vProtection", granted);
        activity.editor.commit();
        // Without its listener, so a refused request does not ask again.
        SwitchCompat protection = (SwitchCompat) activity.binding.protection;
        protection.setOnCheckedChangeListener(null);
        protection.setChecked(granted);
        protection.setOnCheckedChangeListener(new SwitchCheckListener(activity, 1));
    }
}
