package com.king.zxing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.view.PreviewView;

/**
 * Stand-in for zxing-lite's camera scan (the shrunk name com.king.zxing.g_2 the code casts
 * BaseReceiveScanQrActivity1.getCameraScan() to; the served zxing-lite 3.2.0 lacks it). A camera is a device:
 * this one sees only the text of its setting (below). Public field {@link #i} is the "analyse frames" switch: a
 * delivered result turns it off, and the app turns it back on (ActionDispatcher.onConfirm) to scan again.
 * A run feeds a decoded text with {@link #deliverScanResult(String)}, which reaches the
 * {@link OnScanResultCallback} only while the camera is started and {@link #i} is on. Its setting: the text
 * the camera "sees" when it starts, the system property {@value #TEXT_PROPERTY} or else the key "text" of
 * the SharedPreferences file "scan_standin" (none by default).
 */
public class g_2 {
    /** Called with each decoded text. */
    public interface OnScanResultCallback {
        /** Returns true when the result was handled. */
        boolean onScanResultCallback(String result);

        /** Called when a frame could not be decoded. */
        default void onScanResultFailure() {
        }
    }

    /** Whether frames are analysed (true until a result is delivered). */
    public volatile boolean i = true;

    private final Context context;
    private final PreviewView previewView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnScanResultCallback callback;
    private boolean started;

    public g_2(Context context, PreviewView previewView) {
        this.context = context;
        this.previewView = previewView;
    }

    public g_2 setOnScanResultCallback(OnScanResultCallback callback) {
        this.callback = callback;
        return this;
    }

    public g_2 setAnalyzeImage(boolean analyze) {
        i = analyze;
        return this;
    }

    public boolean isAnalyzeImage() {
        return i;
    }

    public PreviewView getPreviewView() {
        return previewView;
    }

    public static final String TEXT_PROPERTY = "scan.text";

    /** Starts the (absent) camera; it sees the text of its setting, if any. */
    public void startCamera() {
        started = true;
        String text = System.getProperty(TEXT_PROPERTY,
                context.getSharedPreferences("scan_standin", Context.MODE_PRIVATE).getString("text", ""));
        if (!text.isEmpty()) {
            deliverScanResult(text);
        }
    }

    public void stopCamera() {
        started = false;
    }

    public void release() {
        started = false;
        callback = null;
    }

    /**
     * Delivers a decoded text as if the camera had seen it; null reports a frame that could not be decoded.
     * Returns false (and delivers nothing) when the camera is stopped or analysis is off. The callback runs on
     * the main thread.
     */
    public boolean deliverScanResult(String text) {
        if (!started || !i) {
            return false;
        }
        OnScanResultCallback cb = callback;
        if (text == null) {
            if (cb != null) {
                mainHandler.post(cb::onScanResultFailure);
            }
            return true;
        }
        i = false;
        if (cb != null) {
            mainHandler.post(() -> cb.onScanResultCallback(text));
        }
        return true;
    }
}
