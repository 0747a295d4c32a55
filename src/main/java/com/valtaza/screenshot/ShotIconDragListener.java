/*
 * Moves the screenshot service's floating icon by dragging, and treats a tap as a toggle. onDown
 * saves the touch point and the icon window's position. onScroll adds the finger's travel to that
 * saved position, clamps the result and pushes the new params to the window manager. onSingleTapUp
 * calls ScreenShotService.toggleRecord.
 */
package com.valtaza.screenshot;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

/**
 * 拖动浮窗事件，允许点击
 */
public final class ShotIconDragListener implements GestureDetector.OnGestureListener {
    public final ScreenShotService service;
    public int downRawX;
    public int downRawY;
    public int windowX;
    public int windowY;

    public ShotIconDragListener(ScreenShotService screenShotService) {
        service = screenShotService;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Raw coordinates are screen-based, so they stay stable while the window under the finger
        // moves; onScroll measures its offsets against them.
        downRawX = (int) motionEvent.getRawX();
        downRawY = (int) motionEvent.getRawY();
        WindowManager.LayoutParams params = service.floatIconParams;
        windowX = params.x;
        windowY = params.y;
        return true;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        ScreenShotService.toggleRecord(service);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float x, float y) {
        // 拖动
        int offsetX = (int) motionEvent2.getRawX() - downRawX;
        int offsetY = (int) motionEvent2.getRawY() - downRawY;
        WindowManager.LayoutParams params = service.floatIconParams;
        int xPos;
        // Example: window x 300, down at raw 500 and now at 650 gives 450; with screenWidth 1080
        // and iconSize 120, any value above 960 is held at 960.
        params.x = xPos = windowX + offsetX;
        if (xPos < 0) {
            params.x = 0;
        } else if (xPos > service.screenWidth - service.iconSize) {
            params.x = service.screenWidth - service.iconSize;
        }
        int yPos;
        params.y = yPos = windowY + offsetY;
        // The top limit is service.margin rather than 0.
        if (yPos < service.margin) {
            params.y = service.margin;
        } else if (yPos > service.screenHeight - service.iconSize) {
            params.y = service.screenHeight - service.iconSize;
        }
        service.windowManager.updateViewLayout(service.floatIcon, params);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float x, float y) {
        // There is no fling handling, so the icon stops where the drag ends.
        return false;
    }
}
