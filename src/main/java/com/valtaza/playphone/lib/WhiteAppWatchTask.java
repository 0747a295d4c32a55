package com.valtaza.playphone.lib;

/**
 * The first run of the white-app watcher, posted by LockFloatView.hide: it runs a polling
 * UsageStatsWatcher (action 0), which then reposts itself every 500 ms on the same handler until
 * LockFloatView.show removes it.
 */
public final class WhiteAppWatchTask implements Runnable {
    public final WatchContext watchContext;
    private final UsageStatsWatcher watcher;

    public WhiteAppWatchTask(WatchContext watchContext) {
        this.watchContext = watchContext;
        this.watcher = new UsageStatsWatcher(watchContext, 0);
    }

    @Override
    public void run() {
        watcher.run();
    }
}
