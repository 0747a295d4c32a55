package androidx.databinding;

import android.view.View;

/**
 * The data-binding runtime's ViewDataBinding under the obfuscated name ActionDispatcher uses; it is this
 * project's ViewDataBinding replacement.
 */
public abstract class v_2 extends ViewDataBinding {
    protected v_2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
