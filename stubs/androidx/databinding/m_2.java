package androidx.databinding;

import androidx.lifecycle.r_2;

/**
 * The data-binding runtime's ObservableReference under the obfuscated name ActionDispatcher implements: m adds
 * the listener to the observed target, o removes it, A sets the lifecycle owner.
 */
public interface m_2 {
    void m(Object target);

    void o(Object target);

    void A(r_2 lifecycleOwner);
}
