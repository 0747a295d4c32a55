/*
 * Abstract binding base that keeps an icon ImageView, a RecyclerView and a label TextView as final
 * fields, each set once in the constructor. It passes 0 as ViewDataBinding's local field count, so
 * no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageRecyclerLabelBase extends ViewDataBinding {
    public final ImageView iconImage;
    public final RecyclerView listView;
    public final TextView labelText;

    public ImageRecyclerLabelBase(DataBindingComponent component, View view, ImageView iconImage, RecyclerView listView, TextView labelText) {
        super(component, view, 0);
        this.iconImage = iconImage;
        this.listView = listView;
        this.labelText = labelText;
    }
}
