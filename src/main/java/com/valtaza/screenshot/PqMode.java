package com.valtaza.screenshot;

import androidx.annotation.Keep;

/**
 * 视频质量
 */
@Keep
public enum PqMode {
    FHD, // 全高清
    HD, // 高清
    SD, // 标清
    /**
     * CUSTOM takes resolution, bitrate and frame rate from SettingManager.
     */
    CUSTOM // 自定义
}
