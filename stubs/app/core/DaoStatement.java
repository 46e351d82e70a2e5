// Stands in for WorkManager's generated WorkProgress statements: kind 0 deletes one work's row,
// any other kind deletes all rows.
package app.core;

public final class DaoStatement extends SharedSQLiteStatement {
    public final ExpressionHelper dao;
    public final int kind;

    public DaoStatement(ExpressionHelper dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return kind == 0 ? "DELETE from WorkProgress where work_spec_id=?" : "DELETE FROM WorkProgress";
    }
}
