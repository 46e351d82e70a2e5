/*
 * Handles two settings switches, chosen by mode. Mode 0 is the fingerprint unlock switch: it saves
 * the choice under vUnlock only when the device has fingerprint hardware and at least one enrolled
 * fingerprint. Otherwise it asks the user to register a fingerprint, or resets the switch and
 * shows a toast. Any other mode toggles device admin: it reads vProtection and removes the active
 * admin when that value is set, or launches the system add-admin screen when it is not. That
 * branch then clears MainApp.launchCalculatorOnStart.
 */
package app.core;

import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import calculator.vaultkd.R;
import calculator.vaultkd.activities.MainApp;
import calculator.vaultkd.activities.SettingActivity;
import calculator.vaultkd.vaultapp.AdminReceiver;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity settingActivity;

    public SwitchCheckListener(SettingActivity settingActivity, int caseValue){
        // The final mode field is assigned here even though it is declared below the constructor;
        // field order in the class body does not matter for this.
        mode = caseValue;
        this.settingActivity = settingActivity;
    }
    public final int mode;

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode){
            case 0:
                // Hardware is checked first, then enrollment, so the register prompt appears only
                // on devices that can take a fingerprint.
                if (settingActivity.fingerprintManager.isHardwareDetected()) {
                    if (settingActivity.fingerprintManager.hasEnrolledFingerprints()) {
                        settingActivity.editor.putBoolean("vUnlock", isChecked);
                        // commit writes synchronously before the switch is set to the same checked
                        // state.
                        settingActivity.editor.commit();
                        ((SwitchCompat) settingActivity.binding.unlock).setChecked(isChecked);
                    } else {
                        (new AlertDialog.Builder(settingActivity.activity)).setMessage("Register minimum one fingerprint on your device").setCancelable(false).setNegativeButton("Cancel", new SettingDialogListener(settingActivity, 1)).setPositiveButton("Register", new SettingDialogListener(settingActivity, 0)).show();
                    }
                } else {
                    ((SwitchCompat) settingActivity.binding.unlock).setChecked(false);
                    // On devices without hardware the switch is forced off before the toast, so
                    // the stored preference is left unchanged.
                    Toast.makeText(settingActivity.activity, "Doesn't support your device.", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                // This branch follows the stored vProtection value, not isChecked, so the action
                // depends on what preferences hold.
                boolean isAdmin = settingActivity.prefs.getBoolean("vProtection", false);
                ComponentName deviceAdminReceiver = new ComponentName(settingActivity.activity, AdminReceiver.class);
                // Exceptions from either admin call are printed and swallowed, so the switch keeps
                // whatever state it had.
                try {
                    if (isAdmin) {
                        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) settingActivity.getSystemService(Context.DEVICE_POLICY_SERVICE);
                        devicePolicyManager.removeActiveAdmin(deviceAdminReceiver);

                    } else {
                        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, deviceAdminReceiver);
                        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, settingActivity.getResources().getString(R.string.admin_policy));
                        // The outcome of the admin request arrives through the launcher's
                        // registered callback, not in this method.
                        settingActivity.secondLauncher.launch(intent);
                        MainApp.launchCalculatorOnStart = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs on every path of this branch, including after a caught exception.
                MainApp.launchCalculatorOnStart = false;
        }
    }

}
