/*
 * Keeps the list of allowed app package names in the whiteApp preferences as a JSON array. The
 * single instance loads the list once and adds the default dial and SMS handlers on first run.
 * Each add or remove that changes the list writes the whole list back.
 */
package com.valtaza.playphone.lib;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Keep;
import stark.common.basic.utils.IntentUtil;

/**
 * 白名单应用包名列表，以 JSON 保存
 */
@Keep
public class WhiteAppManager {
    private static final String TAG = "WhiteAppManager";
    private static WhiteAppManager sInstance;
    private List<String> appList;
    private SPUtils spUtils;

    private WhiteAppManager() {
        spUtils = SPUtils.getInstance("whiteApp");
        String temp = spUtils.getString("white_app");
        if (!TextUtils.isEmpty(temp)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            appList = GsonUtils.fromJson(temp, type);
        }
        // Empty storage, or JSON that parses to null, leaves an empty list, so appList is not null
        // after construction.
        if (appList == null) {
            appList = new ArrayList<>();
        }
        boolean first = spUtils.getBoolean("first", true);
        if (first) {
            // first is written false before the defaults are resolved, so a failure while
            // resolving them is not retried on later runs.
            spUtils.put("first", false);
            addDefWhiteAppForFirst();
            saveAppList();
        }
    }

    //首次安装添加默认电话和短信白名单
    private void addDefWhiteAppForFirst() {
        // Looks up the app that handles a dial intent and the one that handles an SMS send intent.
        // A missing or already listed package is skipped, and any exception stops the lookup and
        // is only printed.
        try {
            Uri uri = Uri.parse("tel:" + Uri.encode(""));
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String packageName = IntentUtil.getPckNameByIntent(intent);
            if (!TextUtils.isEmpty(packageName) && !appList.contains(packageName)) {
                appList.add(packageName);
            }
            uri = Uri.parse("smsto:" + Uri.encode(""));
            intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.putExtra("sms_body", "");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            packageName = IntentUtil.getPckNameByIntent(intent);
            if (!TextUtils.isEmpty(packageName) && !appList.contains(packageName)) {
                appList.add(packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized static WhiteAppManager getInstance() {
        if (sInstance == null) {
            sInstance = new WhiteAppManager();
        }
        return sInstance;
    }

    private void saveAppList() {
        String value = GsonUtils.toJson(appList);
        spUtils.put("white_app", value);
    }

    public void addApp(String packageName) {
        if (appList == null) {
            appList = new ArrayList<>();
        }
        // Adding a package that is already listed changes nothing and writes nothing.
        if (!appList.contains(packageName)) {
            appList.add(packageName);
            saveAppList();
        }
    }

    /**
     * Returns the live list, so changes made through it are not saved until a later add or remove
     * writes the list.
     */
    public List<String> getAppList() {
        return appList;
    }

    public boolean isWhiteApp(String appPckName) {
        if (appList == null) {
            return false;
        } else {
            return appList.contains(appPckName);
        }
    }

    public void removeApp(String packageName) {
        if (appList != null) {
            if (appList.contains(packageName)) {
                // List.remove(Object) drops the first equal entry; addApp never adds a duplicate.
                appList.remove(packageName);
                saveAppList();
            }
        }
    }
}
