package stark.common.basic.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Replacement for the stark framework's TimeUtil. */
public final class TimeUtil {
    private TimeUtil() {
    }

    /** A duration in ms as "HH:mm:ss", e.g. 3725000 gives "01:02:05". */
    public static String getHHmmss(long durationMs) {
        long s = Math.max(0, durationMs) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** A duration in ms as "mm:ss", minutes not wrapped at 60, e.g. 1530000 gives "25:30". */
    public static String getMmss(long durationMs) {
        long s = Math.max(0, durationMs) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }

    /** Local midnight of the day that contains the given time, in ms. */
    public static long getStartOfOneDay(long timeMs) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMs);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The time formatted with a SimpleDateFormat pattern, e.g. "yyyy-MM-dd HH:mm". */
    public static String timeByPattern(long timeMs, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMs));
    }
}
