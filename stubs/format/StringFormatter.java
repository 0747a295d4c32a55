package format;

/**
 * The outlined message-and-value join that the data-binding mappers call.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(Object value, String message) {
        return message + value;
    }
}
