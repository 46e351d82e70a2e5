/*
 * Drives the contact screens with Robolectric. One controller keeps the list alive, each form is
 * built from the intent the list or a row started, and pausing and resuming the list makes it show
 * what the form saved. Results are checked both in the adapter and in "tableContact", read through
 * the list's helper. For picking from the phone, the provider below is registered under the
 * contacts authority, so the form's lookup reaches its single row.
 */
package calculator.vaultkd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.core.VaultEntry;
import calculator.vaultkd.activities.ContactActivity;
import calculator.vaultkd.activities.ContactListActivity;

/** Contacts typed in, edited, picked from the phone, selected and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Test
    public void contactIsSavedEditedAndDeleted() {
        ActivityController<ContactListActivity> controller = Robolectric.buildActivity(ContactListActivity.class).setup();
        ContactListActivity list = controller.get();
        RecyclerView rv = list.findViewById(R.id.rv);
        // The adapter is set only once loading is done, so rows are not touched before it exists.
        Lists.waitFor(() -> rv.getAdapter() != null);

        // Add contact opens an empty form; an empty name or number is refused.
        list.findViewById(R.id.addContact).performClick();
        // Robolectric only records a started activity, so the form is built here from the intent
        // the add button started.
        Activity form = Robolectric.buildActivity(ContactActivity.class, Lists.started()).setup().get();
        type(form, "Ann", "");
        shadowOf(form).clickMenuItem(R.id.done);
        // The name is filled and the number empty, so the error lands on the number field; the
        // next case swaps them.
        assertEquals("Empty not allowed.", ((EditText) form.findViewById(R.id.editNum)).getError());
        type(form, "", "555");
        shadowOf(form).clickMenuItem(R.id.done);
        assertEquals("Empty not allowed.", ((EditText) form.findViewById(R.id.editName)).getError());
        // A refused save must write nothing to the table.
        assertEquals(0, rows(list).size());
        type(form, "Ann", "555");
        shadowOf(form).clickMenuItem(R.id.done);
        assertTrue(form.isFinishing());

        // Pausing and resuming the list is the step that has it reload the rows the finished form
        // saved.
        controller.pause().resume();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("555", ((TextView) Lists.row(rv, 0).findViewById(R.id.num)).getText().toString());

        // A tap opens it for editing; the edit replaces it, an unchanged save adds no row.
        Lists.row(rv, 0).performClick();
        // Editing uses the same form, started from the tapped row, and its name field arrives
        // already filled.
        Activity edit = Robolectric.buildActivity(ContactActivity.class, Lists.started()).setup().get();
        assertEquals("Ann", ((EditText) edit.findViewById(R.id.editName)).getText().toString());
        type(edit, "Ann", "777");
        shadowOf(edit).clickMenuItem(R.id.done);
        controller.pause().resume();
        assertEquals(1, rows(list).size());
        // The edit changes the existing row rather than adding one: still one row, now with "777"
        // as its value.
        assertEquals("777", rows(list).get(0).value);
        assertEquals("777", ((TextView) Lists.row(rv, 0).findViewById(R.id.num)).getText().toString());
        Lists.row(rv, 0).performClick();
        // Saving the opened form without changes must not add a duplicate row.
        shadowOf(Robolectric.buildActivity(ContactActivity.class, Lists.started()).setup().get()).clickMenuItem(R.id.done);
        controller.pause().resume();
        assertEquals(1, rows(list).size());

        // A long press selects; delete asks, then removes it.
        Lists.row(rv, 0).performLongClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.delete).getVisibility());
        list.findViewById(R.id.delete).performClick();
        // Delete only asks; the row stays until the dialog's positive button is pressed.
        assertEquals(1, rows(list).size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets any work the confirmation queued on the main thread finish before the table and
        // adapter are read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows(list).size());
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void pickedPhoneContactFillsBothFields() {
        // Registers PhoneContacts under ContactsContract.AUTHORITY, so the form's query for the
        // picked Uri is answered by it.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        Activity form = Robolectric.buildActivity(ContactActivity.class).setup().get();
        form.findViewById(R.id.pickContact).performClick();
        // The pick button must start, for a result, an ACTION_PICK over phone numbers.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.getData());

        Uri picked = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1");
        // Returning RESULT_OK with a phone Uri makes the form query that Uri and copy the name and
        // number into its fields.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("Bob", ((EditText) form.findViewById(R.id.editName)).getText().toString());
        assertEquals("+1 202 555 0100", ((EditText) form.findViewById(R.id.editNum)).getText().toString());
    }

    /** The phone's contacts: one phone row. */
    public static class PhoneContacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every Uri gets the same single row, and values fill the caller's projection by position:
         * with two columns asked for, "Bob" goes to the first and "+1 202 555 0100" to the second,
         * so the name column must come first.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Bob", "+1 202 555 0100"});
            return cursor;
        }
        /**
         * The remaining operations do nothing; only query is used.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Sets both fields together, empty strings included, so each save starts from a known pair.
     */
    private static void type(Activity form, String name, String number) {
        ((EditText) form.findViewById(R.id.editName)).setText(name);
        ((EditText) form.findViewById(R.id.editNum)).setText(number);
    }

    /**
     * Reads saved contacts straight from the database through the list's helper, apart from what
     * the adapter shows.
     */
    private static ArrayList<VaultEntry> rows(ContactListActivity list) {
        return list.helper.readTable("tableContact");
    }
}
