package androidx.lifecycle;

/**
 * androidx.lifecycle's LifecycleOwner under the obfuscated name ActionDispatcher's ObservableReference role uses.
 */
public interface r_2 extends LifecycleOwner {
}
