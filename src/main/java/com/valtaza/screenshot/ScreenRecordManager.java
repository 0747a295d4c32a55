package com.valtaza.screenshot;

import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;

import stark.common.basic.utils.DensityUtil;

/**
 * 录屏管理器
 */
public final class ScreenRecordManager {
    public static ScreenRecordManager sInstance;

    // 1: 就绪，2: 录制中，3: 已暂停
    public int state;
    public ArrayList<RecordStateListener> listeners;

    public int videoWidth;
    public int videoHeight;
    public int bitRate;
    public int frameRate;
    public boolean isMute;
    public String outputPath;

    public MediaRecorder mediaRecorder;
    public MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;
    public long resumeTime;
    public long recordDuration;

    /**
     * Lazily creates the single instance with its defaults: ready state, bit rate 4 * 1024 * 1024
     * = 4194304, 30 fps, the screen size and audio off. It is synchronized so concurrent callers get the same
     * instance.
     */
    public static synchronized ScreenRecordManager getInstance() {
        if (sInstance == null) {
            ScreenRecordManager manager = new ScreenRecordManager();
            manager.listeners = new ArrayList<>();
            manager.state = 1;
            manager.bitRate = 4 * 1024 * 1024;
            manager.frameRate = 30;
            manager.isMute = true;
            manager.videoWidth = DensityUtil.getWith(Utils.getApp());
            manager.videoHeight = DensityUtil.getHeight(Utils.getApp());
            sInstance = manager;
        }
        return sInstance;
    }

    // 添加监听
    public void addListener(RecordStateListener listener) {
        synchronized (listeners) {
            // Duplicates are ignored, so each listener is called once per notification.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public long getElapsedTime() {
        // Saved time plus the running segment, counted only while recording. Example: 5000 ms
        // saved and 2000 ms since resumeTime gives 7000 ms.
        return recordDuration + (state == 2 ? System.currentTimeMillis() - resumeTime : 0);
    }

    public void notifyStateChanged(int state) {
        synchronized (listeners) {
            for (RecordStateListener listener : listeners) {
                listener.onStateChanged(state);
            }
        }
    }

    public void stopRecording() {
        if (mediaRecorder != null) {
            try {
                // A failing stop() is only logged, and release still runs.
                mediaRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        // 录制中则累加本段录制时长
        if (state == 2) {
            recordDuration += System.currentTimeMillis() - resumeTime;
        }
        // 未就绪状态，通知状态变更
        if (state != 1) {
            // Ready before the listeners read the time, or the last segment counts twice.
            state = 1;
            notifyStateChanged(1);
        }
        state = 1;
    }

}
