package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/** Replacement for the stark framework's WorkPathUtil. */
public final class WorkPathUtil {
    private WorkPathUtil() {
    }

    /** A new "&lt;current ms&gt;.png" path in the work folder files/work (created if missing). */
    public static String generatePngFilePath() {
        File dir = new File(Utils.getApp().getFilesDir(), "work");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".png").getPath();
    }
}
