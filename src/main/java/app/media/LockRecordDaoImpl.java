/*
 * Reads and writes lock records in tb_lock_rec through the one database handle passed to the
 * constructor. getTotalCount reads a single count. The four list readers only build their SQL and
 * bound values, then share the private query method, which turns every row into a new LockRecord.
 * insert and delete send each record through its adapter and mark the transaction successful only
 * after every call returns.
 */
package app.media;

import android.database.Cursor;

import app.handlers.EntityDeleteAdapter;
import app.handlers.LockRecordInsertAdapter;

import com.valtaza.playphone.lib.db.LockDatabase_Impl;
import com.valtaza.playphone.lib.db.LockRecord;
import com.valtaza.playphone.lib.db.LockRecordDao;

import java.util.ArrayList;
import java.util.List;

import sqlite.SimpleSQLiteQuery;

/**
 * The LockRecordDao of lock.db (table tb_lock_rec), in the form Room generates: inserts through
 * LockRecordInsertAdapter, deletes through EntityDeleteAdapter kind 0, each write inside a
 * transaction, and the queries with their values bound as arguments.
 */
public final class LockRecordDaoImpl implements LockRecordDao {
    public final LockDatabase_Impl database;
    public final LockRecordInsertAdapter insertAdapter;
    public final EntityDeleteAdapter deleteAdapter;

    public LockRecordDaoImpl(LockDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new LockRecordInsertAdapter(database);
        this.deleteAdapter = new EntityDeleteAdapter(database, 0);
    }

    @Override
    public int getTotalCount() {
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(new SimpleSQLiteQuery("SELECT COUNT(*) FROM `tb_lock_rec`"));
        try {
            // COUNT(*) always yields one row, so the 0 fallback applies only if the cursor comes
            // back empty.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    @Override
    public List<LockRecord> getAll() {
        return query(new SimpleSQLiteQuery("SELECT * FROM `tb_lock_rec`"));
    }

    /** Records whose lockTime lies in [timeStart, timeEnd]. */
    @Override
    public List<LockRecord> getBetween(long timeStart, long timeEnd) {
        // BETWEEN includes both ends, so with reversed bounds, for example timeStart 500 and
        // timeEnd 100, no row matches and the list is empty.
        return query(new SimpleSQLiteQuery("SELECT * FROM `tb_lock_rec` WHERE `lockTime` BETWEEN ? AND ?",
                new Object[]{timeStart, timeEnd}));
    }

    /** Records whose lockTime is before time. */
    @Override
    public List<LockRecord> getBefore(long time) {
        return query(new SimpleSQLiteQuery("SELECT * FROM `tb_lock_rec` WHERE `lockTime` < ?",
                new Object[]{time}));
    }

    @Override
    public List<LockRecord> getAllForceExitItems() {
        return query(new SimpleSQLiteQuery("SELECT * FROM `tb_lock_rec` WHERE `isForceExit` = ?",
                new Object[]{1}));
    }

    /** Inserts the record; the new row id is written back into it. */
    @Override
    public void insert(LockRecord r) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long rowId = insertAdapter.insert(r);
            // Only a positive row id is written back, so any other result leaves r.id as it was;
            // the cast keeps the low 32 bits, so a rowId of 7L becomes 7.
            if (rowId > 0) {
                r.id = (int) rowId;
            }
            // endTransaction commits only when this has run; an exception from the adapter skips
            // it, so the insert is rolled back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(List<LockRecord> recs) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All deletes share one transaction, so one failing record rolls back the whole list.
            // An empty list commits nothing.
            for (LockRecord rec : recs) {
                deleteAdapter.handle(rec);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private List<LockRecord> query(SimpleSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        try {
            // The column indexes are looked up once, before the loop; a missing column throws here
            // instead of giving wrong reads.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int timeIndex = cursor.getColumnIndexOrThrow("lockTime");
            int durationIndex = cursor.getColumnIndexOrThrow("lockDuration");
            int exitIndex = cursor.getColumnIndexOrThrow("isForceExit");
            List<LockRecord> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                LockRecord record = new LockRecord();
                record.id = cursor.getInt(idIndex);
                record.lockTime = cursor.getLong(timeIndex);
                record.lockDuration = cursor.getLong(durationIndex);
                // Any non-zero value reads as true. getAllForceExitItems matches only the value 1.
                record.isForceExit = cursor.getInt(exitIndex) != 0;
                result.add(record);
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
