package format;

/**
 * Replacement for the chart library's value formatter (MPAndroidChart's ValueFormatter, renamed here):
 * turns an axis or entry value into the text shown for it. By default the value itself.
 */
public abstract class FloatFormatter {

    public String formatValue(float value) {
        return String.valueOf(value);
    }
}
