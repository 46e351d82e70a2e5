/*
 * Holds the note list screen's views as final references, all passed in through one constructor.
 */
package app.core;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** The views of the note list screen, in the order its layout is searched. */
public final class NoteListBinding {
    public final LinearLayoutCompat root;
    public final RelativeLayout ad;
    public final AppCompatTextView delete;
    public final AppCompatTextView lbl;
    public final AppCompatTextView noData;
    /**
     * Shown while the notes load.
     */
    public final ProgressBar loadingView;
    public final RecyclerView notesList;
    /**
     * Its text doubles as a mode flag: NoteListHolder shares the selection while it reads "Share"
     * and otherwise opens a new note.
     */
    public final AppCompatTextView writeNote;

    public NoteListBinding(LinearLayoutCompat root, RelativeLayout ad, AppCompatTextView delete, AppCompatTextView lbl,
                           AppCompatTextView noData, ProgressBar loadingView, RecyclerView notesList, AppCompatTextView writeNote) {
        this.root = root;
        this.ad = ad;
        this.delete = delete;
        this.lbl = lbl;
        this.noData = noData;
        this.loadingView = loadingView;
        this.notesList = notesList;
        this.writeNote = writeNote;
    }
}
