package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * Plain stand-in for the Lebo cast SDK's connect listener (com.hpplay.sdk.source.api.IConnectListener; the SDK is
 * not served): told when a receiver is connected or disconnected.
 */
public interface IConnectListener {
    void onConnect(LelinkServiceInfo serviceInfo, int extra);

    void onDisconnect(LelinkServiceInfo serviceInfo, int what, int extra);
}
