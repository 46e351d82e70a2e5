/*
 * Drives the note list and the note editor together. The list starts the editor with an intent,
 * the test builds the editor from that intent, saves, and then pauses and resumes the list so it
 * reloads. The list controller lives in a field that the helpers read, so openList has to run
 * before save, row or stored. Each check compares the list's adapter with the notes table, which
 * stored() reads back as "name|value" strings in table order.
 */
package calculator.vaultkd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.core.DatabaseHelper;
import app.core.VaultEntry;
import calculator.vaultkd.activities.NoteActivity;
import calculator.vaultkd.activities.NoteListActivity;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    /**
     * Set by openList. The save, row and stored helpers all read from it, so they fail with a
     * NullPointerException until it is set.
     */
    private ActivityController<NoteListActivity> list;

    private NoteListActivity openList() {
        list = Robolectric.buildActivity(NoteListActivity.class).setup();
        NoteListActivity activity = list.get();
        // The adapter is filled in by a loading task, so the test waits for it before any row can
        // be laid out.
        Lists.waitFor(() -> activity.adapter != null);
        // Clears every activity recorded so far. After this, the next Lists.started returns only
        // something a tap in the test started.
        Lists.started();
        return activity;
    }

    /** Opens NoteActivity with the intent the list started, types both fields and taps done. */
    private void save(Intent intent, String title, String desc) {
        NoteActivity note = Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
        ((EditText) note.findViewById(R.id.title)).setText(title);
        ((EditText) note.findViewById(R.id.desc)).setText(desc);
        shadowOf(note).clickMenuItem(R.id.done);
        // The screen finishes only after a save is accepted. The test that follows shows that an
        // empty field keeps it open.
        assertTrue(note.isFinishing());
        // Pausing and resuming the list makes it read the table again, so it shows the save.
        list.pause().resume();
    }

    private View row(int position) {
        return Lists.row(list.get().findViewById(R.id.rv), position);
    }

    private List<String> stored() {
        List<String> rows = new ArrayList<>();
        // Joins name and value with "|" so a whole table can be compared with a single list.
        for (VaultEntry e : new DatabaseHelper(list.get()).readTable("tableNotes")) rows.add(e.name + "|" + e.value);
        return rows;
    }

    @Test
    public void writeEditSelectShareDelete() {
        NoteListActivity activity = openList();
        TextView write = activity.findViewById(R.id.writeNote);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noData).getVisibility());

        write.performClick();
        save(Lists.started(), "Shopping", "milk");
        write.performClick();
        save(Lists.started(), "Ideas", "a calculator");
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("Ideas", ((TextView) row(0).findViewById(R.id.title)).getText().toString());
        // The newer note, Ideas, comes first both in the list and in the table.
        assertEquals(List.of("Ideas|a calculator", "Shopping|milk"), stored());

        // A tap opens the note for editing; the edit replaces it, an unchanged save adds no row.
        row(1).performClick();
        save(Lists.started(), "Shopping", "milk, eggs");
        // After the edit, the table lists Shopping first, while allNotes still holds it at
        // position 1.
        assertEquals(List.of("Shopping|milk, eggs", "Ideas|a calculator"), stored());
        assertEquals("milk, eggs", ((VaultEntry) NoteListActivity.allNotes.get(1)).value);
        row(0).performClick();
        save(Lists.started(), "Ideas", "a calculator");
        // Saving a note with its text unchanged still leaves only two rows.
        assertEquals(2, stored().size());

        // Long press selects; Share sends the selected notes' text and ends the selection.
        row(0).performLongClick();
        assertEquals("Share", write.getText().toString());
        // The label counts selected notes against the total, so 1 of 2 shows as "(1/2)".
        assertEquals("(1/2)", ((TextView) activity.findViewById(R.id.lbl)).getText().toString());
        write.performClick();
        Intent chooser = Lists.started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the title and the description joined by a newline.
        assertEquals("Ideas\na calculator", sent.getStringExtra(Intent.EXTRA_TEXT));
        // The button goes back to its normal label once the share ends the selection.
        assertEquals("Write note", write.getText().toString());

        // Delete asks first; "No" keeps the note, "Delete" removes it from the list and the table.
        row(1).performLongClick();
        activity.findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dialog button handlers run on the main looper, so it is idled before the table is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, stored().size());
        activity.findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Ideas|a calculator"), stored());
        assertEquals(1, activity.adapter.getItemCount());
        // Once the deletion has finished, the Delete button is hidden again.
        assertEquals(View.GONE, activity.findViewById(R.id.delete).getVisibility());
    }

    @Test
    public void emptyTitleOrDescriptionIsRefused() {
        NoteListActivity activity = openList();
        activity.findViewById(R.id.writeNote).performClick();
        NoteActivity note = Robolectric.buildActivity(NoteActivity.class, Lists.started()).setup().get();
        EditText title = note.findViewById(R.id.title);
        EditText desc = note.findViewById(R.id.desc);
        desc.setText("text");
        shadowOf(note).clickMenuItem(R.id.done);
        // With only the description filled in, the title gets the error. The next step reverses
        // the case.
        assertEquals("Empty not allowed.", title.getError().toString());
        title.setText("title");
        desc.setText("");
        shadowOf(note).clickMenuItem(R.id.done);
        assertEquals("Empty not allowed.", desc.getError().toString());
        assertFalse(note.isFinishing());
        // Neither refused save may reach the table.
        assertTrue(stored().isEmpty());
    }
}
