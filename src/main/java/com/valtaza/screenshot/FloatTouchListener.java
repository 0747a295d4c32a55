package com.valtaza.screenshot;

import android.view.MotionEvent;
import android.view.View;

public final class FloatTouchListener implements View.OnTouchListener {
    public final FloatController panel;

    public FloatTouchListener(FloatController panel) {
        this.panel = panel;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Collapses the panel on action code 1. Returning false leaves the event unconsumed.
        if (event.getAction() == 1) {
            panel.setExpanded(false);
            return false;
        }
        return false;
    }
}
