/*
 * Hands each call straight to the wrapped SQLiteDatabase, binding a SupportSQLiteQuery's arguments
 * in the cursor factory as androidx does, but offers only a small subset of
 * FrameworkSQLiteDatabase's methods.
 */
package framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import sqlite.SqlStatement;
import sqlite.SupportSQLiteQuery;

/**
 * androidx.sqlite's FrameworkSQLiteDatabase under the name LockDatabase uses (its activeDatabase): the
 * SupportSQLiteDatabase (sqlite.SqliteTransaction, CallbackHandler's name for it) on an android.database.sqlite
 * SQLiteDatabase.
 */
public class SqliteTransaction implements sqlite.SqliteTransaction {
    private static final String[] NO_ARGS = new String[0];

    public final SQLiteDatabase database;

    public SqliteTransaction(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public Cursor query(String sql) {
        return database.rawQuery(sql, NO_ARGS);
    }

    @Override
    public Cursor query(SupportSQLiteQuery query) {
        // The query binds its arguments, with their own types, onto the SQLiteQuery before it runs.
        return database.rawQueryWithFactory((db, driver, editTable, sqliteQuery) -> {
            query.bindTo(new SqlStatement(sqliteQuery));
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }, query.getSql(), NO_ARGS, null);
    }

    @Override
    public SqlStatement compileStatement(String sql) {
        return new SqlStatement(database.compileStatement(sql));
    }

    @Override
    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }
}
