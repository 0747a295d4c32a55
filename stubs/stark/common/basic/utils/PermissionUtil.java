package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;

/** Replacement for the stark framework's PermissionUtil. */
public final class PermissionUtil {
    private PermissionUtil() {
    }

    /** Whether this app has usage access (AppOps GET_USAGE_STATS). */
    @SuppressWarnings("deprecation")
    public static boolean hasUsageStatsPermission() {
        Context context = Utils.getApp();
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        String pkg = context.getPackageName();
        int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? ops.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), pkg)
                : ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), pkg);
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /** Opens the usage-access settings screen; the result comes back with requestCode. */
    public static void reqUsageStatsPermission(Activity activity, int requestCode) {
        try {
            activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w("PermissionUtil", "no usage access settings screen", e);
        }
    }

    /** Same as {@link #reqUsageStatsPermission(Activity, int)}, with the result going to the fragment. */
    @SuppressWarnings("deprecation")
    public static void reqUsageStatsPermission(Fragment fragment, int requestCode) {
        try {
            fragment.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w("PermissionUtil", "no usage access settings screen", e);
        }
    }
}
