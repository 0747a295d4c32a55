package com.alibaba.sdk.android.oss.model;

/**
 * Replacement for the Aliyun OSS SDK's delete request (com.alibaba.sdk.android.oss.model.DeleteObjectRequest,
 * not served): the object key to remove from a bucket.
 */
public class DeleteObjectRequest extends OSSRequest {
    public DeleteObjectRequest(String bucketName, String objectKey) {
        super(bucketName, objectKey);
    }
}
