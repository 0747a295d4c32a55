package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

/** Replacement for the stark framework's ResUtil. */
public final class ResUtil {
    private ResUtil() {
    }

    public static String getStr(int resId) {
        return Utils.getApp().getString(resId);
    }
}
