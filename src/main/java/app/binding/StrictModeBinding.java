/*
 * Abstract data-binding holder with fifteen views as public final fields and one mutable click
 * listener. The constructor sets each view field once, and a concrete subclass does the rebinding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import stark.common.basic.view.StkTextView;

/**
 * The views of the strict mode editor (activity_strict_mode).
 */
public abstract class StrictModeBinding extends ViewDataBinding {
    /**
     * Unlike the views, this field is neither final nor set by the constructor, so it holds null
     * until some code assigns it. Nothing in this class reads it.
     */
    public View.OnClickListener clickListener;
    public final EditText etName;
    public final RelativeLayout event1Container;
    public final RelativeLayout event5Container;
    public final ImageView ivBack;
    public final StkTextView tvLock;
    public final StkTextView tvSave;
    public final ImageView ivMore;
    public final FrameLayout llInterval;
    public final FrameLayout llCount;
    public final RecyclerView rvWhiteList;
    public final TextView tvEndTime;
    public final TextView tvInterval;
    public final TextView tvTime;
    public final TextView tvCount;
    public final TextView tvType;

    /**
     * Each argument goes unchanged into the field of the same name. The parameters include five
     * TextView and two each of ImageView, StkTextView, FrameLayout and RelativeLayout, so swapping
     * two of one type would compile yet bind the wrong view.
     */
    public StrictModeBinding(DataBindingComponent bindingComponent, View root, EditText etName, RelativeLayout event1Container, RelativeLayout event5Container, ImageView ivBack, StkTextView tvLock, StkTextView tvSave, ImageView ivMore, FrameLayout llInterval, FrameLayout llCount, RecyclerView rvWhiteList, TextView tvEndTime, TextView tvInterval, TextView tvTime, TextView tvCount, TextView tvType) {
        super(bindingComponent, root, 0);
        this.etName = etName;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivBack = ivBack;
        this.tvLock = tvLock;
        this.tvSave = tvSave;
        this.ivMore = ivMore;
        this.llInterval = llInterval;
        this.llCount = llCount;
        this.rvWhiteList = rvWhiteList;
        this.tvEndTime = tvEndTime;
        this.tvInterval = tvInterval;
        this.tvTime = tvTime;
        this.tvCount = tvCount;
        this.tvType = tvType;
    }
}
