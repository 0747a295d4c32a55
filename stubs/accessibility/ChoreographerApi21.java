package accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

/**
 * androidx.core's AccessibilityNodeProviderCompat platform provider for API 19 to 25 (AccessibilityNodeProviderApi19)
 * under the name CallbackHandler kind 24 creates: the platform AccessibilityNodeProvider made for the compat
 * provider it keeps. The compat provider is the CallbackHandler, typed Object because CallbackHandler is not yet in
 * the build; until it can be named the platform calls get the platform provider's defaults.
 */
public class ChoreographerApi21 extends AccessibilityNodeProvider {
    public final Object compat;

    public ChoreographerApi21(Object compat) {
        this.compat = compat;
    }
}
