package tint;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.DrawableUtils;

/**
 * AppCompat's DrawableUtils.canSafelyMutateDrawable under the renamed name DeviceIdCache uses, handing on to
 * appcompat.
 */
public final class DrawableChecks {
    private DrawableChecks() {
    }

    public static boolean shouldMutate(Drawable drawable) {
        return DrawableUtils.canSafelyMutateDrawable(drawable);
    }
}
