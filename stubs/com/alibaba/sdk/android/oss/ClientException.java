package com.alibaba.sdk.android.oss;

/**
 * Replacement for the Aliyun OSS SDK's client-side failure (com.alibaba.sdk.android.oss.ClientException,
 * not served): the request never got an answer, e.g. the endpoint is unreachable.
 */
public class ClientException extends Exception {
    public ClientException() {
        super();
    }

    public ClientException(String message) {
        super(message);
    }

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }

    public ClientException(Throwable cause) {
        super(cause);
    }
}
