/*
 * Handles the note list's two buttons, with the action code choosing between writing or sharing
 * notes and confirming deletion. Both paths work on the static NoteListActivity.selectedNotes,
 * which this class reads and clears and shares with the list screen.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import calculator.vaultkd.R;
import calculator.vaultkd.activities.NoteActivity;
import calculator.vaultkd.activities.NoteListActivity;

import java.util.ArrayList;

public final class NoteListHolder implements View.OnClickListener {
    public final int action;
    public final NoteListActivity activity;

    public NoteListHolder(NoteListActivity noteListActivity, int action) {
        this.action = action;
        this.activity = noteListActivity;
    }

    /**
     * 0 writes a new note, or shares the selected notes while the button reads "Share"; 1 asks
     * before deleting the selection (ClickDispatcher kind 4).
     */
    @Override
    public final void onClick(View view) {
        NoteListActivity list = this.activity;
        switch (this.action) {
            case 0:
                // The button's label decides the mode, so any text other than "Share" opens the
                // editor.
                if (!"Share".equals(list.binding.writeNote.getText().toString())) {
                    list.startActivity(new Intent(list.activity, NoteActivity.class));
                    return;
                }
                // Notes are joined as a title line, then the body, with a blank line between
                // notes: notes A/x and B/y give "A\nx\n\nB\ny".
                StringBuilder text = new StringBuilder();
                for (VaultEntry note : (ArrayList<VaultEntry>) NoteListActivity.selectedNotes) {
                    if (text.length() > 0) {
                        text.append("\n\n");
                    }
                    text.append(note.name).append("\n").append(note.value);
                }
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", text.toString());
                list.startActivity(Intent.createChooser(intent, "Share:"));
                // Cleared after the text is built, so the shared message keeps its content; the
                // action views are then refreshed for the empty selection.
                NoteListActivity.selectedNotes.clear();
                list.updateActionViews();
                return;
            default:
                // The positive button hands this holder to ClickDispatcher, while "No" passes a
                // null listener, so that button only closes the dialog.
                new AlertDialog.Builder(list.activity, R.style.AlertDialogCustom).setTitle("Delete?")
                        .setMessage("Delete selected notes?")
                        .setPositiveButton("Delete", new ClickDispatcher(4, this)).setNegativeButton("No", null).show();
                return;
        }
    }
}
