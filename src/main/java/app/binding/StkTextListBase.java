/*
 * Abstract binding base with a RecyclerView, a title StkTextView and a subtitle StkTextView as
 * final fields. They are assigned in the constructor after ViewDataBinding is created with a local
 * field count of 0.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

public abstract class StkTextListBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final StkTextView titleText;
    public final StkTextView subtitleText;

    public StkTextListBase(DataBindingComponent component, View view, RecyclerView recyclerView, StkTextView titleText, StkTextView subtitleText) {
        super(component, view, 0);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
