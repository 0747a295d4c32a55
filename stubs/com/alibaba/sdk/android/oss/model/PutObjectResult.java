package com.alibaba.sdk.android.oss.model;

/**
 * Replacement for the Aliyun OSS SDK's upload result (com.alibaba.sdk.android.oss.model.PutObjectResult, not
 * served): the ETag the endpoint answered, if any.
 */
public class PutObjectResult extends OSSResult {
    private String eTag;

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }
}
