/*
 * Static entry points for lock tasks. Each call is forwarded to the task DAO of the shared
 * LockDatabase held by MultiHandler.
 */
package com.valtaza.playphone.lib.db;

import app.handlers.MultiHandler;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class LockTaskDbHelper {

    /**
     * The DAO is looked up again on every call, so the MultiHandler target must be a LockDatabase
     * whenever any method runs.
     */
    private static LockTaskDao dao() {
        return ((LockDatabase) MultiHandler.getInstance().target).getLockTaskDao();
    }

    private static LockRecordDao lockRecDao() {
        return ((LockDatabase) MultiHandler.getInstance().target).getLockRecordDao();
    }

    public static List<LockTask> getAll() {
        return dao().getAll();
    }

    public static List<LockTask> getActiveTimingTask() {
        return dao().getActiveTimingTask();
    }

    public static List<LockTask> getByType(LockType lockType) {
        return dao().getByType(lockType);
    }

    public static void insert(LockTask task) {
        dao().insert(task);
    }

    public static void update(LockTask task) {
        dao().update(task);
    }

    public static void delete(List<LockTask> task) {
        dao().delete(task);
    }

}
