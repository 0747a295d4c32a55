package sqlite;

/**
 * androidx.sqlite's SupportSQLiteOpenHelper under the name LockDatabase, LockDatabase_Impl and MultiHandler use:
 * opens the database file on first use.
 */
public interface SupportDatabase {
    SqliteTransaction getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
