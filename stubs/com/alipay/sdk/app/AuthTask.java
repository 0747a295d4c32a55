package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the Alipay login authorisation call (com.alipay.sdk.app.AuthTask; the Alipay SDK is not
 * served). {@link #authV2} answers at once that the user cancelled, resultStatus
 * {@value PayTask#RESULT_CANCELLED}. The static {@link #a(AuthTask)} is the shrunk callback
 * app.dispatch.ActionDispatcher calls; here it closes the (never shown) loading view.
 */
public class AuthTask {
    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /** Always cancelled: {resultStatus=6001, memo=…, result=""}. */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", PayTask.RESULT_CANCELLED);
        result.put("memo", "Authorisation cancelled (no Alipay in this build)");
        result.put("result", "");
        return result;
    }

    public void dismissLoading() {
    }

    public static void a(AuthTask task) {
        task.dismissLoading();
    }
}
