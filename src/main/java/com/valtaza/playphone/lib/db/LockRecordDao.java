/*
 * Declares the storage operations on lock records that LockRecDbHelper uses, from time-range
 * lookups to bulk deletes.
 */
package com.valtaza.playphone.lib.db;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public interface LockRecordDao {
    int getTotalCount();

    List<LockRecord> getAll();

    List<LockRecord> getBetween(long timeStart, long timeEnd);

    List<LockRecord> getBefore(long time);

    List<LockRecord> getAllForceExitItems();

    void insert(LockRecord r);

    void delete(List<LockRecord> recs);
}
