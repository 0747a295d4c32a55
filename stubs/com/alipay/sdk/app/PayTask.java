package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the Alipay payment call (com.alipay.sdk.app.PayTask; the Alipay SDK, a billing service,
 * is not served). No payment is ever made: {@link #payV2} answers at once that the user cancelled,
 * resultStatus {@value #RESULT_CANCELLED}. No loading view is shown, so {@link #dismissLoading()} has nothing
 * to close.
 */
public class PayTask {
    /** Alipay's "user cancelled" status. */
    public static final String RESULT_CANCELLED = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Always unpaid: {resultStatus=6001, memo=…, result=""}. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_CANCELLED);
        result.put("memo", "Payment cancelled (no Alipay in this build)");
        result.put("result", "");
        return result;
    }

    public void dismissLoading() {
    }
}
