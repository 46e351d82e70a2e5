/*
 * Two-step note list loader. Mode 0 reads "tableNotes" into the static NoteListActivity.allNotes,
 * then posts a mode 1 loader to the main looper. Mode 1 builds a VaultAdapter from those notes,
 * attaches it to the list, hides the loading view and refreshes the action views. View work
 * happens only in mode 1, which runs through the main-looper post.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import calculator.vaultkd.activities.NoteListActivity;

public final class NoteListLoader implements Runnable {

    public final int mode;

    public final NoteListActivity activity;

    public NoteListLoader(NoteListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                NoteListActivity.allNotes = this.activity.database.readTable("tableNotes");
                // The post is made after the read, so allNotes is already set when mode 1 builds
                // the adapter from it.
                new Handler(Looper.getMainLooper()).post(new NoteListLoader(this.activity, 1));
                break;
            default:
                // Mode 1 reads the static allNotes, so it shows whatever the latest mode 0 run
                // stored.
                this.activity.adapter = new VaultAdapter(this.activity.activity, NoteListActivity.allNotes, 4);
                this.activity.binding.notesList.setAdapter(this.activity.adapter);
                this.activity.binding.loadingView.setVisibility(View.GONE);
                this.activity.updateActionViews();
                break;
        }
    }
}
