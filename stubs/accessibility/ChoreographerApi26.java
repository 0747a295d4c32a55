package accessibility;

/**
 * androidx.core's AccessibilityNodeProviderCompat platform provider for API 26 and up (AccessibilityNodeProviderApi26,
 * which extends the API 19 one) under the name CallbackHandler kind 24 creates.
 */
public class ChoreographerApi26 extends ChoreographerApi21 {
    public ChoreographerApi26(Object compat) {
        super(compat);
    }
}
