package app.media;

/**
 * Joins a message and the value it reports, as the mappers' error texts read.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(Object value, String message) {
        return message + value;
    }
}
