package com.alibaba.sdk.android.oss.model;

/**
 * Replacement for the Aliyun OSS SDK's delete result (com.alibaba.sdk.android.oss.model.DeleteObjectResult,
 * not served): carries only the status and request id of {@link OSSResult}.
 */
public class DeleteObjectResult extends OSSResult {
}
