// Stands in for Room's RoomDatabase: transactions and compiled statements on its database.
package app.core;

public abstract class RoomDatabase {
    public abstract void assertNotSuspendingTransaction();

    public abstract void beginTransaction();

    public abstract void setTransactionSuccessful();

    public abstract void endTransaction();

    public abstract SupportSQLiteStatement compileStatement(String sql);
}
