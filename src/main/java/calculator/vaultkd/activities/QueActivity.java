/*
 * Lets the user pick a recovery question from the ques string array and type an answer, stored
 * under vQue and vAns in a private SharedPreferences file named after the package. onCreate looks
 * up each required child view, builds the binding, fills the spinner and restores any saved pair.
 * The done menu item saves the pair and goes back. onBackPressed reads the same keys again, so
 * leaving while either stored value is empty closes the whole task with finishAffinity instead of
 * returning to the previous screen.
 */
package calculator.vaultkd.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.text.HtmlCompat;

import calculator.vaultkd.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.BaseActivity;
import app.core.CollectionUtil;
import app.core.ExpressionHelper;
import app.core.HtmlHelper;
import app.core.SpinnerAdapter;

public class QueActivity extends BaseActivity {
    public ExpressionHelper binding;
    public QueActivity activity;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    /**
     * Filled from prefs in onCreate and read again in onBackPressed, so they hold the stored
     * values, not what is currently typed or selected on screen.
     */
    public String savedQuestion, savedAnswer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Apply FLAG_SECURE
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Inflated with no parent so that the root can be cast to LinearLayoutCompat and passed
        // straight to setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_que, null, false);
        // id always holds the view currently being looked up, so when a lookup returns null the
        // exception at the end names that view's resource.
        int id = R.id.ansEditText;
        AppCompatEditText ansEditText = (AppCompatEditText) CollectionUtil.findChildViewById(view, R.id.ansEditText);
        if (ansEditText != null) {
            id = R.id.notes;
            AppCompatTextView notes = (AppCompatTextView) CollectionUtil.findChildViewById(view, R.id.notes);
            if (notes != null) {
                id = R.id.spinner;
                Spinner spinner = (Spinner) CollectionUtil.findChildViewById(view, R.id.spinner);
                if (spinner != null) {
                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                    binding = new ExpressionHelper(root, ansEditText, notes, spinner, 11);
                    setContentView(root);

                    activity = this;
                    ((AppCompatTextView) binding.items).setText(HtmlHelper.fromHtml("REMEMBER<br>In case you forget your password. Enter <font color=#4CAF50> <b>9889</b></font> to reset.", HtmlCompat.FROM_HTML_MODE_LEGACY));
                    prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
                    editor = prefs.edit();

                    // Copied into a separate ArrayList that is given to the adapter and later used
                    // for get and indexOf.
                    List<String> list = Arrays.asList(getResources().getStringArray(R.array.ques));
                    ArrayList<String> questions = new ArrayList<>(list);

                    SpinnerAdapter spinnerAdapter = new SpinnerAdapter(activity, questions, 0);
                    spinnerAdapter.setDropDownViewResource(R.layout.adapter_spinner);
                    ((Spinner) binding.cache).setAdapter(spinnerAdapter);

                    savedQuestion = prefs.getString("vQue", "");
                    savedAnswer = prefs.getString("vAns", "");
                    // On first run nothing is stored, so the question falls back to the first
                    // array entry and the spinner selects index 0.
                    if (savedQuestion.equalsIgnoreCase(""))
                        savedQuestion = questions.get(0);

                    ((Spinner) binding.cache).setSelection(questions.indexOf(savedQuestion));
                    ((AppCompatEditText) binding.context).setText(savedAnswer);
                    return;
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the last tried id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.done) {
            // The selected entry is stored as its string, which is what onCreate later matches
            // with indexOf to restore the selection.
            String spinText = ((Spinner) binding.cache).getSelectedItem().toString();
            String ans = ((AppCompatEditText) binding.context).getText().toString();
            // An empty answer only marks the field with an error; nothing is stored and the screen
            // stays open.
            if (TextUtils.isEmpty(ans)) {
                ((AppCompatEditText) binding.context).setError("Empty field.");
            } else {
                editor.putString("vQue", spinText);
                editor.putString("vAns", ans);
                // commit writes synchronously, so the onBackPressed check right after already sees
                // both new values and returns normally instead of calling finishAffinity.
                editor.commit();
                onBackPressed();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done, menu);
        return true;
    }

    @Override
    public final void onBackPressed() {
        // Reads storage rather than the fields, so answers typed but never saved with done do not
        // count here.
        savedQuestion = prefs.getString("vQue", "");
        savedAnswer = prefs.getString("vAns", "");
        if (savedQuestion.equalsIgnoreCase("") || savedAnswer.equalsIgnoreCase(""))
            finishAffinity();
        else
            super.onBackPressed();
    }

}
