/*
 * Writes the manager's elapsed time, formatted by TimeUtil.getMmss, into the controller's timer
 * text, and reposts itself every 500 ms. The loop stops once the timer text is null.
 */
package com.valtaza.screenshot;

import stark.common.basic.utils.TimeUtil;

public final class TimerRunnable implements Runnable {
    public final FloatController panel;

    public TimerRunnable(FloatController panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        FloatController floatView = panel;
        if (floatView.timerText != null) {
            long elapsed = ScreenRecordManager.getInstance().getElapsedTime();

            String formattedTime = TimeUtil.getMmss(elapsed);

            floatView.timerText.setText(formattedTime);

            // Repeat after 500ms
            floatView.timerHandler.postDelayed(this, 500);
        }
    }
}
