/*
 * Holds the five bottom-bar buttons, set once in the constructor. Subclasses supply the rebind
 * logic.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The buttons of the lock screen's bottom bar (layout_pp_bottom_btns).
 */
public abstract class FloatContentBinding extends ViewDataBinding {
    public final ImageView actionButton;
    public final ImageView appButton;
    public final ImageView bgmButton;
    public final ImageView modeButton;
    public final ImageView themeButton;

    /**
     * All five parameters share one type, so only their position decides the field.
     * BottomBtnsBinding forwards its buttons in this same order.
     */
    public FloatContentBinding(DataBindingComponent bindingComponent, View root, ImageView actionButton,
                               ImageView appButton, ImageView bgmButton, ImageView modeButton, ImageView themeButton) {
        // Zero means no observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.appButton = appButton;
        this.bgmButton = bgmButton;
        this.modeButton = modeButton;
        this.themeButton = themeButton;
    }
}
