/*
 * Recovers access with a security question. It shows the stored question vQue and compares the
 * typed answer with the stored vAns. On a match it clears vPass and opens CreatePassActivity on a
 * cleared task; a wrong answer only shows a toast. Back, including the Up arrow, closes the whole
 * task instead of returning to an earlier screen.
 */
package calculator.vaultkd.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import calculator.vaultkd.R;

import app.core.BaseActivity;
import app.core.CollectionUtil;
import app.core.DelayedTask;
import app.core.FormBinding;

public class PassRecoverActivity extends BaseActivity {
    public PassRecoverActivity activity;
    public SharedPreferences.Editor prefsEditor;
    public String savedAnswer;
    public SharedPreferences prefs;
    public FormBinding binding;

    @Override public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE: block screenshots
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        final View view = this.getLayoutInflater().inflate(R.layout.activity_pass_recover, null, false);
        int missingId = R.id.ansEditText;
        View child;
        if ((child = CollectionUtil.findChild(view, R.id.ansEditText)) != null) {
            final AppCompatEditText editText = (AppCompatEditText)child;
            missingId = R.id.que;
            if ((child = CollectionUtil.findChild(view, R.id.que)) != null) {
                final AppCompatTextView questionView = (AppCompatTextView)child;
                // FormBinding is reused here with heading as the question text and input as the
                // answer field.
                this.binding = new FormBinding((LinearLayoutCompat)view, editText, questionView, 13, 0);
                this.setContentView(view);
                this.activity = this;
                this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // Preferences are private to the app and named after the package, so they match
                // the file the question, answer and password keys are read from.
                this.prefsEditor = (this.prefs = this.getSharedPreferences(this.getPackageName(), MODE_PRIVATE)).edit();
                final String question = this.prefs.getString("vQue", "");
                this.savedAnswer = this.prefs.getString("vAns", "");
                ((AppCompatTextView)binding.heading).setText(question);
                binding.input.requestFocus();
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(11, this), 500L);
                return;
            }
        }
        final String resourceName = view.getResources().getResourceName(missingId);
        final StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(resourceName);
        throw new NullPointerException(sb.toString());
    }

    @Override public final void onBackPressed() {
        // finishAffinity closes this activity and every activity below it in the task, so recovery
        // cannot be skipped by going back.
        this.finishAffinity();
    }

    @Override public final boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.done, menu);
        return true;
    }

    @Override public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            this.onBackPressed();
        }
        else if (itemId == R.id.done) {
            final String answer = binding.input.getText().toString();
            if (TextUtils.isEmpty(answer)) {
                binding.input.setError("Empty not allowed.");
            }
            else if (this.savedAnswer.equals(answer)) {
                this.prefsEditor.putString("vPass", "");
                // commit writes the cleared password synchronously, before the next activity
                // starts.
                this.prefsEditor.commit();
                final Intent intent = new Intent(this.activity, CreatePassActivity.class);
                // CLEAR_TOP with NEW_TASK removes activities above CreatePassActivity, if one is
                // already in the stack, and finish then closes this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);
                this.finish();
            }
            else {
                Toast.makeText(this.activity, "You entered wrong answer.", Toast.LENGTH_SHORT).show();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
