/*
 * Formats a float as a short label taken from showList of the UseStateActivity it holds, reading
 * the list on every call.
 */
package app.ast.activity;

import format.FloatFormatter;

public final class ShortTitleProvider extends FloatFormatter {
    public final UseStateActivity activity;

    public ShortTitleProvider(UseStateActivity useStateActivity) {
        this.activity = useStateActivity;
    }

    // Entries from index 6 on share one label; longer labels are cut to three characters
    public final String formatValue(float f) {
        // The float is truncated, so 2.7 reads entry 2; out-of-range indexes and null labels yield
        // an empty string.
        int i = (int) f;
        UseStateActivity activity = this.activity;
        if (activity.showList.size() > i) {
            if (i >= 6) {
                return "\u5176\u4ed6\u5e94\u7528";
            }
            String label = activity.showList.get(i).label;
            if (label != null && label.length() <= 4) {
                return label;
            }
            // Reached only by labels of five or more characters; a ten-character one becomes three
            // characters plus two dots.
            if (label != null && label.length() >= 3) {
                return label.substring(0, 3) + "..";
            }
        }
        return "";
    }
}
