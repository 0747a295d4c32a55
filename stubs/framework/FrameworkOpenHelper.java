package framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import callback.OpenHelperCallback;

import sqlite.SupportDatabase;

/**
 * androidx.sqlite's FrameworkSQLiteOpenHelper under the name LockDatabase_Impl uses: an android.database.sqlite
 * SQLiteOpenHelper for the named file whose create, upgrade and open steps go to the Room open callback, and
 * which hands the database out wrapped as a SupportSQLiteDatabase.
 */
public class FrameworkOpenHelper implements SupportDatabase {
    public final OpenHelperCallback callback;
    private final SQLiteOpenHelper helper;
    private SqliteTransaction wrapped;

    public FrameworkOpenHelper(Context context, String name, OpenHelperCallback callback) {
        this.callback = callback;
        this.helper = new SQLiteOpenHelper(context, name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrap(db));
            }
        };
    }

    private synchronized SqliteTransaction wrap(SQLiteDatabase db) {
        if (wrapped == null || wrapped.database != db) {
            wrapped = new SqliteTransaction(db);
        }
        return wrapped;
    }

    @Override
    public SqliteTransaction getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }
}
