package com.hpplay.sdk.source.api;

import android.net.Uri;

/**
 * Plain stand-in for the Lebo cast SDK's media description (com.hpplay.sdk.source.api.LelinkPlayerInfo; the SDK
 * is not served): what {@link LelinkSourceSDK#startPlayMedia} pushes to the receiver — a type
 * ({@link LelinkSourceSDK#MEDIA_TYPE_AUDIO} 101, VIDEO 102, IMAGE 103) and a local Uri or path.
 */
public class LelinkPlayerInfo {
    private int type;
    private Uri localUri;
    private String localPath;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    @Override
    public String toString() {
        return "LelinkPlayerInfo{type=" + type + ", uri=" + localUri + ", path=" + localPath + "}";
    }
}
