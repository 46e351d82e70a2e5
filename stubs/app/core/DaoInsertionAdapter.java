// Stands in for WorkManager's generated insertion adapter of WorkProgress rows.
package app.core;

public final class DaoInsertionAdapter extends EntityInsertionAdapter {
    public final ExpressionHelper dao;
    public final int kind;

    public DaoInsertionAdapter(ExpressionHelper dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        WorkProgress row = (WorkProgress) entity;
        if (row.workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, row.workSpecId);
        }
        if (row.progress == null) {
            statement.bindNull(2);
        } else {
            statement.bindBlob(2, row.progress);
        }
    }
}
