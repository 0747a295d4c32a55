package tint;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

/**
 * AppCompat's ResourceManagerInternal drawable loading under the renamed name DeviceIdCache uses: loads (and,
 * with appcompat's hooks installed, tints) a drawable by id, handing on to appcompat.
 */
public class DrawableLoader {
    public Drawable getDrawable(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
