// Stands in for androidx.cursoradapter's CursorAdapter: its cursor, auto-requery and data state.
package app.core;

import android.database.Cursor;

public abstract class CursorListAdapter {
    public boolean autoRequery;
    public Cursor cursor;
    public boolean dataValid;
}
