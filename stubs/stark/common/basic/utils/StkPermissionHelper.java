package stark.common.basic.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Replacement for the stark framework's StkPermissionHelper. Besides real permissions it takes the
 * pseudo-permissions stark.permission.ACCESS_IMAGE_VIDEO, ACCESS_AUDIO and ACCESS_ALL_MEDIA, which
 * stand for the media read permissions of the running SDK level. Requests go through Blankj
 * PermissionUtils; a non-empty description is shown in a dialog before the system request.
 */
public final class StkPermissionHelper {
    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    private static final String ACCESS_AUDIO = "stark.permission.ACCESS_AUDIO";
    private static final String ACCESS_ALL_MEDIA = "stark.permission.ACCESS_ALL_MEDIA";

    private final String[] permissions;
    private String desc;
    private ACallback callback;

    private StkPermissionHelper(String[] permissions) {
        this.permissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    /** Text telling the user why the permissions are needed. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    /** Asks for the permissions not yet granted; the callback gets onGranted or onDenied. */
    public void request() {
        String[] real = toRealPermissions(permissions);
        if (real.length == 0) {
            if (callback != null) callback.onGranted();
            return;
        }
        PermissionUtils utils = PermissionUtils.permission(real)
                .callback((allGranted, granted, deniedForever, denied) -> {
                    if (callback == null) return;
                    if (allGranted) {
                        callback.onGranted();
                    } else {
                        callback.onDenied(!deniedForever.isEmpty());
                    }
                });
        if (!TextUtils.isEmpty(desc)) {
            utils.explain((activity, denied, shouldRequest) -> new AlertDialog.Builder(activity)
                    .setMessage(desc)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (d, w) -> shouldRequest.start(true))
                    .setNegativeButton(android.R.string.cancel, (d, w) -> {
                        // Blankj reports nothing when the request is skipped, so report it here.
                        shouldRequest.start(false);
                        if (callback != null) callback.onDenied(false);
                    })
                    .show());
        }
        utils.request();
    }

    public static boolean hasGrantMediaImgVideoPermission() {
        return PermissionUtils.isGranted(toRealPermissions(ACCESS_IMAGE_VIDEO));
    }

    public static boolean hasGrantMediaAudioPermission() {
        return PermissionUtils.isGranted(toRealPermissions(ACCESS_AUDIO));
    }

    /**
     * Maps the pseudo-permissions to READ_MEDIA_* (Android 13+) or READ_EXTERNAL_STORAGE, and drops
     * permissions that cannot be granted on this SDK level: WRITE_EXTERNAL_STORAGE from Android 10
     * on (MediaStore writes need none) and QUERY_ALL_PACKAGES before Android 11.
     */
    private static String[] toRealPermissions(String... permissions) {
        boolean media13 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        Set<String> ret = new LinkedHashSet<>();
        for (String p : permissions) {
            switch (p) {
                case ACCESS_IMAGE_VIDEO:
                    ret.addAll(media13
                            ? Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                            : Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE));
                    break;
                case ACCESS_AUDIO:
                    ret.add(media13 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE);
                    break;
                case ACCESS_ALL_MEDIA:
                    ret.addAll(media13
                            ? Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                                    Manifest.permission.READ_MEDIA_AUDIO)
                            : Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE));
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ret.add(p);
                    break;
                case Manifest.permission.QUERY_ALL_PACKAGES:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ret.add(p);
                    break;
                default:
                    ret.add(p);
            }
        }
        return ret.toArray(new String[0]);
    }

    /** Result of a request. */
    public abstract static class ACallback {
        public abstract void onGranted();

        /** By default a permanent denial opens the app's settings page so the user can grant it there. */
        public void onDenied(boolean forever) {
            if (forever) {
                PermissionUtils.launchAppDetailsSettings();
            }
        }
    }
}
