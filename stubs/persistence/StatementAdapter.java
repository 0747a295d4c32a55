package persistence;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.SqlStatement;
import sqlite.SqliteTransaction;

/**
 * Room's EntityInsertionAdapter and EntityDeletionOrUpdateAdapter (both a SharedSQLiteStatement) under the name
 * LockRecordInsertAdapter and EntityDeleteAdapter extend: the subclass gives the SQL (createQuery) and binds one
 * entity onto the statement (bind). The statement is compiled once per database and reused while no other caller
 * holds it; a caller that finds it taken gets a fresh one. database is the LockDatabase_Impl that owns the
 * adapter; the per-entity calls run on its open SupportSQLiteDatabase, or on the one given.
 */
public abstract class StatementAdapter {
    public final com.valtaza.playphone.lib.db.LockDatabase database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private SqlStatement statement;
    private SqliteTransaction compiledOn;

    protected StatementAdapter(com.valtaza.playphone.lib.db.LockDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public abstract void bind(SqlStatement statement, Object entity);

    public SqlStatement acquire(SqliteTransaction db) {
        if (!inUse.compareAndSet(false, true)) {
            return db.compileStatement(createQuery());
        }
        synchronized (this) {
            if (statement == null || compiledOn != db) {
                statement = db.compileStatement(createQuery());
                compiledOn = db;
            }
            return statement;
        }
    }

    public void release(SqlStatement used) {
        if (used == statement) {
            inUse.set(false);
        }
    }

    /** Binds and inserts one entity on the owning database; returns the new row id. */
    public long insert(Object entity) {
        return insert(database.getOpenHelper().getWritableDatabase(), entity);
    }

    /** Binds and runs the UPDATE or DELETE for one entity on the owning database; returns the rows changed. */
    public int handle(Object entity) {
        return handle(database.getOpenHelper().getWritableDatabase(), entity);
    }

    /** Binds and inserts one entity; returns the new row id. */
    public long insert(SqliteTransaction db, Object entity) {
        SqlStatement stmt = acquire(db);
        try {
            stmt.clearBindings();
            bind(stmt, entity);
            return stmt.executeInsert();
        } finally {
            release(stmt);
        }
    }

    /** Binds and runs the UPDATE or DELETE for one entity; returns the number of rows changed. */
    public int handle(SqliteTransaction db, Object entity) {
        SqlStatement stmt = acquire(db);
        try {
            stmt.clearBindings();
            bind(stmt, entity);
            return stmt.executeUpdateDelete();
        } finally {
            release(stmt);
        }
    }
}
