package stark.common.basic.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/** Replacement for the stark framework's AppUtil. */
public final class AppUtil {
    private AppUtil() {
    }

    /** Installed packages that the launcher can start. */
    public static List<PackageInfo> getPackagesWithLaunchIntent() {
        PackageManager pm = Utils.getApp().getPackageManager();
        List<PackageInfo> ret = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            if (pm.getLaunchIntentForPackage(info.packageName) != null) {
                ret.add(info);
            }
        }
        return ret;
    }
}
