/*
 * One lock task as stored in tb_lock_task, with duration, repeat and weekly-schedule fields.
 */
package com.valtaza.playphone.lib.db;

import androidx.annotation.Keep;

import stark.common.basic.bean.SelBean;

@Keep
public class LockTask extends SelBean {
    public int id;

    public String name;

    public LockType lockType;

    /**
     * 每隔interval时间锁屏一次
     */
    public long interval;
    /**
     * 每次锁屏时长
     */
    public long lockDuration;
    /**
     * 重复次数
     */
    public int repeatCount;
    /**
     * 锁屏时间(定时功能)
     */
    public long lockTime;
    /**
     * 强制退出时间(定时功能)
     */
    public long forceExitTime;
    /**
     * 一周内的重复锁屏标志位(定时功能)
     */
    public byte weekFlag;
    /**
     * 当前定时效果是否有效(定时功能)
     */
    public boolean isActive;

    /**
     * True only when every bit of week is set in weekFlag. For example, a flag of 0b101 gives true
     * for week 0b100 and false for week 0b010.
     */
    public boolean isInWeek(byte week) {
        return (weekFlag & week) == week;
    }
}
