package com.hpplay.sdk.source.api;

/**
 * Plain stand-in for the Lebo cast SDK's bind listener (com.hpplay.sdk.source.api.IBindSdkListener; the SDK is
 * not served): told whether {@link LelinkSourceSDK#bindSdk} succeeded (the stand-in always succeeds).
 */
public interface IBindSdkListener {
    void onBindCallback(boolean success);
}
