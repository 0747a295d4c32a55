/*
 * Abstract base that keeps a RoundImageView and an StkTextView as public final fields supplied by
 * RoundImageTitleBindingImpl. The constructor stores both views and registers no observable
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public abstract class RoundImageTitleBinding extends ViewDataBinding {

    public final RoundImageView roundImage;
    public final StkTextView title;

    public RoundImageTitleBinding(DataBindingComponent _bindingComponent, View _root, RoundImageView roundImage,
                                  StkTextView title) {
        super(_bindingComponent, _root, 0);
        this.roundImage = roundImage;
        this.title = title;
    }
}
