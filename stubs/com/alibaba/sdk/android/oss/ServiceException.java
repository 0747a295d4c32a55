package com.alibaba.sdk.android.oss;

/**
 * Replacement for the Aliyun OSS SDK's server-side failure (com.alibaba.sdk.android.oss.ServiceException,
 * not served): the endpoint answered with an error status.
 */
public class ServiceException extends Exception {
    private final int statusCode;
    private final String errorCode;
    private final String requestId;

    public ServiceException(int statusCode, String message, String errorCode, String requestId) {
        super(message);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.requestId = requestId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestId() {
        return requestId;
    }
}
