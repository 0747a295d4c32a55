package usage;

/**
 * What one poll of the white-app watcher (UsageStatsWatcher) found: the package used most recently
 * and the usage stats of the first white-listed app in the report (usageStats, an
 * android.app.usage.UsageStats, null when none is listed). kind and flag are the values the
 * watcher builds it with (10, false) and change nothing.
 */
public final class ForegroundCandidate {
    public final int kind;
    public final boolean flag;
    /** android.app.usage.UsageStats of a white-listed app, or null. */
    public Object usageStats;
    /** String package name of the most recently used app. */
    public Object packageName;

    public ForegroundCandidate(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
