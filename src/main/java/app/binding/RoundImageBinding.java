/*
 * Holds a typed reference to one RoundImageView from an inflated layout, with zero observable
 * fields tracked; the reference is final and set once.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class RoundImageBinding extends ViewDataBinding {

    public final RoundImageView roundImage;
    
    public RoundImageBinding(DataBindingComponent _bindingComponent, View _root, RoundImageView roundImage) {
        super(_bindingComponent, _root, 0);
        this.roundImage = roundImage;
    }

}
