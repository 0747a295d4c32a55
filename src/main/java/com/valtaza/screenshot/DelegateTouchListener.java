/*
 * Forwards a view's touch events to a target chosen by kind. For kinds 0 and 1 the target is a
 * GestureDetector, and its result decides whether the event is consumed.
 */
package com.valtaza.screenshot;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseDraggableModule;

public final class DelegateTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public DelegateTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Object targetObject = target;
        switch (kind) {
            case 0:
                return ((GestureDetector) targetObject).onTouchEvent(event);
            case 1:
                return ((GestureDetector) targetObject).onTouchEvent(event);
            // Any other kind treats target as a BaseDraggableModule: its toggle-view touch, where a
            // press (drag not on long press) starts dragging the view's item.
            default: {
                BaseDraggableModule module = (BaseDraggableModule) targetObject;
                // Only ACTION_DOWN is consumed, and only while long-press dragging is off.
                // Returning true then, even with dragging disabled, keeps the rest of the gesture
                // on this view.
                if (event.getAction() == MotionEvent.ACTION_DOWN && !module.isDragOnLongPressEnabled()) {
                    if (module.isDragEnabled()) {
                        // The ViewHolder is read from the view's tag under the adapter's support
                        // id, so the toggle view must carry that tag.
                        module.getItemTouchHelper().startDrag((RecyclerView.ViewHolder)
                                view.getTag(com.chad.library.R.id.BaseQuickAdapter_viewholder_support));
                    }
                    return true;
                }
                return false;
            }
        }
    }
}
