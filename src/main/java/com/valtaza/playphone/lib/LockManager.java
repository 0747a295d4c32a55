/*
 * Runs one lock session at a time from a shared instance. startTask checks a task and stores it.
 * beginLock sets the locked flag, posts a callback to the main thread and starts a one-second
 * timer. finishLock saves the session record and adds to the totals kept in LockStats. beginLock
 * reads the stored task, so startTask must run first.
 */
package com.valtaza.playphone.lib;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.valtaza.playphone.lib.db.LockRecDbHelper;
import com.valtaza.playphone.lib.db.LockRecord;
import com.valtaza.playphone.lib.db.LockTask;

import java.util.Timer;

public final class LockManager {
    public static LockManager instance;
    public LockService lockService;//锁屏服务
    public Timer countdownTimer;
    //剩余时间
    public long remainingMillis;
    //锁屏标志
    public boolean locked;
    //当前数据库锁记录
    public LockRecord currentRecord;
    //当前任务
    public LockTask task;
    public Handler mainHandler;

    /**
     * The instance is created lazily under the class lock, so concurrent first calls still get one
     * instance, with a handler that posts to the main thread.
     */
    public synchronized static LockManager getInstance() {
        if (instance == null) {
            LockManager manager = new LockManager();
            manager.mainHandler = new Handler(Looper.getMainLooper());
            manager.locked = false;
            com.blankj.utilcode.util.Utils.getApp();
            instance = manager;
        }
        return instance;
    }

    /**
     * 结束锁屏
     *
     * @param forceExit 是否是强制结束
     */
    public final void finishLock(boolean forceExit) {
        // Without a current record, nothing is saved or counted.
        if (currentRecord != null) {
            currentRecord.isForceExit = forceExit;
            if (forceExit) {
                // For example, a lockTime of 1,000,000 and a now of 1,600,000 give a stored
                // duration of 600,000 ms, and the persisted force-exit count rises by one.
                long now = System.currentTimeMillis();
                currentRecord.lockDuration = now - currentRecord.lockTime;  //实际上锁的时长，而非任务计划时长
                LockStats forceStats = LockStats.getInstance();
                int forceExitCount = ++forceStats.forceExitCount;
                forceStats.spUtils.put("total_force_exit_count", forceExitCount);
            }
            // The record is stored before the totals change. Each total is raised in memory and
            // then written to preferences under its key, so the two values match.
            LockRecDbHelper.insert(currentRecord);
            // update lock stats data
            LockStats countStats = LockStats.getInstance();
            int lockCount = ++countStats.lockCount;
            countStats.spUtils.put("total_lock_count", lockCount);
            LockStats durationStats = LockStats.getInstance();
            long lockDuration = currentRecord.lockDuration;
            long totalDuration = durationStats.lockDuration += lockDuration;
            durationStats.spUtils.put("total_lock_duration", totalDuration);
        }
    }

    public final void startTask(LockTask newTask) {
        if (this.task != null) {
            Log.e("i", "startTask: there have running task, can not start new task now.");
            return;
        }
        // A rejected task is only logged and no state changes, so a zero or negative duration
        // never starts a countdown.
        if (newTask.lockDuration <= 0) {
            Log.e("i", "startTask: bad task, the task duration must be greater than 0.");
            return;
        }
        this.task = newTask;
        beginLock(newTask);
    }

    public final void beginLock(LockTask task) {
        remainingMillis = task.lockDuration;
        locked = true;
        mainHandler.post(new ServiceCallbackTask(this, 0));

        // create new record and run task with timer
        currentRecord = new LockRecord();
        currentRecord.lockTime = System.currentTimeMillis();
        currentRecord.lockDuration = this.task.lockDuration;

        // Any earlier timer is cancelled first, so this manager holds at most one countdown timer.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        countdownTimer = new Timer();
        // The first tick runs one second after the start, then one runs every second.
        countdownTimer.schedule(new LockTimerTask(this, 1), 1000, 1000);
    }

}
