package accessibility;

/**
 * androidx.core's AccessibilityNodeProviderCompat platform provider for API 26 and up, which extends the API 19 one;
 * CallbackHandler kind 24 creates it.
 */
public class AccessibilityNodeProviderApi26 extends AccessibilityNodeProviderApi19 {
    public AccessibilityNodeProviderApi26(Object compat) {
        super(compat);
    }
}
