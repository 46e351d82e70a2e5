package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.widget.SwitchCompat;

import calculator.vaultkd.activities.MainApp;
import calculator.vaultkd.activities.SettingActivity;

/** The buttons of the "register a fingerprint" dialog: 0 opens the enrolment, 1 cancels. */
public final class SettingDialogListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;
    public final int action;

    public SettingDialogListener(SettingActivity settingActivity, int action) {
        this.activity = settingActivity;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                // The answer comes back to SettingResultCallback (code 10).
                activity.firstLauncher.launch(new Intent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                        ? "android.settings.FINGERPRINT_ENROLL" : "android.settings.SECURITY_SETTINGS"));
                MainApp.launchCalculatorOnStart = false;
                return;
            default:
                dialog.dismiss();
                // Without its listener, so the switch going off does not ask again.
                SwitchCompat unlock = (SwitchCompat) activity.binding.unlock;
                unlock.setOnCheckedChangeListener(null);
                unlock.setChecked(false);
                unlock.setOnCheckedChangeListener(new SwitchCheckListener(activity, 0));
                return;
        }
    }
}
