/*
 * Polls the usage-stats service every 500 ms on a watch handler. On the UI thread it brings up the
 * lock view when the most recently used app is not a white app, or when a whitelisted app's last
 * use has moved forward since the previous poll. The action value picks the role: the polling
 * instance reposts itself, and it queues a second instance with action 1 to show the view. The
 * candidate kept in the shared WatchContext carries one poll's result into the next.
 */
package com.valtaza.playphone.lib;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import com.blankj.utilcode.util.ThreadUtils;

import app.delegate.CallbackHandler;
import app.lockscreen.ui.LockFloatView;
import usage.ForegroundCandidate;

import java.util.List;
import java.util.TreeMap;

public final class UsageStatsWatcher implements Runnable {
    // 0 polls the foreground app, any other value shows the lock view
    public final int action;
    public final WatchContext watchContext;

    public UsageStatsWatcher(WatchContext watchContext, int action) {
        this.action = action;
        this.watchContext = watchContext;
    }

    @Override
    public final void run() {
        ForegroundCandidate current;
        switch (this.action) {
            case 0:
                WatchContext watchContext = this.watchContext;
                long currentTimeMillis = System.currentTimeMillis();
                // The best-fitting interval over the last hour, 3600000 ms back from now.
                List<UsageStats> queryUsageStats = ((UsageStatsManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.USAGE_STATS_SERVICE)).queryUsageStats(UsageStatsManager.INTERVAL_BEST, currentTimeMillis - 3600000, currentTimeMillis);
                // With no stats, no candidate is formed and nothing is shown, but the poll is
                // still rescheduled below.
                if (queryUsageStats == null || queryUsageStats.isEmpty()) {
                    current = null;
                } else {
                    current = new ForegroundCandidate(10, false);
                    // Entries are keyed by last-used time, so lastKey gives the most recently used
                    // package. When two entries share a time, the later one in the list wins.
                    TreeMap treeMap = new TreeMap();
                    for (UsageStats usageStats : queryUsageStats) {
                        String packageName = usageStats.getPackageName();
                        // Only the first whitelisted entry in list order is kept.
                        if (watchContext.whiteList.contains(packageName) && current.usageStats == null) {
                            current.usageStats = usageStats;
                        }
                        treeMap.put(Long.valueOf(usageStats.getLastTimeUsed()), usageStats);
                    }
                    current.packageName = ((UsageStats) treeMap.get(treeMap.lastKey())).getPackageName();
                }
                if (current != null) {
                    String foregroundPackage = (String) current.packageName;
                    if (watchContext.whiteAppManager.isWhiteApp(foregroundPackage)) {
                        Object whiteAppStats = current.usageStats;
                        if (whiteAppStats != null) {
                            ForegroundCandidate previous = watchContext.candidate;
                            // Example: if the previous whitelisted entry was last used at 5,000
                            // and the current one at 8,000, the view is shown. With no previous
                            // candidate, nothing is shown on this pass.
                            if (previous != null && previous.usageStats != null && ((UsageStats) whiteAppStats).getLastTimeUsed() > ((UsageStats) previous.usageStats).getLastTimeUsed()) {
                                ThreadUtils.runOnUiThread(new UsageStatsWatcher(watchContext, 1));
                            }
                        }
                        watchContext.candidate = current;
                    } else {
                        watchContext.candidate = current;
                        ThreadUtils.runOnUiThread(new UsageStatsWatcher(watchContext, 1));
                    }
                }
                watchContext.watchHandler.postDelayed(this, 500);
                return;
            default:
                CallbackHandler callbackHandler = this.watchContext.callbackHandler;
                // The view is shown only while a lock is active and a view holder has been set.
                if (callbackHandler != null && LockManager.getInstance().locked) {
                    ((LockFloatView) callbackHandler.target).show();
                    return;
                }
                return;
        }
    }
}
