package calculator.vaultkd.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;

import calculator.vaultkd.R;

import app.core.BaseActivity;
import app.core.CollectionUtil;

/**
 * Sets a new passcode, stored as "vPass": on the first start, after passcode recovery, and from
 * the calculator opened with setting 555. The passcode is typed on the calculator's keypad, so it
 * takes digits only. Without a recovery question stored, the question screen comes next; else the
 * screen below (the dashboard or Settings) shows again.
 */
public class CreatePassActivity extends BaseActivity {
    public CreatePassActivity activity;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public AppCompatEditText passEditText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE: block screenshots
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        View view = getLayoutInflater().inflate(R.layout.activity_create_pass, null, false);
        passEditText = (AppCompatEditText) CollectionUtil.findChild(view, R.id.passEditText);
        if (passEditText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.passEditText)));
        }
        setContentView(view);
        activity = this;
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        prefsEditor = prefs.edit();
        passEditText.requestFocus();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done) {
            String pass = passEditText.getText().toString();
            if (TextUtils.isEmpty(pass)) {
                passEditText.setError("Empty not allowed.");
            } else {
                prefsEditor.putString("vPass", pass);
                prefsEditor.commit();
                if (prefs.getString("vQue", "").equals("") || prefs.getString("vAns", "").equals("")) {
                    startActivity(new Intent(activity, QueActivity.class));
                }
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /** Without a passcode stored, leaving closes the whole task, as the question screen does. */
    @Override
    public final void onBackPressed() {
        if (prefs.getString("vPass", "").equals("")) {
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }
}
