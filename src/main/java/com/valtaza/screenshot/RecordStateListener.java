/*
 * Receives the recording state code when ScreenRecordManager reports a change.
 */
package com.valtaza.screenshot;

/**
 * 状态监听器
 */
public interface RecordStateListener {
    void onStateChanged(int state);
}
