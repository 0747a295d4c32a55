package colors;

import androidx.core.graphics.ColorUtils;

/**
 * androidx.core's ColorUtils.compositeColors under the renamed name DeviceIdCache uses: the foreground colour
 * drawn over the background colour.
 */
public final class ColorBlend {
    private ColorBlend() {
    }

    public static int composite(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
