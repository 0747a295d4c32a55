/*
 * Base binding for two images, a StkTextView and two separator views, which the constructor stores
 * in final fields. The parameters map in order: imageViewL to leftImage, imageViewR to rightImage,
 * lineL to firstSeparator and lineR to secondSeparator; the 0 count means no observable fields are
 * tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class AbsImageTextSeparatorBinding extends ViewDataBinding {
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final StkTextView titleText;
    public final View firstSeparator;
    public final View secondSeparator;

    public AbsImageTextSeparatorBinding(DataBindingComponent bindingComponent, View root, ImageView imageViewL, ImageView imageViewR, StkTextView textView, View lineL, View lineR) {
        super(bindingComponent, root, 0);
        this.leftImage = imageViewL;
        this.rightImage = imageViewR;
        this.titleText = textView;
        this.firstSeparator = lineL;
        this.secondSeparator = lineR;
    }
}
