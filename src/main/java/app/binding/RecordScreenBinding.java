/*
 * Abstract data-binding holder for one screen layout. It exposes twelve views as public final
 * fields, each assigned once in the constructor, and leaves rebinding to a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkFrameLayout;

/**
 * The views of the screen recording tab (fragment_record_screen).
 */
public abstract class RecordScreenBinding extends ViewDataBinding {
    public final StkFrameLayout ivFloat;
    public final StkFrameLayout ivOrientation;
    public final StkFrameLayout ivRatio;
    public final FrameLayout ivRecording;
    public final StkFrameLayout ivVoice;
    public final RelativeLayout event1Layout;
    public final RelativeLayout event5Layout;
    public final TextView tvTimeText;
    public final TextView tvFloat;
    public final TextView tvOrientation;
    public final TextView tvResolution;
    public final TextView tvVoice;

    /**
     * Each argument is stored unchanged in the field of the same name. Several parameters share a
     * type (four StkFrameLayout, five TextView), so a call that swaps two of them still compiles
     * but puts the wrong view in a field.
     */
    public RecordScreenBinding(DataBindingComponent bindingComponent, View root, StkFrameLayout ivFloat, StkFrameLayout ivOrientation, StkFrameLayout ivRatio, FrameLayout ivRecording, StkFrameLayout ivVoice, RelativeLayout event1Layout, RelativeLayout event5Layout, TextView tvTimeText, TextView tvFloat, TextView tvOrientation, TextView tvResolution, TextView tvVoice) {
        // With zero local fields, ViewDataBinding watches no observable objects, so only an
        // explicit invalidation schedules a rebind.
        super(bindingComponent, root, 0);
        this.ivFloat = ivFloat;
        this.ivOrientation = ivOrientation;
        this.ivRatio = ivRatio;
        this.ivRecording = ivRecording;
        this.ivVoice = ivVoice;
        this.event1Layout = event1Layout;
        this.event5Layout = event5Layout;
        this.tvTimeText = tvTimeText;
        this.tvFloat = tvFloat;
        this.tvOrientation = tvOrientation;
        this.tvResolution = tvResolution;
        this.tvVoice = tvVoice;
    }
}
