// Stands in for Room's SharedSQLiteStatement: a statement of its query compiled on its database.
package app.core;

public abstract class SharedSQLiteStatement {
    public final RoomDatabase database;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public SupportSQLiteStatement acquire() {
        database.assertNotSuspendingTransaction();
        return database.compileStatement(createQuery());
    }

    // Each acquire compiles a fresh statement, so none is kept for reuse.
    public void release(SupportSQLiteStatement statement) {
    }
}
