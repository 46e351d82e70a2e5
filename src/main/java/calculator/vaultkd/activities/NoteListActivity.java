/*
 * Lists saved notes in a vertical list with dividers and supports multi-select deletion. onCreate
 * resolves seven required views or throws with the first missing ID. It then resets the static
 * allNotes and selectedNotes lists and starts NoteListLoader on a single-thread executor.
 * NoteActivity edits allNotes directly and finishes, so onResume calls updateActionViews to show
 * those changes once adapter exists. updateActionViews derives the header, button text and
 * visibility from the two list sizes and refreshes the adapter.
 */
package calculator.vaultkd.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calculator.vaultkd.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.BaseActivity;
import app.core.CollectionUtil;
import app.core.DatabaseHelper;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.core.NoteListBinding;
import app.core.NoteListHolder;
import app.core.NoteListLoader;
import app.core.VaultAdapter;

public class NoteListActivity extends BaseActivity {
    public NoteListActivity activity;
    public VaultAdapter adapter;
    /**
     * Static so that NoteActivity can insert or replace entries while this screen is in the
     * background; each onCreate replaces it with an empty list.
     */
    public static ArrayList allNotes;
    public DatabaseHelper database;
    public static ArrayList selectedNotes;
    public NoteListBinding binding;

    @Override public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_SECURE: block screenshots
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        final View view = this.getLayoutInflater().inflate(R.layout.activity_note_list, null, false);
        // missingId always holds the ID being looked up, so the exception below names the first
        // absent view.
        int missingId = R.id.ad;
        View child;
        if ((child = CollectionUtil.findChild(view, R.id.ad)) != null) {
            final RelativeLayout relativeLayout = (RelativeLayout)child;
            missingId = R.id.delete;
            if ((child = CollectionUtil.findChild(view, R.id.delete)) != null) {
                final AppCompatTextView delete = (AppCompatTextView)child;
                missingId = R.id.lbl;
                if ((child = CollectionUtil.findChild(view, R.id.lbl)) != null) {
                    final AppCompatTextView lbl = (AppCompatTextView)child;
                    missingId = R.id.noData;
                    if ((child = CollectionUtil.findChild(view, R.id.noData)) != null) {
                        final AppCompatTextView noData = (AppCompatTextView)child;
                        missingId = R.id.progress;
                        if ((child = CollectionUtil.findChild(view, R.id.progress)) != null) {
                            final ProgressBar progressBar = (ProgressBar)child;
                            missingId = R.id.rv;
                            if ((child = CollectionUtil.findChild(view, R.id.rv)) != null) {
                                final RecyclerView rv = (RecyclerView)child;
                                missingId = R.id.writeNote;
                                if ((child = CollectionUtil.findChild(view, R.id.writeNote)) != null) {
                                    final AppCompatTextView writeNote = (AppCompatTextView)child;
                                    final LinearLayoutCompat root = (LinearLayoutCompat)view;
                                    this.binding = new NoteListBinding(root, relativeLayout, delete, lbl, noData, progressBar, rv, writeNote);
                                    this.setContentView(root);
                                    this.activity = this;
                                    this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                    CollectionUtil.showBanner(this, binding.ad);
                                    final NoteListActivity current = this.activity;
                                    this.database = new DatabaseHelper(current);
                                    // Both lists are recreated before the loader starts, so the
                                    // loader fills fresh lists.
                                    NoteListActivity.allNotes = new ArrayList();
                                    NoteListActivity.selectedNotes = new ArrayList();
                                    final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                                    binding.notesList.setLayoutManager(layoutManager);
                                    // The divider follows the layout manager's vertical
                                    // orientation, giving one line between rows.
                                    final DividerItemDecoration noteItemDecoration = new DividerItemDecoration(current, layoutManager.getOrientation());
                                    binding.notesList.addItemDecoration(noteItemDecoration);
                                    ExecutorService loader = Executors.newSingleThreadExecutor();
                                    loader.execute(new NoteListLoader(this, 0));
                                    // shutdown lets the queued loader finish, after which the
                                    // worker thread ends.
                                    loader.shutdown();
                                    // Index 0 goes to the write/share button and index 1 to
                                    // delete; both use the same listener class.
                                    binding.writeNote.setOnClickListener(new NoteListHolder(this, 0));
                                    binding.delete.setOnClickListener(new NoteListHolder(this, 1));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(missingId);
        final StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(resourceName);
        throw new NullPointerException(sb.toString());
    }

    /**
     * With 5 notes and 2 selected, noData is gone, delete is visible, the button reads "Share" and
     * lbl shows "(2/5)". With notes but no selection, the button reads "Write note". With no
     * notes, lbl is gone and noData shows.
     */
    public final void updateActionViews() {
        binding.lbl.setVisibility(View.VISIBLE);
        binding.noData.setVisibility(View.VISIBLE);
        // Unlike the image vault, delete is hidden with GONE, so it takes no space while nothing
        // is selected.
        binding.delete.setVisibility(View.GONE);
        String value = this.getResources().getString(R.string.selection);
        String buttonText = "Write note";
        if (NoteListActivity.allNotes.size() > 0) {
            binding.noData.setVisibility(View.GONE);
            final int size = NoteListActivity.selectedNotes.size();
            if (size > 0) {
                binding.delete.setVisibility(View.VISIBLE);
                buttonText = "Share";
                value = String.format("(%s/%s)", size, NoteListActivity.allNotes.size());
            }
        } else {
            binding.lbl.setVisibility(View.GONE);
        }
        binding.writeNote.setText(buttonText);
        binding.lbl.setText(value);
        // Requires adapter to be assigned; onResume guards this, but a back press with a selection
        // calls it unguarded.
        adapter.refresh();
    }

    @Override public final void onBackPressed() {
        // The first back press clears a selection, and only a press with nothing selected leaves
        // the screen.
        if (NoteListActivity.selectedNotes.size() > 0) {
            NoteListActivity.selectedNotes.clear();
            this.updateActionViews();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so it clears a selection before leaving.
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override public final void onResume() {
        super.onResume();
        if (this.adapter != null) {
            // Refreshes the list after NoteActivity returns, since that screen changes allNotes
            // without notifying the adapter.
            this.updateActionViews();
        }
    }
}
