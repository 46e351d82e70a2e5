/*
 * When the enrolment screen returns, this ignores the result code and rereads the fingerprint
 * state. It then stores that state and shows it on the switch.
 */
package app.core;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SwitchCompat;

import calculator.vaultkd.activities.SettingActivity;

/**
 * Code 10: back from the fingerprint enrolment. Fingerprint unlock ("vUnlock") and its switch are
 * on only if a fingerprint is now enrolled.
 */
public final class SettingResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int code;
    public final SettingActivity activity;

    public SettingResultCallback(int code, SettingActivity settingActivity) {
        this.code = code;
        this.activity = settingActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // The fingerprint manager is asked directly, so backing out of enrolment and finishing it
        // are judged the same way.
        boolean enrolled = activity.fingerprintManager.hasEnrolledFingerprints();
        activity.editor.putBoolean("vUnlock", enrolled);
        // commit writes synchronously, so the preference is stored before the switch changes.
        activity.editor.commit();
        SwitchCompat unlock = (SwitchCompat) activity.binding.unlock;
        // The listener is detached around setChecked so this programmatic change does not fire
        // SwitchCheckListener; afterwards a fresh mode-0 listener is attached.
        unlock.setOnCheckedChangeListener(null);
        unlock.setChecked(enrolled);
        unlock.setOnCheckedChangeListener(new SwitchCheckListener(activity, 0));
    }
}
