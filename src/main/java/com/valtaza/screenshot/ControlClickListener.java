/*
 * Routes clicks on the float controller's buttons by action code. Code 0 starts or stops
 * recording, 1 pauses or resumes it, 2 only collapses the panel, and any other code collapses it
 * and hides the service's float window. Commands go through ScreenRecordService.sendCommand with
 * the service's runtime class, and every branch collapses the panel after acting.
 */
package com.valtaza.screenshot;

import android.view.View;

public final class ControlClickListener implements View.OnClickListener {
    public final int action;
    public final FloatController owner;

    public ControlClickListener(FloatController owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                FloatController floatView = owner;
                int currentState = ScreenRecordManager.getInstance().state;
                ScreenRecordService recordService = floatView.recordService;
                // Only state 1 sends START_REC; any other state value sends STOP_REC.
                if (currentState == 1) {
                    ScreenRecordService.sendCommand(recordService.getClass(), RecAction.START_REC);
                } else {
                    ScreenRecordService.sendCommand(recordService.getClass(), RecAction.STOP_REC);
                }
                floatView.setExpanded(false);
                break;
            }
            case 1: {
                FloatController floatView = owner;
                int currentState = ScreenRecordManager.getInstance().state;
                ScreenRecordService recordService = floatView.recordService;
                // Any state other than 2 or 3 sends nothing, but the panel still collapses.
                if (currentState == 2) {
                    ScreenRecordService.sendCommand(recordService.getClass(), RecAction.PAUSE_REC);
                } else if (currentState == 3) {
                    ScreenRecordService.sendCommand(recordService.getClass(), RecAction.RESUME_REC);
                }
                floatView.setExpanded(false);
                break;
            }
            case 2: {
                owner.setExpanded(false);
                break;
            }
            default: {
                FloatController floatView = owner;
                floatView.setExpanded(false);
                FloatController floatWindow = floatView.recordService.floatWindow;
                // The float window may be null, and then only the collapse happens.
                if (floatWindow != null) {
                    floatWindow.hide();
                }
                break;
            }
        }
    }
}
