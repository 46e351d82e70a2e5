package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The vault database. Every table has the same two columns: for files the original path and the
 * path inside the vault, for contacts the name and the number, for notes the title and the
 * description.
 */
public final class SqliteHelper extends SQLiteOpenHelper {
    private static final String[] TABLES = {"tableImage", "tableVideo", "tableAudio", "tableDoc", "tableContact", "tableNotes"};

    public SqliteHelper(Context context) {
        super(context, "vault.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE " + table + " (original_path TEXT, hide_path TEXT)");
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
