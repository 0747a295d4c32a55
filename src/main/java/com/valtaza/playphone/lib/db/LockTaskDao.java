/*
 * Declares the storage operations on lock tasks, including lookups by type and of active timed
 * tasks.
 */
package com.valtaza.playphone.lib.db;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public interface LockTaskDao {

    List<LockTask> getAll();

    List<LockTask> getActiveTimingTask();

    List<LockTask> getByType(LockType lockType);

    void insert(LockTask task);

    void update(LockTask task);

    void delete(List<LockTask> task);

}
