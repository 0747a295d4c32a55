package com.alibaba.sdk.android.oss.callback;

/**
 * Replacement for the Aliyun OSS SDK's progress callback (com.alibaba.sdk.android.oss.callback
 * .OSSProgressCallback, not served): bytes sent so far out of the total of a request.
 */
public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
