/*
 * Holds the views of the timed lock editor: the name input, two header containers, the week and
 * white-list lists, the time texts and the buttons. Only clickListener can change after
 * construction.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import stark.common.basic.view.StkTextView;

/**
 * The views of the timed lock task editor (f_locking_machine).
 */
public abstract class LockingMachineBinding extends ViewDataBinding {
    /**
     * This field is not final and is not set by the constructor, so it stays null until code
     * assigns it.
     */
    public View.OnClickListener clickListener;
    public final EditText editText;
    public final RelativeLayout event1Container;
    public final RelativeLayout event5Container;
    public final ImageView ivLeftTitleBack;
    public final StkTextView tvCreate;
    public final ImageView tvRepeatName;
    public final ImageView tvGlobalSetting;
    public final RecyclerView rvWeek;
    public final RecyclerView rvWhiteList;
    public final TextView tvLockTime;
    public final TextView tvStartTime;
    public final StkTextView tvSave;

    /**
     * The thirteen view parameters are positional, and several share a type. These include four
     * ImageViews, two StkTextViews, two RecyclerViews and two TextViews. Swapping two of the same
     * type binds the wrong view with no error.
     */
    public LockingMachineBinding(DataBindingComponent bindingComponent, View root, EditText editText, RelativeLayout event1Container, RelativeLayout event5Container, ImageView ivLeftTitleBack, StkTextView tvCreate, ImageView tvRepeatName, ImageView tvGlobalSetting, RecyclerView rvWeek, RecyclerView rvWhiteList, TextView tvLockTime, TextView tvStartTime, StkTextView tvSave) {
        // Zero observable fields, so the lock editor's views are filled directly rather than
        // through bound data.
        super(bindingComponent, root, 0);
        this.editText = editText;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivLeftTitleBack = ivLeftTitleBack;
        this.tvCreate = tvCreate;
        this.tvRepeatName = tvRepeatName;
        this.tvGlobalSetting = tvGlobalSetting;
        this.rvWeek = rvWeek;
        this.rvWhiteList = rvWhiteList;
        this.tvLockTime = tvLockTime;
        this.tvStartTime = tvStartTime;
        this.tvSave = tvSave;
    }
}
