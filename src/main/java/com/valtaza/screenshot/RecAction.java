/*
 * Command constants; ControlClickListener sends the recording ones through
 * ScreenRecordService.sendCommand.
 */
package com.valtaza.screenshot;

public enum RecAction {
    SHOW_FLOAT,
    HIDE_FLOAT,
    START_REC,
    PAUSE_REC,
    RESUME_REC,
    STOP_REC;
}
