package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

/**
 * Holds the same trio as RecyclerTextBinding, a RecyclerView plus title and action StkTextViews,
 * in final fields assigned once by the constructor. Passing 0 to ViewDataBinding tells it no local
 * fields are watched.
 */
public abstract class RecyclerTitleBinding extends ViewDataBinding {

    public RecyclerTitleBinding(DataBindingComponent bindingComponent, View root,
                                RecyclerView recyclerView, StkTextView tvTitle, StkTextView tvAction) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.titleView = tvTitle;
        this.actionView = tvAction;
    }

    public final RecyclerView recyclerView;
    public final StkTextView titleView;
    public final StkTextView actionView;
}
