package com.valtaza.apkextract.lib.model;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The APK extract module's helpers: the installed apps the user installed, and a uri for an APK file.
 */
public final class AeUtil {

    private AeUtil() {
    }

    /** The package names of the installed apps that are not system apps (updated system apps excluded). */
    public static List<String> getNoSystemInstalledPackageNames() {
        List<String> names = new ArrayList<>();
        PackageManager pm = Utils.getApp().getPackageManager();
        List<PackageInfo> packages;
        try {
            packages = pm.getInstalledPackages(0);
        } catch (RuntimeException e) {
            return names;
        }
        for (PackageInfo info : packages) {
            ApplicationInfo app = info.applicationInfo;
            if (app == null) {
                continue;
            }
            boolean system = (app.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
            if (!system) {
                names.add(info.packageName);
            }
        }
        return names;
    }

    /** A file:// uri of the file. */
    public static Uri file2Uri(File file) {
        return Uri.fromFile(file);
    }
}
