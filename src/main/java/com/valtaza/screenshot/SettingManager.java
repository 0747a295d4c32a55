/*
 * Stores recording settings in the "screenshot" SharedPreferences file through one static SPUtils
 * instance created when the class loads, with a getter and a setter for each setting.
 */
package com.valtaza.screenshot;

import com.blankj.utilcode.util.SPUtils;

import androidx.annotation.Keep;

@Keep
public class SettingManager
{
    private static final String SP_NAME = "screenshot";

    private static SPUtils sSpUtils = SPUtils.getInstance(SP_NAME);

    public static int getFrameRate() {
        // Defaults to 30 when no value is stored.
        return sSpUtils.getInt("v_frame_rate", 30);
    }

    public static void setFrameRate(int frameRate) {
        sSpUtils.put("v_frame_rate", frameRate);
    }

    public static int getBitrate() {
        // The default, 2097152, is 2 × 1024 × 1024.
        return sSpUtils.getInt("v_bitrate", 2097152);
    }

    public static void setBitrate(int bitrate) {
        sSpUtils.put("v_bitrate", bitrate);
    }

    public static boolean getRecMute() {
        return sSpUtils.getBoolean("rec_mute", false);
    }

    public static void setRecMute(boolean mute) {
        sSpUtils.put("rec_mute", mute);
    }

    public static boolean getIsLandscape() {
        return sSpUtils.getBoolean("is_landscape", false);
    }

    public static void setIsLandscape(boolean landscape) {
        sSpUtils.put("is_landscape", landscape);
    }

    public static PqMode getPqMode() {
        // Enums are stored by name, and a stored string that matches no constant makes valueOf
        // throw IllegalArgumentException.
        return PqMode.valueOf(sSpUtils.getString("pq_mode", PqMode.HD.name()));
    }

    public static void setPqMode(PqMode value) {
        sSpUtils.put("pq_mode", value.name());
    }

    public static ResolutionMode getResolutionMode() {
        // Defaults to RES_720P when nothing is stored.
        return ResolutionMode.valueOf(sSpUtils.getString("resolution_mode", ResolutionMode.RES_720P.name()));
    }

    public static void setResolutionMode(ResolutionMode value) {
        sSpUtils.put("resolution_mode", value.name());
    }
}
