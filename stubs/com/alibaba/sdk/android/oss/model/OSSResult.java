package com.alibaba.sdk.android.oss.model;

/**
 * Replacement for the Aliyun OSS SDK's result base class (com.alibaba.sdk.android.oss.model.OSSResult, not
 * served): the HTTP status and request id of a successful request.
 */
public class OSSResult {
    private int statusCode;
    private String requestId;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
