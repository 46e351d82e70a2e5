package app.core;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/** The line between list rows, drawn by the recyclerview library's divider. */
public final class NoteItemDecoration extends DividerItemDecoration {
    public NoteItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
