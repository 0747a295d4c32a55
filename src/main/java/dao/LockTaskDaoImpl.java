/*
 * Maps LockTask objects to rows of tb_lock_task and back. Every write goes through one of the
 * three statement adapters and runs in its own transaction on the shared database. Every read goes
 * through query(), which turns each cursor row into a new LockTask. The insert and update adapters
 * share bindColumns, so the nine non-key columns are bound the same way in both statements and
 * only the id positions differ.
 */
package dao;

import android.database.Cursor;

import app.handlers.EntityDeleteAdapter;

import com.valtaza.playphone.lib.db.LockDatabase_Impl;
import com.valtaza.playphone.lib.db.LockTask;
import com.valtaza.playphone.lib.db.LockTaskDao;
import com.valtaza.playphone.lib.db.LockType;

import java.util.ArrayList;
import java.util.List;

import persistence.StatementAdapter;

import sqlite.SimpleSQLiteQuery;
import sqlite.SqlStatement;

/**
 * The LockTaskDao of lock.db (table tb_lock_task), in the form Room generates: an insert and an
 * update adapter, the shared delete adapter (EntityDeleteAdapter kind 1), and the queries, each
 * write inside a transaction. The lock type is stored as its enum name (TEXT), booleans as 0 or 1.
 * An insert writes the new row id back into the task, so a task inserted and then started can be
 * updated later (force exit).
 */
public final class LockTaskDaoImpl implements LockTaskDao {
    public final LockDatabase_Impl database;
    public final StatementAdapter insertAdapter;
    public final StatementAdapter updateAdapter;
    public final EntityDeleteAdapter deleteAdapter;

    /**
     * The adapters are built once here and reused by every call. Each one supplies only its SQL
     * and how a task fills the placeholders.
     */
    public LockTaskDaoImpl(LockDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new StatementAdapter(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new task with id 0 lets SQLite
                // pick the row id. A nonzero id is written as given, and OR REPLACE swaps out any
                // row that clashes with it.
                return "INSERT OR REPLACE INTO `tb_lock_task` (`id`,`name`,`lockType`,`lockDuration`,`lockTime`,`weekFlag`,`isActive`,`forceExitTime`,`interval`,`repeatCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SqlStatement statement, Object entity) {
                LockTask task = (LockTask) entity;
                statement.bindLong(1, task.id);
                // Placeholders 2 to 10 take the columns after id.
                bindColumns(statement, task, 2);
            }
        };
        this.updateAdapter = new StatementAdapter(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `tb_lock_task` SET `id` = ?,`name` = ?,`lockType` = ?,`lockDuration` = ?,`lockTime` = ?,`weekFlag` = ?,`isActive` = ?,`forceExitTime` = ?,`interval` = ?,`repeatCount` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SqlStatement statement, Object entity) {
                LockTask task = (LockTask) entity;
                // The id is bound twice: at 1 for the SET list and at 11 for the WHERE. The row is
                // therefore matched by the task's id and keeps that id.
                statement.bindLong(1, task.id);
                bindColumns(statement, task, 2);
                statement.bindLong(11, task.id);
            }
        };
        this.deleteAdapter = new EntityDeleteAdapter(database, 1);
    }

    /** Binds name … repeatCount from index first on, in the tables' column order. */
    private static void bindColumns(SqlStatement statement, LockTask task, int first) {
        // Null text fields are bound as NULL instead of being passed to bindString. Example: with
        // first = 2, name goes to 2, lockType to 3 and repeatCount to 2 + 8 = 10. That is why
        // update's WHERE id sits at 11.
        if (task.name == null) {
            statement.bindNull(first);
        } else {
            statement.bindString(first, task.name);
        }
        if (task.lockType == null) {
            statement.bindNull(first + 1);
        } else {
            statement.bindString(first + 1, task.lockType.name());
        }
        statement.bindLong(first + 2, task.lockDuration);
        statement.bindLong(first + 3, task.lockTime);
        statement.bindLong(first + 4, task.weekFlag);
        // true is stored as 1, which is the value getActiveTimingTask filters on.
        statement.bindLong(first + 5, task.isActive ? 1L : 0L);
        statement.bindLong(first + 6, task.forceExitTime);
        statement.bindLong(first + 7, task.interval);
        statement.bindLong(first + 8, task.repeatCount);
    }

    @Override
    public List<LockTask> getAll() {
        return query(new SimpleSQLiteQuery("SELECT * FROM `tb_lock_task`"));
    }

    @Override
    public List<LockTask> getActiveTimingTask() {
        // The filter values match the stored form: the enum name as text, and 1 for active.
        return query(new SimpleSQLiteQuery("SELECT * FROM `tb_lock_task` WHERE `lockType` = ? AND `isActive` = ?",
                new Object[]{LockType.TIMING.name(), 1}));
    }

    @Override
    public List<LockTask> getByType(LockType lockType) {
        return query(new SimpleSQLiteQuery("SELECT * FROM `tb_lock_task` WHERE `lockType` = ?",
                new Object[]{lockType == null ? null : lockType.name()}));
    }

    @Override
    public void insert(LockTask task) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Only a positive row id is copied back. The int cast keeps the low 32 bits of the
            // long.
            long rowId = insertAdapter.insert(task);
            if (rowId > 0) {
                task.id = (int) rowId;
            }
            // Marks the work successful only after the write returned. An exception skips this
            // line, and endTransaction in finally still runs.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(LockTask task) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(task);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(List<LockTask> tasks) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All tasks are deleted in one transaction. If any delete throws, none of them is
            // marked successful. An empty list opens and closes a transaction with nothing in it.
            for (LockTask task : tasks) {
                deleteAdapter.handle(task);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private List<LockTask> query(SimpleSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        try {
            // Column positions are looked up once by name, so SELECT * works whatever the column
            // order. A missing column throws before any row is read.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int typeIndex = cursor.getColumnIndexOrThrow("lockType");
            int durationIndex = cursor.getColumnIndexOrThrow("lockDuration");
            int timeIndex = cursor.getColumnIndexOrThrow("lockTime");
            int weekIndex = cursor.getColumnIndexOrThrow("weekFlag");
            int activeIndex = cursor.getColumnIndexOrThrow("isActive");
            int exitIndex = cursor.getColumnIndexOrThrow("forceExitTime");
            int intervalIndex = cursor.getColumnIndexOrThrow("interval");
            int repeatIndex = cursor.getColumnIndexOrThrow("repeatCount");
            // The list is presized to the row count.
            List<LockTask> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                LockTask task = new LockTask();
                task.id = cursor.getInt(idIndex);
                task.name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                // valueOf throws when the stored text matches no LockType constant, for example
                // after a constant is renamed.
                task.lockType = cursor.isNull(typeIndex) ? null : LockType.valueOf(cursor.getString(typeIndex));
                task.lockDuration = cursor.getLong(durationIndex);
                task.lockTime = cursor.getLong(timeIndex);
                // weekFlag is read as a short and narrowed to byte, so only its low eight bits
                // survive. For example, 300 comes back as 44.
                task.weekFlag = (byte) cursor.getShort(weekIndex);
                // Any nonzero value counts as active.
                task.isActive = cursor.getInt(activeIndex) != 0;
                task.forceExitTime = cursor.getLong(exitIndex);
                task.interval = cursor.getLong(intervalIndex);
                task.repeatCount = cursor.getInt(repeatIndex);
                result.add(task);
            }
            return result;
        } finally {
            // The cursor is closed even when mapping a row throws.
            cursor.close();
        }
    }
}
