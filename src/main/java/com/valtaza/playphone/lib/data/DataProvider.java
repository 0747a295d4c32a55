/*
 * Loads the music and theme lists from JSON asset files on first request. Each parsed list is kept
 * in a static field and reused by later calls.
 */
package com.valtaza.playphone.lib.data;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import androidx.annotation.Keep;

import java.lang.reflect.Type;
import java.util.List;

import stark.common.basic.utils.AssetUtil;

@Keep
public class DataProvider {

    private static List<ThemeBean> sThemeBeanList;
    private static List<BgmBean> sBgmBeanList;

    public static List<BgmBean> getBgmList() {
        // The list is parsed once, and every later call returns the same list object, so one
        // caller's changes to it are seen by all others. If parsing yields null, the file is read
        // again on the next call.
        if (sBgmBeanList == null) {
            String json = AssetUtil.readFile2Str(PATH_BGM);
            Type type = new TypeToken<List<BgmBean>>() {
            }.getType();
            sBgmBeanList = GsonUtils.fromJson(json, type);
        }
        return sBgmBeanList;
    }

    public static List<ThemeBean> getThemeList() {
        if (sThemeBeanList == null) {
            String json = AssetUtil.readFile2Str(PATH_THEME);
            Type type = new TypeToken<List<ThemeBean>>() {
            }.getType();
            sThemeBeanList = GsonUtils.fromJson(json, type);
        }
        return sThemeBeanList;
    }


    private static final String PATH_BGM = "bgm.json";
    private static final String PATH_THEME = "theme.json";

}
