/*
 * Exercises the lock task and lock record tables through LockTaskDbHelper and LockRecDbHelper:
 * insert fills ids, getters filter by type, active timing state, forced exit and day, and update
 * and delete change what later reads return.
 */
package com.valtaza.playphone.lib.db;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.handlers.MultiHandler;
import stark.common.basic.utils.TimeUtil;

@RunWith(RobolectricTestRunner.class)
public class LockDbJobsTest {
    @Before
    public void setUp() {
        MultiHandler.instance = null;
    }

    private static LockTask task(String name, LockType type, boolean active) {
        LockTask t = new LockTask();
        t.name = name;
        t.lockType = type;
        t.isActive = active;
        t.lockDuration = 60000;
        // weekFlag 5 is checked to come back unchanged on the active task.
        t.weekFlag = 5;
        return t;
    }

    private static LockRecord rec(long time, boolean forceExit) {
        LockRecord r = new LockRecord();
        r.lockTime = time;
        r.lockDuration = 1000;
        r.isForceExit = forceExit;
        // Stored at once, so the returned record already has its id.
        LockRecDbHelper.insert(r);
        return r;
    }

    @Test
    public void lockTasksAreStoredQueriedUpdatedAndDeleted() {
        LockTask simple = task("a", LockType.SIMPLE, false), timing = task("b", LockType.TIMING, true),
                off = task("c", LockType.TIMING, false);
        for (LockTask t : Arrays.asList(simple, timing, off)) {
            LockTaskDbHelper.insert(t);
        }
        // insert writes the new id into the object, rising in insert order.
        assertTrue(simple.id > 0 && timing.id > simple.id);
        assertEquals(3, LockTaskDbHelper.getAll().size());
        assertEquals(2, LockTaskDbHelper.getByType(LockType.TIMING).size());
        // Only b is both TIMING and active; c is TIMING but inactive and a is SIMPLE.
        List<LockTask> active = LockTaskDbHelper.getActiveTimingTask();
        assertEquals(1, active.size());
        assertEquals("b", active.get(0).name);
        assertEquals(5, active.get(0).weekFlag);

        timing.isActive = false;
        timing.forceExitTime = 42;
        // Both changed fields persist: no active timing task remains, and forceExitTime 42 is read
        // back after the other two rows are deleted.
        LockTaskDbHelper.update(timing);
        assertTrue(LockTaskDbHelper.getActiveTimingTask().isEmpty());
        LockTaskDbHelper.delete(Arrays.asList(simple, off));
        List<LockTask> left = LockTaskDbHelper.getAll();
        assertEquals(1, left.size());
        assertEquals(42, left.get(0).forceExitTime);
    }

    @Test
    public void lockRecordsByDayForceExitAndAge() {
        // One record now, one half a day before today's start (so yesterday) and one ten days
        // back; day is 86400000 ms.
        long now = System.currentTimeMillis(), today = TimeUtil.getStartOfOneDay(now), day = 86400000L;
        LockRecord t = rec(now, false);
        rec(today - day / 2, true);
        rec(today - 10 * day, false);

        assertEquals(3, LockRecDbHelper.getAll().size());
        assertEquals(1, LockRecDbHelper.getAllForceExitItems().size());
        assertEquals(t.id, LockRecDbHelper.getTodayItems().get(0).id);
        // Three days counting back from today's start: today holds the current record, yesterday
        // the 1000 ms forced one, and the day before nothing.
        List<LockDataForDay> days = LockRecDbHelper.getLockDataForDays(3);
        assertEquals(3, days.size());
        assertEquals(today, days.get(0).startTime);
        assertEquals(1, days.get(0).getLockCount());
        assertEquals(1000, days.get(1).getLockDuration());
        assertEquals(0, days.get(2).getLockCount());

        // Only the ten-day-old record lies before the cutoff five days back.
        LockRecDbHelper.deleteBefore(today - 5 * day);
        assertEquals(2, LockRecDbHelper.getAll().size());
        LockRecDbHelper.delete(Arrays.asList(t));
        assertEquals(1, LockRecDbHelper.getAll().size());
    }
}
