package androidx.databinding;

import androidx.lifecycle.LifecycleOwner;

/**
 * The data-binding runtime's ObservableReference, which ActionDispatcher implements: addListener adds the listener
 * to the observed target, removeListener removes it, setLifecycleOwner sets the lifecycle owner.
 */
public interface ObservableReference {
    void addListener(Object target);

    void removeListener(Object target);

    void setLifecycleOwner(LifecycleOwner lifecycleOwner);
}
