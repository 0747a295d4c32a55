package res;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * AppCompat's AppCompatResources.getColorStateList under the renamed name DeviceIdCache uses (handing on to
 * appcompat, which also inflates theme-attribute colour lists on old platforms).
 */
public final class ColorResources {
    private ColorResources() {
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
