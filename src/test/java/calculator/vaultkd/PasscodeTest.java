/*
 * Tests the calculator that guards the vault, together with the screens it leads to. These cover
 * first-run passcode creation, the recovery question, recovery through a special code, and
 * unlocking by fingerprint. Preferences are written directly with store() and read back under the
 * keys vPass, vQue, vAns and vUnlock. The calculator is driven by finding its keys by their
 * visible labels and clicking them. started() empties Robolectric's record of started activities
 * each time it runs, so each check sees only what was started since the previous one. The
 * "setting" extra picks what a correct passcode does: 0 unlocks, 666 goes on to the question
 * screen, and 555 clears the passcode.
 */
package calculator.vaultkd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.security.Security;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowToast;

import app.core.DeviceKeyStoreProvider;
import app.core.KeypadBinding;
import calculator.vaultkd.activities.CalculatorActivity;
import calculator.vaultkd.activities.CreatePassActivity;
import calculator.vaultkd.activities.PassRecoverActivity;
import calculator.vaultkd.activities.QueActivity;

/** Calculator, unlock, first run, recovery question, recovery, fingerprint. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Uses the same preferences file, named after the package, that the tested screens read.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);

    private void store(String pass, String que, String ans) {
        // Uses commit rather than apply so the values are written before the next activity is
        // built.
        prefs.edit().putString("vPass", pass).putString("vQue", que).putString("vAns", ans).commit();
    }

    private CalculatorActivity calculator(int setting) {
        Intent intent = new Intent(app, CalculatorActivity.class).putExtra("setting", setting);
        // Building the activity with setup runs it through create, start and resume, so it is
        // ready for key presses.
        CalculatorActivity activity = Robolectric.buildActivity(CalculatorActivity.class, intent).setup().get();
        // Empties the started-activity record so that later checks see only what key presses
        // cause.
        started(CalculatorActivity.class);
        return activity;
    }

    /** Whether an activity of that class was started since the last look. */
    private static boolean started(Class<?> type) {
        boolean found = false;
        // Takes every started activity off the record, not only the first match, so the next call
        // begins with nothing.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            found |= i.getComponent().getClassName().equals(type.getName());
        }
        return found;
    }

    private static View key(View view, String label) {
        // Searches depth first and returns the first TextView whose text equals the label exactly,
        // or null if none matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = key(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void press(CalculatorActivity calc, String... labels) {
        // Searches the keypad's root for each label in turn. A label that does not exist makes key
        // return null, and performClick then throws.
        for (String label : labels) key(((KeypadBinding) calc.binding.context).root, label).performClick();
    }

    private static String input(CalculatorActivity calc) {
        return calc.getInputText();
    }

    private static String result(CalculatorActivity calc) {
        // Reads the text view that these tests treat as the live result.
        return ((TextView) calc.binding.cache).getText().toString();
    }

    private static void done(Activity activity) {
        shadowOf(activity).clickMenuItem(R.id.done);
    }

    @Test
    public void firstRunAsksForPasscodeAndStoresIt() {
        // With no passcode stored, the calculator hands off to passcode creation and closes.
        CalculatorActivity calc = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        assertTrue(started(CreatePassActivity.class));
        assertTrue(calc.isFinishing());

        CreatePassActivity create = Robolectric.buildActivity(CreatePassActivity.class).setup().get();
        done(create);
        assertEquals("Empty not allowed.", create.passEditText.getError().toString());
        // An empty entry is refused without writing vPass.
        assertEquals("", prefs.getString("vPass", ""));
        create.passEditText.setText("2580");
        done(create);
        assertEquals("2580", prefs.getString("vPass", ""));
        // Saving a passcode leads straight on to setting the recovery question.
        assertTrue(started(QueActivity.class));
        assertTrue(create.isFinishing());
    }

    @Test
    public void keypadShowsLiveResultAndEqualsPutsItInTheInput() {
        store("1234", "Q", "A");
        CalculatorActivity calc = calculator(0);
        press(calc, "1", "2", "+", "7");
        // The live result appears before "=" is pressed. For example, 12+7 shows 19.0.
        assertEquals("19.0", result(calc));
        press(calc, "=");
        assertEquals("19", input(calc));
        // Pressing "=" moves the whole-number value 19 into the input, dropping ".0", and clears
        // the live result.
        assertEquals("", result(calc));
        press(calc, "C", "2", "+", "3", "x", "4");
        assertEquals("2+3x4", input(calc));
        // Multiplication binds tighter than addition: 2+3x4 gives 14, not 20.
        assertEquals("14.0", result(calc));
        press(calc, "=", "DEL");
        // After "=", the input is 14, and DEL removes its last digit, leaving 1.
        assertEquals("1", input(calc));
        press(calc, "C", "1", "\u00f7", "3", "=");
        // 1÷3 shows two decimals, 0.33.
        assertEquals("0.33", input(calc));
        press(calc, "C", "5", "0", "0", "0", "x", "2", "0", "0", "0", "=");
        // 5000x2000 shows as the whole number 10000000.
        assertEquals("10000000", input(calc));
        press(calc, "C");
        for (int i = 0; i < 16; i++) press(calc, "9");
        assertEquals(15, input(calc).length());
        // The sixteenth digit is refused with a toast, so the input stays at 15 characters.
        assertEquals("Can't enter more than 15 digit.", ShadowToast.getTextOfLatestToast());
        press(calc, "DEL", "9");
        // Deleting one digit and typing one more brings the input back to 15, which is still
        // allowed.
        assertEquals(15, input(calc).length());
    }

    @Test
    public void unfinishedOrUndefinedExpressionSaysInvalidFormat() {
        store("1234", "Q", "A");
        CalculatorActivity calc = calculator(0);
        press(calc, "7", "-", "=");
        assertEquals("Invalid format.", ShadowToast.getTextOfLatestToast());
        // A trailing operator is refused, and the input is left as typed.
        assertEquals("7-", input(calc));
        // Clears the earlier toast, so the next check can only pass if the toast is shown again.
        ShadowToast.reset();
        press(calc, "C", "5", "\u00f7", "0");
        // Dividing by zero shows no live result.
        assertEquals("", result(calc));
        press(calc, "=");
        assertEquals("Invalid format.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasscodeStaysRightOneUnlocksAndSettingsLeadOn() {
        store("1234", "Q", "A");
        CalculatorActivity calc = calculator(0);
        press(calc, "1", "1", "1", "1", "=");
        // A wrong passcode leaves the calculator open.
        assertFalse(calc.isFinishing());
        press(calc, "C", "1", "2", "3", "4", "=");
        assertTrue(calc.isFinishing());
        // With setting 0, the right passcode just closes the calculator and starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        calc = calculator(666);
        press(calc, "1", "2", "3", "4", "=");
        assertTrue(started(QueActivity.class));

        calc = calculator(555);
        press(calc, "1", "2", "3", "4", "=");
        // The default "x" tells apart a vPass stored as empty and a vPass that was removed; only
        // the empty string passes.
        assertEquals("", prefs.getString("vPass", "x"));
        assertTrue(started(CreatePassActivity.class));
    }

    @Test
    public void questionScreenOpensRefusesEmptyAnswerAndStoresIt() {
        store("1234", "", "");
        CalculatorActivity calc = calculator(0);
        press(calc, "1", "2", "3", "4", "=");
        // Even with setting 0, an empty stored question and answer send the user to the question
        // screen after unlock.
        assertTrue(started(QueActivity.class));

        QueActivity que = Robolectric.buildActivity(QueActivity.class).setup().get();
        // The question screen shows the recovery code 9889.
        assertTrue(((TextView) que.binding.items).getText().toString().contains("9889"));
        done(que);
        assertEquals("Empty field.", ((TextView) que.binding.context).getError().toString());
        // An empty answer gets an error and is not stored.
        assertEquals("", prefs.getString("vAns", ""));
        ((TextView) que.binding.context).setText("Rex");
        done(que);
        String first = app.getResources().getStringArray(R.array.ques)[0];
        // With no question chosen, the stored question is the first entry of the array.
        assertEquals(first, prefs.getString("vQue", ""));
        assertEquals("Rex", prefs.getString("vAns", ""));
        assertTrue(que.isFinishing());
    }

    @Test
    public void recoveryCodeOpensQuestionAndRightAnswerLeadsToNewPasscode() {
        store("1234", "Pet?", "Rex");
        CalculatorActivity calc = calculator(0);
        // Typing 9889 and "=" opens recovery in place of checking the passcode.
        press(calc, "9", "8", "8", "9", "=");
        assertTrue(started(PassRecoverActivity.class));
        assertTrue(calc.isFinishing());

        PassRecoverActivity recover = Robolectric.buildActivity(PassRecoverActivity.class).setup().get();
        // The recovery screen shows the stored question as its heading.
        assertEquals("Pet?", recover.binding.heading.getText().toString());
        done(recover);
        assertEquals("Empty not allowed.", recover.binding.input.getError().toString());
        recover.binding.input.setText("Max");
        done(recover);
        assertEquals("You entered wrong answer.", ShadowToast.getTextOfLatestToast());
        // A wrong answer gives a toast and leaves the passcode as it was.
        assertEquals("1234", prefs.getString("vPass", ""));
        recover.binding.input.setText("Rex");
        done(recover);
        // The right answer clears the passcode and sends the user to create a new one.
        assertEquals("", prefs.getString("vPass", "x"));
        assertTrue(started(CreatePassActivity.class));
    }

    @Test
    public void fingerprintSuccessUnlocks() {
        store("1234", "Q", "A");
        // Each condition set up here, from the vUnlock switch to the granted permission, is one
        // the calculator's fingerprint path checks before it listens.
        prefs.edit().putBoolean("vUnlock", true).commit();
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        ((ShadowKeyguardManager) Shadow.extract(app.getSystemService(KeyguardManager.class))).setIsKeyguardSecure(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.USE_FINGERPRINT");
        // Security providers are global to the JVM, so this one is added only for the test.
        Security.addProvider(new DeviceKeyStoreProvider());
        try {
            CalculatorActivity calc = calculator(0);
            // Opening the calculator alone does not unlock it; it waits for authentication.
            assertFalse(calc.isFinishing());
            fingerprints.authenticationSucceeds();
            assertTrue(calc.isFinishing());
        } finally {
            // Runs in finally so that the provider registered as AndroidKeyStore is removed even
            // when an assertion fails, and later tests in the same JVM never see it.
            Security.removeProvider("AndroidKeyStore");
        }
    }
}
