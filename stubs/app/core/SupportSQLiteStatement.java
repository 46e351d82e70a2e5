// Stands in for androidx.sqlite's SupportSQLiteStatement.
package app.core;

/**
 * Binds and runs a statement; lacks the androidx bindLong and bindDouble.
 */
public interface SupportSQLiteStatement {
    int executeUpdateDelete();

    long executeInsert();

    void bindNull(int index);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
