package com.valtaza.screenshot;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

/**
 * Drags the record panel and expands it on a single tap.
 */
public final class FloatDragListener implements GestureDetector.OnGestureListener {
    public final RecordFloatView panel;

    public FloatDragListener(RecordFloatView panel) {
        this.panel = panel;
    }

    /**
     * Records the finger position and the window origin for onScroll. Returning true lets the
     * detector report the rest of the gesture, so the view keeps receiving it.
     */
    @Override
    public final boolean onDown(MotionEvent event) {
        float rawX = event.getRawX();
        RecordFloatView floatPanel = panel;
        floatPanel.downRawX = rawX;
        floatPanel.downRawY = event.getRawY();

        floatPanel.startX = RecordFloatView.getDownXParams(floatPanel).x;
        floatPanel.startY = RecordFloatView.getDownYParams(floatPanel).y;

        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        RecordFloatView floatPanel = panel;

        WindowManager.LayoutParams dragParams = RecordFloatView.getDragXParams(floatPanel);
        float dragStartX = floatPanel.startX;
        // The new position is the start plus the finger delta. Example: startX 20, downRawX 100
        // and a current rawX of 160 give x = 80.
        dragParams.x = (int) (e2.getRawX() - floatPanel.downRawX + dragStartX);

        WindowManager.LayoutParams dragParamsY = RecordFloatView.getDragYParams(floatPanel);
        float dragStartY = floatPanel.startY;
        dragParamsY.y = (int) (e2.getRawY() - floatPanel.downRawY + dragStartY);

        // 将位置限制在可移动范围内
        WindowManager.LayoutParams leftParams = RecordFloatView.getLeftCheckParams(floatPanel);
        // Keeps x within 0..panelWidth and, below, y within 0..panelHeight.
        if (leftParams.x < 0) {
            RecordFloatView.getLeftClampParams(floatPanel).x = 0;
        } else {
            WindowManager.LayoutParams rightParams = RecordFloatView.getRightCheckParams(floatPanel);
            if (rightParams.x > floatPanel.panelWidth) {
                WindowManager.LayoutParams rightCalcParams = RecordFloatView.getRightClampParams(floatPanel);
                rightCalcParams.x = floatPanel.panelWidth;
            }
        }

        WindowManager.LayoutParams topParams = RecordFloatView.getTopCheckParams(floatPanel);
        if (topParams.y < 0) {
            RecordFloatView.getTopClampParams(floatPanel).y = 0;
        } else {
            WindowManager.LayoutParams bottomParams = RecordFloatView.getBottomCheckParams(floatPanel);
            if (bottomParams.y > floatPanel.panelHeight) {
                WindowManager.LayoutParams bottomCalcParams = RecordFloatView.getBottomClampParams(floatPanel);
                bottomCalcParams.y = floatPanel.panelHeight;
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
