/*
 * TimerTask with two jobs chosen by kind. Kind 0 starts the next lock for LockManager after a
 * repeat gap. Any other kind is a countdown tick that ends a lock and schedules the repeat.
 */
package com.valtaza.playphone.lib;

import com.valtaza.playphone.lib.db.LockTask;

import java.util.Timer;
import java.util.TimerTask;

public final class LockTimerTask extends TimerTask {
    public final int kind;
    public final Object owner;

    public LockTimerTask(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // A kind 0 task is created below with the finished countdown task as its owner, so
                // the LockManager is reached through that task's owner.
                LockManager manager = (LockManager) ((LockTimerTask)owner).owner;
                manager.beginLock(manager.task);
                break;
            }
            default: {
                LockManager owner = (LockManager) this.owner;
                // Each run takes 1000 ms off the remaining time. With 2500 ms left, runs leave
                // 1500, 500 and then -500, so the third run ends the lock.
                long r = (owner.remainingMillis -= 1000);
                if (r <= 0) {
                    owner.locked = false;
                    owner.mainHandler.post(new ServiceCallbackTask(owner, 1));
                    owner.finishLock(false);
                    LockTask task = owner.task;
                    int repeatCount = task.repeatCount;
                    // repeatCount counts further runs: a value of 2 gives two restarts after the
                    // current lock, and then the task is cleared.
                    if (repeatCount <= 0) {
                        Timer timer = owner.countdownTimer;
                        if (timer != null) {
                            timer.cancel();
                            owner.countdownTimer = null;
                        }
                        owner.task = null;
                    } else {
                        task.repeatCount = repeatCount - 1;
                        Timer timer = owner.countdownTimer;
                        if (timer != null) {
                            timer.cancel();
                            owner.countdownTimer = null;
                        }
                        long delay = owner.task.interval;
                        // A negative interval is clamped to 0, which schedules the restart at
                        // once.
                        if (delay < 0) {
                            delay = 0;
                        }
                        owner.countdownTimer = new Timer();
                        owner.countdownTimer.schedule(new LockTimerTask(this, 0), delay);
                    }
                } else {
                    owner.mainHandler.post(new ServiceCallbackTask(owner, 2));
                }
                break;
            }
        }
    }
}
