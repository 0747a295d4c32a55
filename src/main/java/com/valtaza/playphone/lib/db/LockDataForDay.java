/*
 * Collects the lock records that fall on the day beginning at startTime, and reports their count
 * and summed duration.
 */
package com.valtaza.playphone.lib.db;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.SelBean;

@Keep
public class LockDataForDay extends SelBean {

    public long startTime;

    private List<LockRecord> lockRecordList;

    /**
     * Null records, and records already present according to equals, are skipped. The list is
     * created on the first add.
     */
    public void addLockRecord(LockRecord rec) {
        if (rec != null) {
            if (lockRecordList == null) {
                lockRecordList = new ArrayList<>();
            }
            if (!lockRecordList.contains(rec)) {
                lockRecordList.add(rec);
            }
        }
    }

    /**
     * Both the count and the duration are zero when no record was added.
     */
    public int getLockCount() {
        return lockRecordList != null ? lockRecordList.size() : 0;
    }

    public long getLockDuration() {
        long ret = 0L;
        if (lockRecordList != null) {
            for (LockRecord r : lockRecordList) {
                ret += r.lockDuration;
            }
        }
        return ret;
    }
}
