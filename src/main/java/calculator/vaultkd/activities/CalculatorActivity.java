/*
 * Runs a calculator screen that also acts as the vault's lock. onCreate builds the keypad binding,
 * hides the action bar and reads the "setting" extra. When fingerprint unlock is turned on, it
 * also creates a keystore key and starts a fingerprint scan that reports to FingerprintCallback.
 * If no password is stored, the user is sent to CreatePassActivity; the keypad and text field
 * listeners are attached in every case, and the stored password goes to the equals button's
 * handler. onClickNumber, onClickOperator and appendText edit the expression text and share the
 * digitCount and replaceNext state. The screen closes itself on pause, and onDestroy cancels any
 * fingerprint scan still waiting.
 */
package calculator.vaultkd.activities;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Vibrator;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import calculator.vaultkd.R;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import app.core.ActionBarController;
import app.core.BaseActivity;
import app.core.CalcClickListener;
import app.core.ClickHandler;
import app.core.CollectionUtil;
import app.core.ExpressionHelper;
import app.core.FingerprintCallback;
import app.core.InputTouchListener;
import app.core.InputWatcher;
import app.core.KeypadBinding;
import app.core.PermissionUtil;
import app.core.StringUtil;

public class CalculatorActivity extends BaseActivity {

    /**
     * Fallback for the "setting" extra when the starting intent does not carry one.
     */
    public static final int DEFAULT_SETTING;
    public ExpressionHelper binding;
    public CalculatorActivity activity;
    public SharedPreferences.Editor prefsEditor;
    public Vibrator vibrator;
    /**
     * When set, the next digit replaces the whole text instead of extending it; onClickNumber and
     * onClickOperator both clear it.
     */
    public boolean replaceNext;
    public SharedPreferences prefs;
    public int setting;
    /**
     * Counts the key presses since the last operator, capped at 15 by onClickNumber.
     */
    public int digitCount;
    public CancellationSignal signal;

    static {
        DEFAULT_SETTING = 0;
    }

    /**
     * True if any of the four ASCII operators appears anywhere, so a leading minus as in "-5" also
     * counts.
     */
    public static boolean hasOperator(String str) {
        return (str.contains("+") || str.contains("-") || str.contains("/") || str.contains("*"));
    }

    /**
     * Only the ASCII forms are checked, so callers first pass the text through
     * normalizeExpression; "5x" is false as typed but true once normalized to "5*".
     */
    public static boolean endsWithOperator(String str) {
        return (str.endsWith("+") || str.endsWith("-") || str.endsWith("/") || str.endsWith("*"));
    }

    /**
     * Maps display symbols to ASCII operators, so "6x2÷3" becomes "6*2/3". The x pattern is a
     * plain letter, so replaceAll matches it literally.
     */
    public static String normalizeExpression(String str) {
        if (str.contains("x")) {
            str = str.replaceAll("x", "*");
        }
        return str.contains("\u00f7") ? str.replaceAll("\u00f7", "/") : str;
    }

    @Override
    public final void onBackPressed() {
        // For setting 555 or 666 only this screen closes, uncovering the activity beneath it; any
        // other value, including the default 0, closes every activity in the task.
        if (setting == 555 || setting == 666) {
            finish();
        } else {
            finishAffinity();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        View view = getLayoutInflater().inflate(R.layout.activity_calculator, null, false);
        // id follows the view being looked up, so the exception at the end names the first child
        // that came back null.
        int id = R.id.calc;
        View calc = CollectionUtil.findChild(view, R.id.calc);
        if (calc != null) {
            KeypadBinding keypad = KeypadBinding.bind(calc);
            id = R.id.editText;
            AppCompatEditText editText = (AppCompatEditText) CollectionUtil.findChild(view, R.id.editText);
            if (editText != null) {
                id = R.id.result;
                TextView result = (TextView) CollectionUtil.findChild(view, R.id.result);
                if (result != null) {
                    LinearLayout root = (LinearLayout) view;
                    binding = new ExpressionHelper(root, keypad, editText, result, 9);
                    setContentView(root);

                    activity = this;

                    ActionBarController actionBar = getBarController();
                    // The flag is checked first, so the bar update runs only when the flag is not
                    // already set.
                    if (!actionBar.hiddenByApp) {
                        actionBar.hiddenByApp = true;
                        actionBar.updateVisibility(false);
                    }

                    // The preferences file is named after the package and kept private to the app;
                    // vUnlock and vPass are read from it below.
                    prefs = getSharedPreferences(activity.getPackageName(), MODE_PRIVATE);
                    prefsEditor = prefs.edit();

                    setting = getIntent().getIntExtra("setting", DEFAULT_SETTING);

                    // Fingerprint unlock is set up only when vUnlock is on and the device has a
                    // sensor, at least one enrolled finger and a secure lock screen; otherwise
                    // signal stays null.
                    if (prefs.getBoolean("vUnlock", false)) {
                        Context context = activity;
                        // Local copy of the field, handed to FingerprintCallback.
                        int setting = this.setting;
                        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
                        if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints() && keyguardManager.isKeyguardSecure()) {

                            String keyName = "SimpleName";
                            KeyStore keyStore = null;
                            try {
                                // Generates an AES key under a fixed alias in the Android
                                // keystore; the key needs user authentication and is limited to
                                // CBC with PKCS7 padding. Every checked failure is rethrown
                                // unchecked, so a keystore problem ends onCreate with an
                                // exception.
                                keyStore = KeyStore.getInstance("AndroidKeyStore");
                                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                                keyStore.load(null);
                                keyGenerator.init(new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                                        .setUserAuthenticationRequired(true)
                                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                                        .build());
                                keyGenerator.generateKey();
                            } catch (NoSuchAlgorithmException e) {
                                throw new RuntimeException("", e);
                            } catch (NoSuchProviderException e) {
                                throw new RuntimeException("", e);
                            } catch (KeyStoreException e) {
                                throw new RuntimeException("", e);
                            } catch (InvalidAlgorithmParameterException e) {
                                throw new RuntimeException("", e);
                            } catch (CertificateException e) {
                                throw new RuntimeException("", e);
                            } catch (IOException e) {
                                throw new RuntimeException("", e);
                            }
                            // The transformation must match the key's block mode and padding, or
                            // init would reject the key.
                            Cipher cipher = null;
                            try {
                                cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                            } catch (NoSuchAlgorithmException e) {
                                throw new RuntimeException("", e);
                            } catch (NoSuchPaddingException e) {
                                throw new RuntimeException("", e);
                            }
                            try {
                                // The key is fetched by the same alias and the cipher is set up to
                                // encrypt.
                                keyStore.load(null);
                                cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey(keyName, null));
                            } catch (KeyPermanentlyInvalidatedException e) {
                                throw new RuntimeException("", e);
                            } catch (NoSuchAlgorithmException e) {
                                throw new RuntimeException("", e);
                            } catch (KeyStoreException e) {
                                throw new RuntimeException("", e);
                            } catch (CertificateException e) {
                                throw new RuntimeException("", e);
                            } catch (UnrecoverableKeyException e) {
                                throw new RuntimeException("", e);
                            } catch (InvalidKeyException e) {
                                throw new RuntimeException("", e);
                            } catch (IOException e) {
                                throw new RuntimeException("", e);
                            }
                            // Because the key requires authentication, the cipher becomes usable
                            // only once a successful scan authorizes it through this CryptoObject.
                            FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
                            FingerprintCallback callback = new FingerprintCallback(context, setting);
                            // Kept in the field so that onDestroy can cancel the scan.
                            signal = new CancellationSignal();
                            // The scan starts only if USE_FINGERPRINT is granted; otherwise no
                            // scan runs and the password path is the only way in.
                            if (PermissionUtil.checkSelf(callback.context, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
                                fingerprintManager.authenticate(cryptoObject, signal, 0, callback, null);
                            }
                        }
                    }

                    // With no stored password the user is sent to create one. finish only
                    // schedules the close, so the listeners below are still attached to this
                    // screen as it closes.
                    String password = prefs.getString("vPass", "");
                    if (password.equals("")) {
                        startActivity(new Intent(activity, CreatePassActivity.class));
                        finish();
                    }

                    // Provides the 50 ms tap feedback in the click handlers.
                    vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

                    ((AppCompatEditText) binding.items).requestFocus();
                    ((AppCompatEditText) binding.items).setOnTouchListener(new InputTouchListener());
                    ((AppCompatEditText) binding.items).addTextChangedListener(new InputWatcher(this, 1));
                    ((KeypadBinding) binding.context).clearButton.setOnClickListener(new CalcClickListener(this, 0));
                    ((KeypadBinding) binding.context).deleteButton.setOnClickListener(new CalcClickListener(this, 1));
                    ((KeypadBinding) binding.context).equalsButton.setOnClickListener(new ClickHandler(this, 2, password));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Handles digit and point keys, using the pressed key's own label as the text to add.
     */
    public void onClickNumber(View view) {
        int i = digitCount;
        // Every press counts, points included, so the sixteenth press since the last operator is
        // refused with a toast and leaves the text unchanged.
        if (i >= 15) {
            Toast.makeText(CalculatorActivity.this, "Can't enter more than 15 digit.", Toast.LENGTH_SHORT).show();
            return;
        }
        digitCount = i + 1;
        StringBuilder builder = new StringBuilder();
        builder.append(((TextView) view).getText().toString());
        String input = builder.toString();
        String expression = normalizeExpression(getInputText());
        // A point right after an operator becomes "0.", so "5+" followed by "." gives "5+0."; a
        // point typed after a trailing point is dropped.
        if (input.equals(".")) {
            if (endsWithOperator(expression)) {
                input = "0.";
            }
            if (expression.endsWith(".")) {
                return;
            }
        }
        // With replaceNext set and no trailing operator, the typed text replaces the whole field
        // and the method returns without vibrating; after an operator the text is appended as
        // usual.
        if (replaceNext) {
            replaceNext = false;
            if (!expression.endsWith("+") && !expression.endsWith("-") && !expression.endsWith("/") && !expression.endsWith("*")) {
                ((AppCompatEditText) binding.items).setText(input);
                ((AppCompatEditText) binding.items).setSelection(input.length());
                return;
            }
        }
        appendText(input);
        vibrator.vibrate(50);
    }

    /**
     * Starting a new operand resets the digit count, so each number may take up to 15 presses.
     */
    public void onClickOperator(View view) {
        digitCount = 0;
        replaceNext = false;
        String operator = ((TextView) view).getText().toString();
        // A trailing operator is swapped rather than stacked, so "5+" followed by "x" gives "5x".
        // The swap keeps the length unchanged, so setSelection(length) still puts the cursor at
        // the end.
        if (endsWithOperator(normalizeExpression(getInputText()))) {
            String inputText = getInputText();
            int length = inputText.length();
            if (length > 0) {
                // Swap only the trailing operator
                inputText = inputText.substring(0, length - 1) + operator;
            }
            ((AppCompatEditText) binding.items).setText(inputText);
            ((AppCompatEditText) binding.items).setSelection(length);
        } else {
            appendText(operator);
        }
        vibrator.vibrate(50);
    }

    /**
     * The cursor moves to the end after each append, so typing continues from there.
     */
    public final void appendText(String str) {
        String text = StringUtil.concat(((AppCompatEditText) binding.items).getText().toString(), str);
        ((AppCompatEditText) binding.items).setText(text);
        ((AppCompatEditText) binding.items).setSelection(text.length());
    }

    /**
     * Returns the raw field text, which may still hold display symbols such as x and ÷.
     */
    public final String getInputText() {
        return ((AppCompatEditText) binding.items).getText().toString();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The screen closes whenever it leaves the foreground, so coming back runs onCreate again,
        // including the password and fingerprint checks.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A fingerprint scan still waiting ends with the screen.
        if (signal != null) signal.cancel();
    }

}
