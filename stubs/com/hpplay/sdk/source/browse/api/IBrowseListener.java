package com.hpplay.sdk.source.browse.api;

import java.util.List;

/**
 * Plain stand-in for the Lebo cast SDK's browse listener (com.hpplay.sdk.source.browse.api.IBrowseListener; the
 * SDK is not served): receives the receivers found by a browse, with
 * {@link com.hpplay.sdk.source.api.LelinkSourceSDK#BROWSE_SUCCESS} as result code.
 */
public interface IBrowseListener {
    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
