/*
 * Runnable posted to LockManager's main handler that forwards one event to the service callback.
 * Kind 0 calls onStart, kind 1 calls onEnd, and any other kind calls onUpdateDuration. Nothing
 * happens when no callback is set, and the remaining time is read when the task runs, not when it
 * is posted.
 */
package com.valtaza.playphone.lib;

public final class ServiceCallbackTask implements Runnable {
    public final int kind;
    public final LockManager owner;

    public ServiceCallbackTask(LockManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                LockServiceCallback callback = owner.lockService;
                if (callback != null) {
                    callback.onStart();
                }
                break;
            }
            case 1: {
                LockServiceCallback callback = owner.lockService;
                if (callback != null) {
                    callback.onEnd();
                }
                break;
            }
            default: {
                LockServiceCallback callback = owner.lockService;
                if (callback != null) {
                    callback.onUpdateDuration(owner.remainingMillis);
                }
                break;
            }
        }
    }
}
