package com.valtaza.screenshot;

import androidx.annotation.Keep;

/**
 * 屏幕录制分辨率
 */
@Keep
public enum ResolutionMode {
    RES_480P, // 480P分辨率
    RES_720P, // 720P分辨率
    RES_1080P, // 1080P分辨率
    /**
     * RES_2K records at 2048x1152; unmatched modes fall back to 1280x720.
     */
    RES_2K // 2K分辨率
}
