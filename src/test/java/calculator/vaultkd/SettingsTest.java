/*
 * Drives the settings screen under Robolectric: the switch for fingerprint unlock, the switch for
 * device-admin protection, and the rows that open other screens. Switch changes are checked
 * against the preference keys vUnlock and vProtection. Results from the screens the switches start
 * are fed back with receiveResult. open() empties the record of started activities so that
 * Lists.started returns only what a tap caused. Dialog button handlers are posted to the main
 * looper, and idle() runs them before any check.
 */
package calculator.vaultkd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import calculator.vaultkd.activities.CalculatorActivity;
import calculator.vaultkd.activities.MainApp;
import calculator.vaultkd.activities.SettingActivity;
import calculator.vaultkd.vaultapp.AdminReceiver;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Uses the same package-named preferences file that the settings screen writes to.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);

    private SettingActivity open() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Throws away anything the screen started on creation, so the next Lists.started returns
        // what a row or switch tap started.
        Lists.started();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fingerprintSwitch() {
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        SettingActivity activity = open();
        CompoundButton unlock = activity.findViewById(R.id.unlock);
        unlock.setChecked(true);
        // With no fingerprint hardware, turning the switch on is refused with a toast.
        assertEquals("Doesn't support your device.", ShadowToast.getTextOfLatestToast());
        assertFalse(unlock.isChecked());
        // The refusal does not create the preference at all, not even as false.
        assertFalse(prefs.contains("vUnlock"));

        // Hardware without a fingerprint: the dialog's Cancel turns the switch off, Register
        // opens the enrolment and its answer decides.
        fingerprints.setIsHardwareDetected(true);
        unlock.setChecked(true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancelling the dialog turns the switch back off.
        assertFalse(unlock.isChecked());
        unlock.setChecked(true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent enrol = Lists.started();
        // Register opens the system screen for enrolling a fingerprint.
        assertEquals("android.settings.FINGERPRINT_ENROLL", enrol.getAction());
        fingerprints.setDefaultFingerprints(1);
        shadowOf(activity).receiveResult(enrol, Activity.RESULT_CANCELED, null);
        // Once a fingerprint has been registered, the switch comes on, even though the enrolment
        // screen returned RESULT_CANCELED.
        assertTrue(unlock.isChecked());
        assertTrue(prefs.getBoolean("vUnlock", false));

        unlock.setChecked(false);
        // The default of true means this passes only if false was really written.
        assertFalse(prefs.getBoolean("vUnlock", true));
        unlock.setChecked(true);
        // Now that hardware and a fingerprint exist, turning the switch on writes vUnlock with no
        // dialog.
        assertTrue(prefs.getBoolean("vUnlock", false));
    }

    @Test
    public void protectionSwitchFollowsDeviceAdmin() {
        ComponentName admin = new ComponentName(app, AdminReceiver.class);
        DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);
        SettingActivity activity = open();
        CompoundButton protection = activity.findViewById(R.id.protection);

        protection.setChecked(true);
        Intent ask = Lists.started();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.getAction());
        // The request names AdminReceiver as the admin to turn on.
        assertEquals(admin, ask.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
        shadowOf(activity).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertFalse(protection.isChecked());
        assertFalse(prefs.getBoolean("vProtection", true));
        // A refusal starts nothing further.
        assertNull(Lists.started());

        protection.setChecked(true);
        ask = Lists.started();
        // The admin is made active before the OK result arrives, just as the system would do
        // before answering.
        shadowOf(dpm).setActiveAdmin(admin);
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, null);
        assertTrue(protection.isChecked());
        assertTrue(prefs.getBoolean("vProtection", false));

        // Off removes the admin; the system then tells the receiver, which records it.
        protection.setChecked(false);
        // Turning the switch off removes the admin right away.
        assertFalse(dpm.isAdminActive(admin));
        // The broadcast is delivered by hand, and the receiver alone sets vProtection to false.
        new AdminReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED));
        assertFalse(prefs.getBoolean("vProtection", true));
    }

    @Test
    public void rowsOpenTheirScreens() {
        SettingActivity activity = open();
        activity.findViewById(R.id.changePass).performClick();
        Intent intent = Lists.started();
        assertEquals(CalculatorActivity.class.getName(), intent.getComponent().getClassName());
        // Change Passcode opens the calculator with setting 555, the value that PasscodeTest shows
        // clears the passcode after the right entry.
        assertEquals(555, intent.getIntExtra("setting", 0));
        activity.findViewById(R.id.changeRQue).performClick();
        // The recovery-question row uses 666, the value that leads to the question screen after
        // unlock.
        assertEquals(666, Lists.started().getIntExtra("setting", 0));

        String store = "https://play.google.com/store/apps/details?id=calculator.vaultkd";
        activity.findViewById(R.id.rate).performClick();
        intent = Lists.started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(store, intent.getDataString());
        // Opening the store page clears the flag, so coming back to the app does not bring up the
        // calculator. StartTest shows that this flag controls that behaviour.
        assertFalse(MainApp.launchCalculatorOnStart);

        activity.findViewById(R.id.share).performClick();
        intent = Lists.started();
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        Intent sent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // Share sends a text that contains the store address, inside a chooser.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(store));

        activity.findViewById(R.id.privacy).performClick();
        intent = Lists.started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The privacy row opens the address held in the string resource pp.
        assertEquals(activity.getString(R.string.pp), intent.getDataString());
    }
}
