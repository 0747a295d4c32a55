/*
 * Tests AppUsageStats: how beginOf turns a period code and a time into the start of that period,
 * and how the constructor ranks the apps in Robolectric's shadow usage-stats service.
 */
package usage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AppUsagePeriodJobsTest {

    @Test
    public void periodsStartDayAndWeekBackMonthAndYearAtTheirFirstMidnight() {
        Calendar now = Calendar.getInstance();
        // now is not cleared, so t keeps the current milliseconds, which codes 0 and 1, measured
        // back from t, carry along.
        now.set(2024, Calendar.MARCH, 15, 10, 30, 20);
        long t = now.getTimeInMillis();
        Calendar month = Calendar.getInstance();
        // clear() zeroes every field, so this is 1 March 2024 00:00:00.000 local time, and
        // equality needs beginOf to drop t's time of day down to the millisecond.
        month.clear();
        month.set(2024, Calendar.MARCH, 1);
        Calendar year = Calendar.getInstance();
        year.clear();
        year.set(2024, Calendar.JANUARY, 1);

        assertEquals(t - 24 * 3600000L, AppUsageStats.beginOf(0, t));
        assertEquals(t - 7 * 24 * 3600000L, AppUsageStats.beginOf(1, t));
        assertEquals(month.getTimeInMillis(), AppUsageStats.beginOf(2, t));
        assertEquals(year.getTimeInMillis(), AppUsageStats.beginOf(3, t));
        // Code 7, outside 0 to 3, must give code 0's start.
        assertEquals(AppUsageStats.beginOf(0, t), AppUsageStats.beginOf(7, t));
    }

    @Test
    public void appsUnusedInForegroundLeftOutOthersRankedWithLaunchCounts() {
        Context app = RuntimeEnvironment.getApplication();
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        String[] names = {"idle", "short", "long"};
        long[] times = {0, 60000, 300000};
        for (int i = 0; i < names.length; i++) {
            shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder().setPackageName(names[i])
                    .setFirstTimeStamp(now - 3600000).setLastTimeStamp(now).setTotalTimeInForeground(times[i]).build());
        }
        // Two move-to-foreground events give short a launchCount of 2; the background event is not
        // counted, and long, with no events, gets 0.
        shadowOf(usm).addEvent("short", now - 60000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(usm).addEvent("short", now - 30000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(usm).addEvent("short", now - 20000, UsageEvents.Event.MOVE_TO_BACKGROUND);

        AppUsageStats stats = new AppUsageStats(app, 0);

        assertEquals(2, stats.usageList.size());
        assertEquals("long", stats.usageList.get(0).packageName);
        assertEquals(0, stats.usageList.get(0).launchCount);
        assertEquals(2, stats.usageList.get(1).launchCount);
        // 360000 = 300000 (long) + 60000 (short); idle's 0 adds nothing and it is left out of the
        // list.
        assertEquals(360000, stats.totalTime);
    }
}
