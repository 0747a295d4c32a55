/*
 * Base for the lock database. Subclasses supply the two DAOs, the invalidation tracker and the
 * open helper, and this class wraps the helper's writable database with thread and transaction
 * checks. Queries and compiled statements refuse the main thread unless allowMainThreadQueries is
 * set. Ending a transaction schedules one invalidation refresh once no transaction remains open.
 * The database field must be set before any of these methods run.
 */
package com.valtaza.playphone.lib.db;

import params.DbCreateParams;

import android.database.Cursor;
import android.os.Looper;

import config.DbConfiguration;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import invalidation.DelegatingOpenHelper;
import invalidation.InvalidationTracker;

import sqlite.SqlStatement;
import sqlite.SupportDatabase;
import sqlite.SupportSQLiteQuery;

import framework.SqliteTransaction;

public abstract class LockDatabase {
    /**
     * Returns an DAO for the {@link LockTask} entity.
     */
    public abstract LockTaskDao getLockTaskDao();

    public abstract LockRecordDao getLockRecordDao();


    public final ReentrantReadWriteLock transactionLock = new ReentrantReadWriteLock();
    public final ThreadLocal<Integer> suspendingTransactionId = new ThreadLocal<>();

    public final HashMap<String, Object> backingFieldMap;
    public final InvalidationTracker invalidationTracker;

    public final HashMap<Class<?>, Object> typeConverters;

    /** The auto-migration specs the builder matched to the required ones, by spec class. */
    public final Map<Class<?>, Object> autoMigrationSpecs = new HashMap<>();

    public LockDatabase() {
        // This call runs from the constructor, before any subclass field is initialised, so an
        // override must not read the subclass's own fields.
        invalidationTracker = createInvalidationTracker();
        backingFieldMap = new HashMap<>();
        typeConverters = new HashMap<>();
    }

    public abstract InvalidationTracker createInvalidationTracker();

    public abstract SupportDatabase createOpenHelper(DbCreateParams config);

    public final void assertNotSuspendingTransaction() {
        // Throws only when this thread carries a suspending-transaction id and no transaction is
        // open. Inside a transaction the id is allowed.
        if (!database.getWritableDatabase().inTransaction()
                && suspendingTransactionId.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine"
                    + " context inherited from a suspending transaction.");
        }
    }

    public boolean allowMainThreadQueries;
    public DbConfiguration configuration;

    public volatile SqliteTransaction activeDatabase;
    public SupportDatabase database;

    public final void assertNotMainThread() {
        if (!allowMainThreadQueries
                && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since"
                    + " it may potentially lock the UI for a long period of time.");
        }
    }

    /**
     * Walks the chain of delegating helpers until one is an instance of klass. Returns null if a
     * non-delegating helper is reached first.
     */
    public static Object unwrapInstance(Class klass, SupportDatabase openHelper) {
        if (klass.isInstance(openHelper)) {
            return openHelper;
        } else if (openHelper instanceof DelegatingOpenHelper) {
            return unwrapInstance(klass,
                    ((DelegatingOpenHelper) openHelper).getDelegate());
        } else {
            return null;
        }
    }

    public List getAutoMigrations() {
        return Collections.emptyList();
    }

    public Set getRequiredAutoMigrationSpecs() {
        return Collections.emptySet();
    }

    public Map getRequiredTypeConverters() {
        return Collections.emptyMap();
    }

    public final void refreshInvalidation() {
        database.getWritableDatabase().endTransaction();
        // Only the outermost endTransaction reaches this branch, because nested ones leave the
        // transaction open.
        if (!database.getWritableDatabase().inTransaction()) {
            InvalidationTracker tracker = this.invalidationTracker;
            // schedule a single refresh on the query executor
            if (tracker.pendingRefresh.compareAndSet(false, true)) {
                // compareAndSet lets only one caller queue the refresh. While the flag stays true,
                // later calls queue nothing, so a burst of commits queues one run.
                tracker.database.configuration.execute(tracker.refreshRunnable);
            }
        }
    }

    public SupportDatabase getOpenHelper() {
        return database;
    }

    public InvalidationTracker getInvalidationTracker() {
        return invalidationTracker;
    }

    public boolean inTransaction() {
        return database.getWritableDatabase().inTransaction();
    }

    public void beginTransaction() {
        // The main-thread check comes before the transaction opens, so a rejected call leaves no
        // transaction to end.
        assertNotMainThread();
        database.getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        // Unlike the other entry points, this one has no thread check.
        database.getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        refreshInvalidation();
    }

    public SqlStatement compileStatement(String sql) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        return database.getWritableDatabase().compileStatement(sql);
    }

    public final Cursor query(SupportSQLiteQuery query) {
        assertNotMainThread();
        assertNotSuspendingTransaction();
        return database.getWritableDatabase().query(query);
    }
}
