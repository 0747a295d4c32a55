/*
 * Abstract binding holding two images and three text views of a layout, each assigned once by the
 * constructor and exposed as a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTripleTextBaseBinding extends ViewDataBinding
{
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView firstText;
    public final TextView thirdText;
    public final TextView secondText;
    
    /**
     * Parameter order (left, right, first, second, third) is what callers must follow; the field
     * declaration order differs and has no effect. Passes 0 observed fields.
     */
    public ImageTripleTextBaseBinding(final DataBindingComponent f, final View view, final ImageView leftImage, final ImageView rightImage, final TextView firstText, final TextView secondText, final TextView thirdText) {
        super(f, view, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
