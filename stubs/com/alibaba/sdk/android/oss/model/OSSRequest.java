package com.alibaba.sdk.android.oss.model;

/**
 * Replacement for the Aliyun OSS SDK's request base class (com.alibaba.sdk.android.oss.model.OSSRequest, not
 * served): a request on one object of one bucket.
 */
public class OSSRequest {
    private String bucketName;
    private String objectKey;

    public OSSRequest() {
    }

    protected OSSRequest(String bucketName, String objectKey) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }
}
