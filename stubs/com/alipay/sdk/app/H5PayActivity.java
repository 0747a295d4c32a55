package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import d0.f0_2;

/**
 * Plain stand-in for Alipay's web payment screen (com.alipay.sdk.app.H5PayActivity; the Alipay SDK is not
 * served): it pays nothing and closes at once with RESULT_CANCELED. The static {@link #a(View, View, f0_2)} is the
 * shrunk window-insets callback app.media.CallbackAdapter calls.
 */
public class H5PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }

    /** The insets callback for target: the insets pass on unchanged. */
    public static f0_2 a(View target, View view, f0_2 insets) {
        return insets;
    }
}
