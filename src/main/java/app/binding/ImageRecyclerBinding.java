package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an icon ImageView, a RecyclerView and a label TextView in final fields set once by the
 * constructor. It passes 0 to ViewDataBinding as its local field count, so no observable fields
 * are watched.
 */
public abstract class ImageRecyclerBinding extends ViewDataBinding {

    public ImageRecyclerBinding(DataBindingComponent bindingComponent, View root,
                                ImageView ivRound, RecyclerView rv, TextView tvDesc) {
        super(bindingComponent, root, 0);
        this.iconView = ivRound;
        this.listView = rv;
        this.labelView = tvDesc;
    }

    public final ImageView iconView;
    public final RecyclerView listView;
    public final TextView labelView;
}
