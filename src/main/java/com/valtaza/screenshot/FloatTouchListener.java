/*
 * Collapses the float controller when a touch on its view ends, without consuming any event, so
 * other handlers still receive them.
 */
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
        // Collapses the panel on ACTION_UP. Returning false leaves the event unconsumed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            panel.setExpanded(false);
            return false;
        }
        return false;
    }
}
