package base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The base of the bindings whose layouts hold no view that the code keeps.
 */
public abstract class SingleViewBase extends ViewDataBinding {
    public SingleViewBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
