/*
 * Shows a settings screen with switches for fingerprint unlock and for vProtection, plus entries
 * for changing the password and recovery question, rating, sharing and privacy. onCreate checks
 * each required child view and starts loading a full-screen ad. It then reads vUnlock and
 * vProtection from the package-named private SharedPreferences into the two switches. Each click
 * and toggle goes to SettingClickListener (index 0 to 4) or SwitchCheckListener (index 0 or 1),
 * together with this activity. The two result launchers are registered in the constructor. Back
 * finishes the screen and then shows adHelper's ad when adHelper is non-null.
 */
package calculator.vaultkd.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import calculator.vaultkd.R;

import app.core.AdHelper;
import app.core.BaseActivity;
import app.core.ComponentBuilder;
import app.core.CollectionUtil;
import app.core.AdListener;
import app.core.AdRequest;
import app.core.ResultContract;
import app.core.ResultLauncher;
import app.core.SettingClickListener;
import app.core.SettingResultCallback;
import app.core.SharedCallback;
import app.core.ResultCallbackHelper;
import app.core.SwitchCheckListener;

public class SettingActivity extends BaseActivity {
    public AdHelper adHelper;
    public ComponentBuilder binding;
    public SettingActivity activity;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public FingerprintManager fingerprintManager;
    /**
     * Stays false unless the device has fingerprint hardware, at least one enrolled fingerprint
     * and a stored vUnlock of true, so the switch reads off on a device that lacks either.
     */
    public boolean unlockEnabled = false;
    /**
     * Assigned in the constructor, so both launchers exist before onCreate runs.
     */
    public final ResultLauncher firstLauncher, secondLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Apply FLAG_SECURE before inflating the layout
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        View view = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // id tracks the view being looked up, so a failed lookup falls through to the exception
        // that names it.
        int id = R.id.changePass;
        AppCompatTextView changePass = (AppCompatTextView) CollectionUtil.findChildViewById(view, R.id.changePass);
        if (changePass != null) {
            id = R.id.changeRQue;
            AppCompatTextView changeRQue = (AppCompatTextView) CollectionUtil.findChildViewById(view, R.id.changeRQue);
            if (changeRQue != null) {
                id = R.id.privacy;
                AppCompatTextView privacy = (AppCompatTextView) CollectionUtil.findChildViewById(view, R.id.privacy);
                if (privacy != null) {
                    id = R.id.protection;
                    SwitchCompat protection = (SwitchCompat) CollectionUtil.findChildViewById(view, R.id.protection);
                    if (protection != null) {
                        id = R.id.rate;
                        AppCompatTextView rate = (AppCompatTextView) CollectionUtil.findChildViewById(view, R.id.rate);
                        if (rate != null) {
                            id = R.id.share;
                            AppCompatTextView share = (AppCompatTextView) CollectionUtil.findChildViewById(view, R.id.share);
                            if (share != null) {
                                id = R.id.unlock;
                                SwitchCompat unlock = (SwitchCompat) CollectionUtil.findChildViewById(view, R.id.unlock);
                                if (unlock != null) {
                                    // The found views are kept in binding and read back later as
                                    // binding.unlock, binding.protection and so on, each cast to
                                    // its widget type.
                                    binding = new ComponentBuilder((ScrollView) view, changePass, changeRQue, privacy,
                                            protection, rate, share, unlock);
                                    setContentView((ScrollView) binding.root);

                                    activity = this;
                                    // Expects the theme to provide an action bar; the up arrow it
                                    // enables is handled as android.R.id.home in
                                    // onOptionsItemSelected.
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                    // Load full-screen ad
                                    SharedCallback requestBuilder = new SharedCallback(17);
                                    AdRequest adRequest = new AdRequest(requestBuilder);
                                    // adHelper is not assigned here, so until it is set,
                                    // onBackPressed skips showing an ad.
                                    AdHelper.loadFullAd(this, getString(R.string.ful_id), adRequest, new AdListener(this, 5));

                                    prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
                                    editor = prefs.edit();
                                    // getSystemService can return null where the fingerprint
                                    // service is absent, which the null check below covers before
                                    // any method is called.
                                    fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);

                                    if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
                                        if (fingerprintManager.hasEnrolledFingerprints()) {
                                            unlockEnabled = prefs.getBoolean("vUnlock", false);
                                        }
                                    }

                                    ((SwitchCompat) binding.unlock).setChecked(unlockEnabled);
                                    ((SwitchCompat) binding.unlock).setOnCheckedChangeListener(new SwitchCheckListener(this, 0));

                                    // Defaults to false when the key has never been written.
                                    boolean protectPhotos = prefs.getBoolean("vProtection", false);
                                    ((SwitchCompat) binding.protection).setChecked(protectPhotos);
                                    ((SwitchCompat) binding.protection).setOnCheckedChangeListener(new SwitchCheckListener(this, 1));

                                    ((AppCompatTextView) binding.changePass).setOnClickListener(new SettingClickListener(this, 0));
                                    ((AppCompatTextView) binding.changeRQue).setOnClickListener(new SettingClickListener(this, 1));
                                    ((AppCompatTextView) binding.rate).setOnClickListener(new SettingClickListener(this, 2));
                                    ((AppCompatTextView) binding.share).setOnClickListener(new SettingClickListener(this, 3));
                                    ((AppCompatTextView) binding.privacy).setOnClickListener(new SettingClickListener(this, 4));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; id is the last view that was tried.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public SettingActivity() {
        firstLauncher = registerResult(new SettingResultCallback(10, this), new ResultContract());
        secondLauncher = registerResult(new ResultCallbackHelper(11, this), new ResultContract());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The static flag is set to true every time this screen comes to the foreground and stays
        // true until some code resets it.
        MainApp.launchCalculatorOnStart = true;
    }

    @Override
    public final void onBackPressed() {
        // The screen is finished first, and only then is the ad asked to show.
        super.onBackPressed();
        if (adHelper != null) {
            adHelper.show(this);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
