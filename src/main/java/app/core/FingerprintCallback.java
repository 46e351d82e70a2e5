package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;

import calculator.vaultkd.activities.CreatePassActivity;
import calculator.vaultkd.activities.QueActivity;

/**
 * Fingerprint unlock of the calculator: a recognised finger does what the stored passcode does
 * for the screen's setting (555 clears the passcode and asks a new one, 666 opens the question).
 */
public final class FingerprintCallback extends FingerprintManager.AuthenticationCallback {
    public final Context context;
    public final int setting;

    public FingerprintCallback(Context context, int setting) {
        this.context = context;
        this.setting = setting;
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (setting == 555) {
            context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                    .putString("vPass", "").commit();
            context.startActivity(new Intent(context, CreatePassActivity.class));
        } else if (setting == 666) {
            context.startActivity(new Intent(context, QueActivity.class));
        }
        ((Activity) context).finish();
    }
}
