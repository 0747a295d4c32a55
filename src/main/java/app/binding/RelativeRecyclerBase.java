/*
 * Abstract binding base that holds nine views of one layout as final fields: two ImageViews, two
 * RelativeLayouts, two RecyclerViews and three TextViews. The constructor stores each argument in
 * the field of the same name. It passes 0 as ViewDataBinding's local field count, so none of these
 * views is updated from observable data here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RelativeRecyclerBase extends ViewDataBinding {
    public final ImageView avatarImage;
    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;
    public final RecyclerView topList;
    public final RecyclerView bottomList;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView actionImage;
    public final TextView actionText;

    public RelativeRecyclerBase(DataBindingComponent component, View view, ImageView avatarImage, RelativeLayout topLayout,
            RelativeLayout bottomLayout, RecyclerView topList, RecyclerView bottomList, TextView titleText,
            TextView subtitleText, ImageView actionImage, TextView actionText) {
        // The super call must come first, so the fields are still null while ViewDataBinding's
        // constructor runs.
        super(component, view, 0);
        this.avatarImage = avatarImage;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.topList = topList;
        this.bottomList = bottomList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionImage = actionImage;
        this.actionText = actionText;
    }
}
