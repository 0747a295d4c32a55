/*
 * Holds direct references to the orientation tab's views, so screen code reaches them without
 * looking them up. OrientationBindingImpl finds the views and passes them to the constructor. The
 * constructor's parameter order differs from the field order and from the layout's slot order, so
 * each caller must pass the views in the constructor's order.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the screen-orientation tab (fragment_orientation): four on/off switches with their
 * labels, the row of orientation icons, the entry to the per-app orientation screen, and the two ad
 * containers.
 */
public abstract class OrientationBinding extends ViewDataBinding {
    /**
     * Each field is final and set once in the constructor. A null argument stays null in its
     * field, since nothing is checked.
     */
    public final ImageView ivExtendedDisplaySwitch;
    public final ImageView ivLockScreenOrientationSwitch;
    public final ImageView ivScreenOrientationSwitch;
    public final ImageView ivProjectionScreenSwitch;
    public final RelativeLayout event1Layout;
    public final RelativeLayout event5Layout;
    public final RecyclerView rvOrientation;
    public final TextView tvLockScreenOrientation;
    public final TextView tvScreenOrientation;
    public final ImageView ivScreenOrientationApp;
    public final TextView tvProjectionScreen;

    /**
     * The four switch images come first, then the two RelativeLayouts, the RecyclerView, and the
     * remaining labels and image in a mixed order. Swapping two views of the same type would
     * compile and wire the wrong view.
     */
    public OrientationBinding(DataBindingComponent bindingComponent, View root, ImageView ivExtendedDisplaySwitch,
            ImageView ivLockScreenOrientationSwitch, ImageView ivScreenOrientationSwitch, ImageView ivProjectionScreenSwitch,
            RelativeLayout event1Layout, RelativeLayout event5Layout, RecyclerView rvOrientation,
            TextView tvLockScreenOrientation, TextView tvScreenOrientation, ImageView ivScreenOrientationApp,
            TextView tvProjectionScreen) {
        // 0 is the count of observed fields, since this binding observes nothing.
        super(bindingComponent, root, 0);
        this.ivExtendedDisplaySwitch = ivExtendedDisplaySwitch;
        this.ivLockScreenOrientationSwitch = ivLockScreenOrientationSwitch;
        this.ivScreenOrientationSwitch = ivScreenOrientationSwitch;
        this.ivProjectionScreenSwitch = ivProjectionScreenSwitch;
        this.event1Layout = event1Layout;
        this.event5Layout = event5Layout;
        this.rvOrientation = rvOrientation;
        this.tvLockScreenOrientation = tvLockScreenOrientation;
        this.tvScreenOrientation = tvScreenOrientation;
        this.ivScreenOrientationApp = ivScreenOrientationApp;
        this.tvProjectionScreen = tvProjectionScreen;
    }
}
