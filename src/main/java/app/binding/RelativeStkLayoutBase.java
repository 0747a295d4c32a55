/*
 * Abstract binding base for a layout with header and footer RelativeLayouts, an avatar image, a
 * StkLinearLayout container and six TextViews. All ten views are final fields, filled once in the
 * constructor in argument order. ViewDataBinding is built first with a local field count of 0, so
 * no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class RelativeStkLayoutBase extends ViewDataBinding {
    public final RelativeLayout headerLayout;
    public final RelativeLayout footerLayout;
    public final TextView nameText;
    public final TextView timeText;
    public final ImageView avatarImage;
    /**
     * StkLinearLayout comes from the stark.common.basic library, so this class needs that
     * dependency on the classpath.
     */
    public final StkLinearLayout contentLayout;
    public final TextView likeText;
    public final TextView commentText;
    public final TextView shareText;
    public final TextView moreText;

    public RelativeStkLayoutBase(DataBindingComponent component, View view, RelativeLayout headerLayout, RelativeLayout footerLayout,
            TextView nameText, TextView timeText, ImageView avatarImage, StkLinearLayout contentLayout,
            TextView likeText, TextView commentText, TextView shareText, TextView moreText) {
        super(component, view, 0);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.nameText = nameText;
        this.timeText = timeText;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.likeText = likeText;
        this.commentText = commentText;
        this.shareText = shareText;
        this.moreText = moreText;
    }
}
