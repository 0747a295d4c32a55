/*
 * Holds one theme entry parsed from the theme JSON asset.
 */
package com.valtaza.playphone.lib.data;

import androidx.annotation.Keep;

import stark.common.basic.bean.SelBean;

@Keep
public class ThemeBean extends SelBean {
    public int themeId;
    public String themeImagePath;
    public boolean isVip;
}
