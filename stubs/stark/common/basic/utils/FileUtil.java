package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/** Replacement for the stark framework's FileUtil. */
public final class FileUtil {
    private FileUtil() {
    }

    /**
     * Path of file {@code name} in folder {@code dir} under the app's files dir (e.g. "/work/screenRec"
     * gives files/work/screenRec/name). The folder is created; the file is not.
     */
    public static String generateFilePathByName(String dir, String name) {
        File folder = new File(Utils.getApp().getFilesDir(), dir);
        folder.mkdirs();
        return new File(folder, name).getPath();
    }
}
