package format;

import com.google.common.base.Strings;

/**
 * Guava's lenient string formatting under the name the library files use (handing on to Guava), and the
 * outlined message-and-value join that the data-binding mappers call.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }

    public static String concat(Object value, String message) {
        return message + value;
    }
}
