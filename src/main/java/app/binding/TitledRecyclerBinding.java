/*
 * Abstract base that exposes a RecyclerView and an StkTextView title as public final fields,
 * filled by RecyclerTextImplBinding. The constructor stores both views as given and observes no
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public abstract class TitledRecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final StkTextView titleText;

    public TitledRecyclerBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView,
                                StkTextView titleText) {
        // Zero local fields; no observable objects are registered.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
