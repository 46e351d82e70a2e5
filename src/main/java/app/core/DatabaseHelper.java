package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * Reads and writes the vault tables. A row is keyed by its hide_path value: the file inside the
 * vault, a contact's number or a note's description.
 */
public final class DatabaseHelper {
    public final SqliteHelper helper;

    public DatabaseHelper(Context context) {
        this.helper = new SqliteHelper(context);
    }

    /** Every row of the table, newest first, as VaultEntry(original_path, hide_path). */
    public final ArrayList<VaultEntry> readTable(String table) {
        ArrayList<VaultEntry> rows = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(table, new String[]{"original_path", "hide_path"},
                null, null, null, null, "rowid DESC");
        try {
            while (cursor.moveToNext()) {
                rows.add(new VaultEntry(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    public final void insertRow(String table, String originalPath, String hidePath) {
        ContentValues values = new ContentValues();
        values.put("original_path", originalPath);
        values.put("hide_path", hidePath);
        helper.getWritableDatabase().insert(table, null, values);
    }

    public final void deleteRow(String table, String hidePath) {
        helper.getWritableDatabase().delete(table, "hide_path = ?", new String[]{hidePath});
    }
}
