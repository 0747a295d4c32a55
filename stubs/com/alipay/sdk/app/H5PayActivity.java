package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;

/**
 * Plain stand-in for Alipay's web payment screen (com.alipay.sdk.app.H5PayActivity; the Alipay SDK is not
 * served): it pays nothing and closes at once with RESULT_CANCELED.
 */
public class H5PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
