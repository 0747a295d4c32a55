/*
 * Concrete lock database over the file lock.db, with the two tables tb_lock_task and tb_lock_rec.
 * It builds the invalidation tracker for those tables, creates the framework open helper with its
 * open callback, and hands out one lazily created DAO of each kind per database. No
 * auto-migrations, migration specs or type converters are declared.
 */
package com.valtaza.playphone.lib.db;

import dao.LockTaskDaoImpl;

import app.media.LockRecordDaoImpl;

import callback.OpenHelperCallback;

import migration.AutoMigration;

import app.delegate.CallbackHandler;

import params.DbCreateParams;

import android.app.Application;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import invalidation.InvalidationTracker;

import sqlite.SupportDatabase;

import framework.FrameworkOpenHelper;

public final class LockDatabase_Impl extends LockDatabase {

    /**
     * Volatile, so the unlocked first read in each getter sees a fully built DAO published by
     * another thread.
     */
    public volatile LockTaskDaoImpl lockTaskDao;

    public volatile LockRecordDaoImpl lockRecordDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow or view tables are declared; only the two base tables are tracked.
        Map<String, Set<String>> shadowTablesMap = new HashMap<>(0);
        Map<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "tb_lock_task", "tb_lock_rec");
    }

    @Override
    public final SupportDatabase createOpenHelper(DbCreateParams config) {
        final OpenHelperCallback _openCallback = new OpenHelperCallback(config, new CallbackHandler(this, 7));
        // config.context must be an Application, or the cast throws.
        final Application _app = (Application)config.context;
        return new FrameworkOpenHelper(_app, "lock.db", _openCallback);
    }

    /**
     * The schema of lock.db, for the open-helper delegate (CallbackHandler kind 7) to run when the
     * file is first created. It matches CallbackHandler.validateLockTables.
     */
    public static void createAllTables(sqlite.SqliteTransaction _db) {
        // IF NOT EXISTS makes a second run leave existing tables and rows untouched. Booleans such
        // as isActive and isForceExit are stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_lock_task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `lockType` TEXT, `lockDuration` INTEGER NOT NULL, `lockTime` INTEGER NOT NULL, `weekFlag` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `forceExitTime` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `repeatCount` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_lock_rec` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lockTime` INTEGER NOT NULL, `lockDuration` INTEGER NOT NULL, `isForceExit` INTEGER NOT NULL)");
    }

    public static void dropAllTables(sqlite.SqliteTransaction _db) {
        // Drops both tables along with their data. IF EXISTS keeps the statement from failing when
        // a table is absent.
        _db.execSQL("DROP TABLE IF EXISTS `tb_lock_task`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_lock_rec`");
    }

    /** For the delegate's onOpen: the opened database becomes the active one. */
    public final void onOpen(sqlite.SqliteTransaction _db) {
        // The cast requires the opened database to be the framework type.
        activeDatabase = (framework.SqliteTransaction) _db;
    }

    @Override
    public final List getAutoMigrations() {
        return Arrays.asList(new AutoMigration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final HashSet _autoMigrationSpecs = new HashSet();
        return _autoMigrationSpecs;
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Each DAO is mapped to an empty list, which declares that it needs no type converter.
        _typeConvertersMap.put(LockTaskDao.class, Collections.emptyList());
        _typeConvertersMap.put(LockRecordDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final LockTaskDao getLockTaskDao() {
        if (lockTaskDao != null) {
            return lockTaskDao;
        }
        // Double-checked: the second null test under the lock means only one DAO is built, even
        // when threads race past the first test.
        synchronized(this) {
            if(lockTaskDao == null) {
                lockTaskDao = new LockTaskDaoImpl(this);
            }
            return lockTaskDao;
        }
    }

    @Override
    public final LockRecordDao getLockRecordDao() {
        if (lockRecordDao != null) {
            return lockRecordDao;
        }
        synchronized(this) {
            if(lockRecordDao == null) {
                lockRecordDao = new LockRecordDaoImpl(this);
            }
            return lockRecordDao;
        }
    }
}
