/*
 * Turns gestures on the float controller into window drags and taps. onDown records the raw touch
 * point and the window's start position. onScroll moves the window by the finger's offset from
 * that start, and a single tap expands the panel. onDown must run before onScroll, since onScroll
 * reads the fields it sets.
 */
package com.valtaza.screenshot;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

public final class FloatDragListener implements GestureDetector.OnGestureListener {
    public final FloatController panel;

    public FloatDragListener(FloatController panel) {
        this.panel = panel;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        FloatController floatPanel = panel;
        floatPanel.downRawX = event.getRawX();
        floatPanel.downRawY = event.getRawY();

        floatPanel.startX = FloatController.getLayoutParams(floatPanel).x;
        floatPanel.startY = FloatController.getLayoutParams(floatPanel).y;

        // Returning true from onDown lets the detector go on to report scrolls and taps for this
        // gesture.
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        FloatController floatPanel = panel;

        WindowManager.LayoutParams params = FloatController.getLayoutParams(floatPanel);
        // Example: a down at raw x 100 with start x 40, and the finger now at 160, gives x = 160 -
        // 100 + 40 = 100.
        params.x = (int) (e2.getRawX() - floatPanel.downRawX + floatPanel.startX);

        params.y = (int) (e2.getRawY() - floatPanel.downRawY + floatPanel.startY);

        // 将位置限制在可移动范围内
        // Keeps x within 0..maxX and, below, y within 0..maxY.
        if (params.x < 0) {
            params.x = 0;
        } else if (params.x > floatPanel.maxX) {
            params.x = floatPanel.maxX;
        }

        if (params.y < 0) {
            params.y = 0;
        } else if (params.y > floatPanel.maxY) {
            params.y = floatPanel.maxY;
        }

        // Applies the clamped params through the controller.
        floatPanel.updateViewLayoutParams();
        return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        panel.setExpanded(true);
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent event) { }

    @Override
    public final void onLongPress(MotionEvent event) { }
}
