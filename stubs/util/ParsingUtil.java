/*
 * Gives the SDK level, a null-aware equality test and xs:dateTime parsing to epoch milliseconds,
 * read as UTC and shifted back by any numeric offset; text that does not match throws
 * DashParseException.
 */
package util;

import android.os.Build;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import errors.DashParseException;

/**
 * ExoPlayer's Util under the name CallbackHandler uses: sdkLevel = SDK_INT, areEqual = Util.areEqual, parseDateTime
 * = Util.parseXsDateTime (xs:dateTime to epoch ms; "2014-01-01T10:00:00.5+01:00" gives the UTC instant 09:00:00.5).
 */
public final class ParsingUtil {
    public static final int sdkLevel = Build.VERSION.SDK_INT;

    private static final Pattern XS_DATE_TIME = Pattern.compile(
            "(\\d\\d\\d\\d)\\-(\\d\\d)\\-(\\d\\d)[Tt](\\d\\d):(\\d\\d):(\\d\\d)([\\.,](\\d+))?"
                    + "([Zz]|((\\+|\\-)(\\d?\\d):?(\\d\\d)))?");

    private ParsingUtil() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static long parseDateTime(String value) throws DashParseException {
        Matcher m = XS_DATE_TIME.matcher(value);
        if (!m.matches()) {
            throw DashParseException.fromError("Invalid date/time format: " + value, null);
        }
        int offsetMinutes = 0;
        if (m.group(9) != null && !m.group(9).equalsIgnoreCase("Z")) {
            offsetMinutes = Integer.parseInt(m.group(12)) * 60 + Integer.parseInt(m.group(13));
            if ("-".equals(m.group(11))) {
                offsetMinutes = -offsetMinutes;
            }
        }
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        calendar.clear();
        calendar.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)),
                Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)), Integer.parseInt(m.group(6)));
        if (m.group(8) != null && !m.group(8).isEmpty()) {
            calendar.set(Calendar.MILLISECOND, (int) (Double.parseDouble("0." + m.group(8)) * 1000));
        }
        return calendar.getTimeInMillis() - offsetMinutes * 60000L;
    }
}
