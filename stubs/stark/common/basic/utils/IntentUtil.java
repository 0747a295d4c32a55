package stark.common.basic.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.List;

/** Replacement for the stark framework's IntentUtil. */
public final class IntentUtil {
    private IntentUtil() {
    }

    /** Explicit intent for cls; NEW_TASK is added when context is not an Activity. */
    public static Intent getIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** Package of the app that handles the intent: the default one, else the first match; null if none. */
    public static String getPckNameByIntent(Intent intent) {
        PackageManager pm = Utils.getApp().getPackageManager();
        ResolveInfo info = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info != null && info.activityInfo != null && !"android".equals(info.activityInfo.packageName)) {
            return info.activityInfo.packageName;
        }
        // No default app: the system resolver ("android") or nothing was returned.
        List<ResolveInfo> all = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return all.isEmpty() ? null : all.get(0).activityInfo.packageName;
    }

    /** Opens a file path or content:// uri in an app that can view its MIME type. */
    public static void openDoc(Context context, String path) {
        if (path == null) return;
        try {
            Uri uri = path.startsWith("content://") ? Uri.parse(path) : UriUtils.file2Uri(new File(path));
            if (uri == null) return;
            String mime = MimeUtils.getMimeType(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mime != null ? mime : "*/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            Log.w("IntentUtil", "cannot open " + path, e);
        }
    }
}
