package sqlite;

/**
 * androidx.sqlite's SupportSQLiteQuery under the name LockDatabase.query uses: a query's SQL and the binding of
 * its arguments.
 */
public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SqlStatement statement);
}
