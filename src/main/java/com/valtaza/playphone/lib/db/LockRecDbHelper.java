/*
 * Static entry points for lock records. Each call looks up the shared LockDatabase held by
 * MultiHandler and forwards to its record DAO. getLockDataForDays groups recent records into
 * per-day buckets.
 */
package com.valtaza.playphone.lib.db;

import app.handlers.MultiHandler;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.TimeUtil;

@Keep
public class LockRecDbHelper {
    private static LockRecordDao dao() {
        // The MultiHandler target must already be a LockDatabase, or the cast throws.
        return ((LockDatabase) MultiHandler.getInstance().target).getLockRecordDao();
    }

    public static void insert(LockRecord rec) {
        dao().insert(rec);
    }

    public static List<LockRecord> getAll() {
        return dao().getAll();
    }

    public static List<LockRecord> getAllForceExitItems() {
        return dao().getAllForceExitItems();
    }

    public static List<LockRecord> getTodayItems() {
        long cur = System.currentTimeMillis();
        // Covers the span from midnight of the current day up to now.
        long start = TimeUtil.getStartOfOneDay(cur);
        return dao().getBetween(start, cur);
    }

    public static void delete(List<LockRecord> lockRecords) {
        dao().delete(lockRecords);
    }

    public static void deleteBefore(long time) {
        List<LockRecord> items = dao().getBefore(time);
        // The delete is skipped when nothing is older than time.
        if (items != null && items.size() > 0) {
            dao().delete(items);
        }
    }

    public static List<LockDataForDay> getLockDataForDays(int days) {
        // Example with days = 7: today's bucket comes first, then yesterday and back to six days
        // ago. That gives seven buckets, newest first, all filled from one query.
        List<LockDataForDay> ret = new ArrayList<>();

        long cur = System.currentTimeMillis();
        long startTimeForToday = TimeUtil.getStartOfOneDay(cur);
        LockDataForDay dataToday = new LockDataForDay();
        dataToday.startTime = startTimeForToday;
        ret.add(dataToday);
        // Start of the oldest day; with 7 days this is the start of the day 6 × 86400000 ms before
        // today's noon, so a daylight-saving change in between does not shift it by an hour.
        long startTimeMin = TimeUtil.getStartOfOneDay(startTimeForToday + 43200000L - (days - 1) * 86400000L);
        for (int i = 1; i <= days - 1; ++i) {
            LockDataForDay data = new LockDataForDay();
            data.startTime = TimeUtil.getStartOfOneDay(startTimeForToday + 43200000L - i * 86400000L);
            ret.add(data);
        }

        // A record whose day start matches no bucket is left out. Each record goes into the first
        // matching bucket only.
        List<LockRecord> items = dao().getBetween(startTimeMin, cur);
        if (items != null && items.size() != 0) {
            for (LockRecord rec : items) {
                long dayStart = TimeUtil.getStartOfOneDay(rec.lockTime);
                for (LockDataForDay day : ret) {
                    if (day.startTime == dayStart) {
                        day.addLockRecord(rec);
                        break;
                    }
                }
            }
        }

        return ret;
    }

}
