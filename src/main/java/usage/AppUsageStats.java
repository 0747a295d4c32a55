/*
 * Builds a ranked per-app usage list from two system queries over one shared time window. The
 * constructor fixes endTime at the current instant and derives beginTime with beginOf before load
 * runs, because both the aggregate query and the event scan in countLaunches read those two
 * fields. load merges the foreground time from the aggregate query with the launch counts from the
 * event scan, keyed by package name. Each failure along the way returns early: no context, no
 * manager, a runtime exception from a query, or a null or empty map.
 */
package usage;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import model.AppUsageInfo;

/**
 * The phone's use per app over one period, read from the system usage statistics (needs usage access):
 * period 0 the last 24 hours, 1 the last 7 days, 2 this month, 3 this year. Built at once in the
 * constructor: {@link #usageList} holds one {@link AppUsageInfo} per app that was in the foreground, most
 * used first; {@link #totalTime} is their sum in milliseconds. Without access both stay empty / 0.
 */
public class AppUsageStats {

    /**
     * Kept exactly as passed, even outside 0 to 3; beginOf handles any such value as period 0.
     */
    public final int period;
    public final long beginTime;
    public final long endTime;
    /**
     * Filled only by load, then sorted by descending duration, so index 0 is the app with the most
     * foreground time.
     */
    public final ArrayList<AppUsageInfo> usageList = new ArrayList<>();
    /**
     * Sum of the foreground milliseconds of the apps added to usageList; apps skipped for zero
     * time add nothing.
     */
    public long totalTime;

    public AppUsageStats(Context context, int period) {
        this.period = period;
        // Captured once so that beginOf and both queries measure from the same instant.
        this.endTime = System.currentTimeMillis();
        this.beginTime = beginOf(period, endTime);
        load(context);
    }

    /** The start of the period ending now. */
    public static long beginOf(int period, long now) {
        // getInstance uses the default time zone, so month and year starts fall on local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        switch (period) {
            case 1:
                // Keeps the time of day: for example, 15:00 on the 10th becomes 15:00 on the 3rd,
                // not midnight.
                calendar.add(Calendar.DAY_OF_YEAR, -7);
                return calendar.getTimeInMillis();
            case 2:
                // The time is cleared before the day is moved, so 14:32:10.500 on 15 March becomes
                // 00:00:00.000 on 1 March.
                startOfDay(calendar);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                return calendar.getTimeInMillis();
            case 3:
                startOfDay(calendar);
                // With the time already cleared, DAY_OF_YEAR 1 yields midnight on 1 January of the
                // current year.
                calendar.set(Calendar.DAY_OF_YEAR, 1);
                return calendar.getTimeInMillis();
            case 0:
            default:
                // Any period other than 1, 2 or 3 also lands here, giving a window that starts 24
                // hours before now.
                calendar.add(Calendar.HOUR_OF_DAY, -24);
                return calendar.getTimeInMillis();
        }
    }

    private static void startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    private void load(Context context) {
        if (context == null) {
            return;
        }
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return;
        }
        Map<String, UsageStats> stats;
        try {
            // The system merges the stats into one entry per package name; an exception here
            // leaves the list empty and totalTime at 0.
            stats = manager.queryAndAggregateUsageStats(beginTime, endTime);
        } catch (RuntimeException e) {
            return;
        }
        if (stats == null || stats.isEmpty()) {
            return;
        }
        // The event scan runs only when there are aggregate stats to attach its counts to.
        Map<String, Integer> launches = countLaunches(manager);
        PackageManager pm = context.getPackageManager();
        for (Map.Entry<String, UsageStats> entry : stats.entrySet()) {
            long foreground = entry.getValue().getTotalTimeInForeground();
            // Apps with no foreground time are skipped, so they affect neither the list nor the
            // total.
            if (foreground <= 0) {
                continue;
            }
            String packageName = entry.getKey();
            // The package name stays as the label when the lookup below fails; in that case the
            // default activity icon is used instead.
            String name = packageName;
            Drawable icon;
            try {
                ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                name = String.valueOf(pm.getApplicationLabel(info));
                icon = pm.getApplicationIcon(info);
            } catch (PackageManager.NameNotFoundException e) {
                icon = pm.getDefaultActivityIcon();
            }
            Integer count = launches.get(packageName);
            // Apps with no MOVE_TO_FOREGROUND event in the scan get a launch count of 0.
            usageList.add(new AppUsageInfo(packageName, icon, name, foreground, count == null ? 0 : count));
            totalTime += foreground;
        }
        // Comparing b to a sorts in descending order: durations 5000 and 12000 end up as 12000,
        // 5000. Long.compare avoids the overflow a subtraction could cause.
        usageList.sort((a, b) -> Long.compare(b.duration, a.duration));
    }

    /** How often each app came to the foreground in the period. */
    private Map<String, Integer> countLaunches(UsageStatsManager manager) {
        // The map is returned empty when the query fails, so load still builds its list, with 0
        // launches for every app.
        Map<String, Integer> launches = new HashMap<>();
        UsageEvents events;
        try {
            events = manager.queryEvents(beginTime, endTime);
        } catch (RuntimeException e) {
            return launches;
        }
        if (events == null) {
            return launches;
        }
        // One Event object is refilled by each getNextEvent call, so its fields must be read
        // before the next call.
        UsageEvents.Event event = new UsageEvents.Event();
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            // Only moves to the foreground are counted: three such events for a package give it a
            // count of 3.
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                Integer count = launches.get(event.getPackageName());
                launches.put(event.getPackageName(), count == null ? 1 : count + 1);
            }
        }
        return launches;
    }
}
