package com.valtaza.playphone.lib;

import android.os.Handler;
import android.os.HandlerThread;

import app.delegate.CallbackHandler;
import usage.ForegroundCandidate;

import java.util.List;

/**
 * Process-wide state of the white-app watcher that runs while a lock is active but its screen is
 * hidden: the thread and handler it polls on, the task it posts, the last foreground candidate it
 * saw, the white list it checks against, and the callback (a CallbackHandler whose target is the
 * LockFloatView) that shows the lock screen again. LockFloatView starts and stops the watcher;
 * UsageStatsWatcher does the polling.
 */
public final class WatchContext {
    private static WatchContext instance;

    /** Shows the lock view again; its target is the LockFloatView that hid itself. */
    public CallbackHandler callbackHandler;
    /** The "whiteApp" HandlerThread, or null while no watch runs. */
    public HandlerThread watchThread;
    /** Handler on watchThread's looper. */
    public Handler watchHandler;
    /** The last candidate seen, or null at the start of a watch. */
    public ForegroundCandidate candidate;
    /** The task posted on watchHandler to start polling. */
    public final WhiteAppWatchTask watchTask;
    /** The live white list of package names (WhiteAppManager's own list). */
    public final List<String> whiteList;
    public final WhiteAppManager whiteAppManager;

    private WatchContext() {
        WhiteAppManager manager = WhiteAppManager.getInstance();
        whiteAppManager = manager;
        whiteList = manager.getAppList();
        watchTask = new WhiteAppWatchTask(this);
    }

    public static synchronized WatchContext getInstance() {
        if (instance == null) {
            instance = new WatchContext();
        }
        return instance;
    }
}
