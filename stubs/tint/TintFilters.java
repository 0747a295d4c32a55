package tint;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;

import androidx.appcompat.widget.ResourceManagerInternal;

/**
 * AppCompat's tint colour-filter helpers (ResourceManagerInternal.DEFAULT_MODE and getPorterDuffColorFilter)
 * under the renamed name DeviceIdCache uses, handing on to appcompat's cached filters.
 */
public final class TintFilters {
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    private TintFilters() {
    }

    public static ColorFilter getFilter(int color, PorterDuff.Mode mode) {
        return ResourceManagerInternal.getPorterDuffColorFilter(color, mode);
    }
}
