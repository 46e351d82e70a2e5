/*
 * Checks DatabaseHelper against Robolectric's application database: rows go in through insertRow
 * or raw inserts, come back through readTable, and deleteRow removes only rows in the named table
 * whose second text matches.
 */
package calculator.vaultkd;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.core.DatabaseHelper;
import app.core.VaultEntry;

/** The vault tables through the helper every vault screen uses. */
@RunWith(RobolectricTestRunner.class)
public class VaultStorageTest {

    @Test
    public void fileRowsReadBackNewestFirstAndGoByTheirVaultPath() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertRow("tableImage", "/sdcard/DCIM/a.jpg", "/vault/img/a.jpg");
        db.insertRow("tableImage", "/sdcard/DCIM/b.jpg", "/vault/img/b.jpg");
        // The video row reuses the first image's vault path so the later delete can show it only
        // touches its own table.
        db.insertRow("tableVideo", "/sdcard/a.mp4", "/vault/img/a.jpg");

        ArrayList<VaultEntry> rows = db.readTable("tableImage");
        assertEquals(2, rows.size());
        // b was inserted last yet comes first, so readTable lists newest first; name holds the
        // original path.
        assertEquals("/sdcard/DCIM/b.jpg", rows.get(0).name);
        assertEquals("/vault/img/b.jpg", rows.get(0).path);
        // For image rows, value repeats the vault path.
        assertEquals("/vault/img/b.jpg", rows.get(0).value);

        db.deleteRow("tableImage", "/vault/img/a.jpg");
        rows = db.readTable("tableImage");
        assertEquals(1, rows.size());
        assertEquals("/vault/img/b.jpg", rows.get(0).path);
        // A fresh helper still sees the video row, so the data outlives the helper.
        assertEquals(1, new DatabaseHelper(RuntimeEnvironment.getApplication()).readTable("tableVideo").size());
    }

    @Test
    public void contactsAndNotesGoByTheirSecondText() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase writable = db.helper.getWritableDatabase();
        // The apostrophes check that deleteRow matches quoted text literally.
        insert(writable, "tableContact", "O'Brien", "555 '1'");
        insert(writable, "tableContact", "Ann", "123");
        insert(writable, "tableNotes", "Title", "555 '1'");

        db.deleteRow("tableContact", "555 '1'");
        ArrayList<VaultEntry> contacts = db.readTable("tableContact");
        assertEquals(1, contacts.size());
        assertEquals("Ann", contacts.get(0).name);
        assertEquals("123", contacts.get(0).value);
        // The note shares the contact's second text, yet survives the contact delete.
        VaultEntry note = db.readTable("tableNotes").get(0);
        assertEquals("Title", note.name);
        assertEquals("555 '1'", note.path);
    }

    /**
     * Writes the two columns straight into the table, bypassing insertRow, for tables the test
     * fills by hand.
     */
    private static void insert(SQLiteDatabase db, String table, String first, String second) {
        ContentValues values = new ContentValues();
        values.put("original_path", first);
        values.put("hide_path", second);
        db.insert(table, null, values);
    }
}
