package com.valtaza.screenshot.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.valtaza.screenshot.ResultListener;

import stark.common.basic.utils.IntentUtil;

/**
 * Exists only to ask for screen capture consent and pass the result to the listener given to
 * start().
 */
public class TransitionActivity extends AppCompatActivity {
    private static final int REQ_SCREEN_CAPTURE = 1;

    private MediaProjectionManager mProjectionManager;

    /**
     * Held statically, so a second start() replaces a pending listener. It is cleared in
     * onDestroy, unless the screen is only rebuilt for a configuration change.
     */
    static ResultListener sCallback;

    private void requestScreenCapture() {
        if (mProjectionManager == null) {
            mProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }
        Intent captureIntent = mProjectionManager.createScreenCaptureIntent();
        startActivityForResult(captureIntent, REQ_SCREEN_CAPTURE);
    }

    public static void start(Context context, ResultListener listener) {
        sCallback = listener;
        context.startActivity(IntentUtil.getIntent(context, TransitionActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen rebuilt after rotation gets the answer to the dialog already asked.
        if (savedInstanceState == null) {
            requestScreenCapture();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // ok needs both RESULT_OK and this request code. The raw result code and data are still
        // passed on.
        boolean ok = (resultCode == Activity.RESULT_OK) && (requestCode == REQ_SCREEN_CAPTURE);
        if (sCallback != null) {
            sCallback.onResult(ok, resultCode, result);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the listener so it is not kept after this screen is gone; a rotation keeps it for
        // the rebuilt screen.
        if (!isChangingConfigurations()) {
            sCallback = null;
        }
    }
}
