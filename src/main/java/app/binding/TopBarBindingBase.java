/*
 * Abstract binding with one TextView and two StkTextView fields, each set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.StkTextView;

/**
 * The views of the clear-history popup.
 */
public abstract class TopBarBindingBase extends ViewDataBinding {
    public final TextView tipsText;
    public final StkTextView cancelView;
    public final StkTextView confirmView;

    /**
     * The parameters put root and tipsText before bindingComponent, unlike the super call, so
     * callers must follow this order rather than the usual one.
     */
    public TopBarBindingBase(View root, TextView tipsText, DataBindingComponent bindingComponent, StkTextView cancelView, StkTextView confirmView) {
        super(bindingComponent, root, 0);
        this.tipsText = tipsText;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
    }
}
