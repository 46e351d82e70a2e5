/*
 * Creates a note, or edits one when launched with the fNoteList extra and the note's position,
 * title and description. onCreate resolves the title and description fields, starts loading a
 * full-screen ad and pre-fills the fields in edit mode. The done action validates both fields and
 * updates the static NoteListActivity.allNotes list, then inserts the note into the tableNotes
 * table. Back closes the screen and shows the ad if adHelper has been set.
 */
package calculator.vaultkd.activities;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import calculator.vaultkd.R;

import app.core.AdHelper;
import app.core.AdListener;
import app.core.AdRequest;
import app.core.SharedCallback;
import app.core.BaseActivity;
import app.core.CollectionUtil;
import app.core.DatabaseHelper;
import app.core.DelayedTask;
import app.core.FormBinding;
import app.core.SqliteHelper;
import app.core.VaultEntry;

public class NoteActivity extends BaseActivity {
    public NoteActivity activity;
    public AdHelper adHelper;
    public DatabaseHelper database;
    /**
     * notePosition, noteTitle and noteDescription are set only in edit mode; the two strings stay
     * null for a new note, which is how the done handler tells the modes apart.
     */
    public int notePosition;
    public String noteTitle;
    public String noteDescription;
    public FormBinding binding;

    @Override public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE: block screenshots
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        final View view = this.getLayoutInflater().inflate(R.layout.activity_note, null, false);
        int missingId = R.id.desc;
        View child;
        if ((child = CollectionUtil.findChild(view, R.id.desc)) != null) {
            final AppCompatEditText desc = (AppCompatEditText)child;
            missingId = R.id.title;
            if ((child = CollectionUtil.findChild(view, R.id.title)) != null) {
                final AppCompatEditText title = (AppCompatEditText)child;
                // FormBinding is shared with other screens; here heading is the title field and
                // input is the description field.
                this.binding = new FormBinding((LinearLayoutCompat)view, desc, title, 12, 0);
                this.setContentView(view);
                this.activity = this;
                this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                final SharedCallback requestBuilder = new SharedCallback(17);
                final AdRequest adRequest = new AdRequest(requestBuilder);
                // adHelper is not set here, so it stays null until something assigns it.
                AdHelper.loadFullAd(this, this.getString(R.string.ful_id), adRequest, new AdListener(this, 4));
                ((AppCompatEditText)binding.heading).requestFocus();
                this.database = new DatabaseHelper(this.activity);
                final Intent intent = this.getIntent();
                if (intent.getBooleanExtra("fNoteList", false)) {
                    // If the extra is absent, notePos defaults to 0, so edit mode would overwrite
                    // the first list entry.
                    this.notePosition = intent.getIntExtra("notePos", 0);
                    this.noteTitle = intent.getStringExtra("noteTitle");
                    this.noteDescription = intent.getStringExtra("noteDesc");
                    ((AppCompatEditText)binding.heading).setText(noteTitle);
                    binding.input.setText(noteDescription);
                }
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(10, this), 300L);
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
        // The activity finishes first, and the ad is shown afterwards.
        super.onBackPressed();
        if(adHelper!=null)adHelper.show(this);
    }

    @Override public final boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.done, menu);
        return true;
    }

    @Override public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            this.onBackPressed();
        } else if (itemId == R.id.done) {
            final String title = ((AppCompatEditText)binding.heading).getText().toString();
            final String description = binding.input.getText().toString();
            // The title is checked first, so only the first empty field gets an error.
            if (TextUtils.isEmpty(title)) {
                ((AppCompatEditText)binding.heading).setError("Empty not allowed.");
            } else if (TextUtils.isEmpty(description)) {
                binding.input.setError("Empty not allowed.");
            } else {
                final VaultEntry vaultEntry = new VaultEntry(title, description);
                // When editing, the old row is deleted by its description and the list slot at
                // notePosition is replaced, so the row inserted below replaces it even when nothing
                // changed. New notes go to index 0, so the newest appears first.
                if (this.noteTitle != null && this.noteDescription != null) {
                    this.database.deleteRow("tableNotes", this.noteDescription);
                    NoteListActivity.allNotes.set(this.notePosition, vaultEntry);
                } else {
                    NoteListActivity.allNotes.add(0, vaultEntry);
                }
                // The note is stored in the original_path and hide_path columns: a note titled
                // "Shop" with text "milk" becomes a row with original_path "Shop" and hide_path
                // "milk".
                final SQLiteDatabase writableDatabase = ((SqliteHelper)this.database.helper).getWritableDatabase();
                final ContentValues contentValues = new ContentValues();
                contentValues.put("original_path", title);
                contentValues.put("hide_path", description);
                writableDatabase.insert("tableNotes", null, contentValues);
                // Closing through onBackPressed gives the saved note the same ad behaviour as a
                // manual back press.
                this.onBackPressed();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
