// Stands in for androidx.sqlite's SupportSQLiteStatement (value first in the bind calls here).
package app.core;

public interface SupportSQLiteStatement {
    int executeUpdateDelete();

    long executeInsert();

    void bindNull(int index);

    void bindString(String value, int index);

    void bindBlob(byte[] value, int index);
}
