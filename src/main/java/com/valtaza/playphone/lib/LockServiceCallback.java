/*
 * Callbacks that LockManager's work reaches through ServiceCallbackTask on the main handler.
 */
package com.valtaza.playphone.lib;

public interface LockServiceCallback {
    void onStart();

    void onEnd();

    void onUpdateDuration(long remaining);
}
