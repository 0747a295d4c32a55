/*
 * Abstract base that exposes seven StkLinearLayout containers as public final fields, filled by
 * subclasses such as EightLinearBinding. The constructor only stores what it receives, in matching
 * order, and registers no observable fields. Null arguments are stored as null.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class StkGroupBinding extends ViewDataBinding {

    public final StkLinearLayout layoutOne;
    public final StkLinearLayout layoutTwo;
    public final StkLinearLayout layoutThree;
    public final StkLinearLayout layoutFour;
    public final StkLinearLayout layoutFive;
    public final StkLinearLayout layoutSix;
    public final StkLinearLayout layoutSeven;

    public StkGroupBinding(DataBindingComponent _bindingComponent, View _root, StkLinearLayout layoutOne, StkLinearLayout layoutTwo, StkLinearLayout layoutThree,
                           StkLinearLayout layoutFour, StkLinearLayout layoutFive, StkLinearLayout layoutSix, StkLinearLayout layoutSeven) {
        // Zero local fields, so no observable objects are tracked and subclasses' onFieldChange
        // has nothing to report.
        super(_bindingComponent, _root, 0);
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.layoutSeven = layoutSeven;
    }
}
