/*
 * Keeps the lock screen's user settings in a single instance backed by the lockGlobalConfig
 * preferences: the personal text, background music, theme and raise alert switch. The constructor
 * reads every value once and fills gaps with defaults. Each setter updates the cached field and
 * writes it straight back, so the getters never touch storage.
 */
package com.valtaza.playphone.lib;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valtaza.playphone.lib.data.BgmBean;
import com.valtaza.playphone.lib.data.DataProvider;
import com.valtaza.playphone.lib.data.ThemeBean;

import java.util.List;

import androidx.annotation.Keep;
import stark.common.basic.utils.ResUtil;

@Keep
public class GlobalConfig {
    private static GlobalConfig sInstance;

    private SPUtils spUtils;

    private BgmBean bgmBean;
    private ThemeBean themeBean;
    private String personalText;
    private boolean phoneRaiseAlert;

    private GlobalConfig() {
        spUtils = SPUtils.getInstance("lockGlobalConfig");
        String personalDef = ResUtil.getStr(R.string.lock_default_personal_text);
        personalText = spUtils.getString("lock_personal_text", personalDef);
        // An empty or missing entry falls back to the first built-in music. If the built-in list
        // is null or empty, bgmBean stays null and getBgmBean returns null.
        String bgmJson = spUtils.getString("lock_bgm");
        if (TextUtils.isEmpty(bgmJson)) {
            List<BgmBean> bgmList = DataProvider.getBgmList();
            if (bgmList != null && bgmList.size() > 0) {
                bgmBean = bgmList.get(0);
            }
        } else {
            bgmBean = GsonUtils.fromJson(bgmJson, BgmBean.class);
        }
        // Same fallback as for the music: the first built-in theme, or null if there is none.
        String themeJson = spUtils.getString("lock_theme");
        if (TextUtils.isEmpty(themeJson)) {
            List<ThemeBean> themeList = DataProvider.getThemeList();
            if (themeList != null && themeList.size() > 0) {
                themeBean = themeList.get(0);
            }
        } else {
            themeBean = GsonUtils.fromJson(themeJson, ThemeBean.class);
        }
        // The raise alert is on unless it was switched off and saved.
        phoneRaiseAlert = spUtils.getBoolean("lock_phone_raise_alert",true);
    }

    /**
     * Synchronized so two first callers cannot build two instances; the getters and setters are
     * not synchronized.
     */
    public synchronized static GlobalConfig getInstance() {
        if (sInstance == null) {
            sInstance = new GlobalConfig();
        }
        return sInstance;
    }

    public BgmBean getBgmBean() {
        return bgmBean;
    }

    public String getPersonalText() {
        return personalText;
    }

    public ThemeBean getThemeBean() {
        return themeBean;
    }

    public boolean isPhoneRaiseAlert() {
        return phoneRaiseAlert;
    }

    public void setBgmBean(BgmBean bgmBean) {
        this.bgmBean = bgmBean;
        spUtils.put("lock_bgm", GsonUtils.toJson(bgmBean));
    }

    public void setPersonalText(String personalText) {
        // TextUtils.equals treats two nulls as equal, so setting the same text, null included,
        // writes nothing.
        if (!TextUtils.equals(personalText, this.personalText)) {
            this.personalText = personalText;
            spUtils.put("lock_personal_text", personalText);
        }
    }

    public void setPhoneRaiseAlert(boolean phoneRaiseAlert) {
        this.phoneRaiseAlert = phoneRaiseAlert;
        spUtils.put("lock_phone_raise_alert", phoneRaiseAlert);
    }

    public void setThemeBean(ThemeBean themeBean) {
        this.themeBean = themeBean;
        spUtils.put("lock_theme", GsonUtils.toJson(themeBean));
    }
}
