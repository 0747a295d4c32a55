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

    /** Runs one statement that returns nothing, such as CREATE TABLE. */
    void execSQL(String sql);

    /** Runs one statement that returns nothing, with its arguments bound in order. */
    void execSQL(String sql, Object[] bindArgs);

    void beginTransaction();

    void setTransactionSuccessful();

    boolean inTransaction();

    void endTransaction();
}
