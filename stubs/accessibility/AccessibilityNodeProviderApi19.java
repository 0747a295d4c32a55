package accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

/**
 * androidx.core's AccessibilityNodeProviderCompat platform provider for API 19 to 25, which CallbackHandler kind 24
 * creates: the platform AccessibilityNodeProvider made for the compat provider it keeps (the CallbackHandler). The
 * platform calls get the platform provider's defaults.
 */
public class AccessibilityNodeProviderApi19 extends AccessibilityNodeProvider {
    public final Object compat;

    public AccessibilityNodeProviderApi19(Object compat) {
        this.compat = compat;
    }
}
