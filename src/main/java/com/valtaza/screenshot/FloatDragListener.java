package com.valtaza.screenshot;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

/**
 * Drags the record panel and expands it on a single tap.
 */
public final class FloatDragListener implements GestureDetector.OnGestureListener {
    public final FloatController panel;

    public FloatDragListener(FloatController panel) {
        this.panel = panel;
    }

    /**
     * Records the finger position and the window origin for onScroll. Returning true lets the
     * detector report the rest of the gesture, so the view keeps receiving it.
     */
    @Override
    public final boolean onDown(MotionEvent event) {
        float rawX = event.getRawX();
        FloatController floatPanel = panel;
        floatPanel.downRawX = rawX;
        floatPanel.downRawY = event.getRawY();

        floatPanel.startX = FloatController.getDownXParams(floatPanel).x;
        floatPanel.startY = FloatController.getDownYParams(floatPanel).y;

        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        FloatController floatPanel = panel;

        WindowManager.LayoutParams dragParams = FloatController.getDragXParams(floatPanel);
        float dragStartX = floatPanel.startX;
        // The new position is the start plus the finger delta. Example: startX 20, downRawX 100
        // and a current rawX of 160 give x = 80.
        dragParams.x = (int) (e2.getRawX() - floatPanel.downRawX + dragStartX);

        WindowManager.LayoutParams dragParamsY = FloatController.getDragYParams(floatPanel);
        float dragStartY = floatPanel.startY;
        dragParamsY.y = (int) (e2.getRawY() - floatPanel.downRawY + dragStartY);

        // 将位置限制在可移动范围内
        WindowManager.LayoutParams leftParams = FloatController.getLeftCheckParams(floatPanel);
        // Keeps x within 0..maxX and, below, y within 0..maxY.
        if (leftParams.x < 0) {
            FloatController.getLeftClampParams(floatPanel).x = 0;
        } else {
            WindowManager.LayoutParams rightParams = FloatController.getRightCheckParams(floatPanel);
            if (rightParams.x > floatPanel.maxX) {
                WindowManager.LayoutParams rightCalcParams = FloatController.getRightClampParams(floatPanel);
                rightCalcParams.x = floatPanel.maxX;
            }
        }

        WindowManager.LayoutParams topParams = FloatController.getTopCheckParams(floatPanel);
        if (topParams.y < 0) {
            FloatController.getTopClampParams(floatPanel).y = 0;
        } else {
            WindowManager.LayoutParams bottomParams = FloatController.getBottomCheckParams(floatPanel);
            if (bottomParams.y > floatPanel.maxY) {
                WindowManager.LayoutParams bottomCalcParams = FloatController.getBottomClampParams(floatPanel);
                bottomCalcParams.y = floatPanel.maxY;
            }
        }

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
