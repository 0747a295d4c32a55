package sqlite;

import android.database.Cursor;

/**
 * androidx.sqlite's SupportSQLiteDatabase under the name CallbackHandler's schema check (validateLockTables) uses.
 * framework.SqliteTransaction, the name LockDatabase uses, is its implementation on android.database.sqlite; the
 * two names are one type (E_internals 4b). Only the members the lock database and the Room stand-ins call.
 */
public interface SqliteTransaction {
    /** Runs a raw statement that returns rows, such as a PRAGMA. */
    Cursor query(String sql);

    /** Runs a query, letting it bind its own arguments. */
    Cursor query(SupportSQLiteQuery query);

    /** Compiles one statement for repeated binding and execution. */
    SqlStatement compileStatement(String sql);

    boolean inTransaction();

    void endTransaction();
}
