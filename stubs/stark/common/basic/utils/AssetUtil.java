package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Replacement for the stark framework's AssetUtil. */
public final class AssetUtil {
    private AssetUtil() {
    }

    /** The UTF-8 text of an asset file, or null if it cannot be read. */
    public static String readFile2Str(String assetPath) {
        try (InputStream in = Utils.getApp().getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            IOUtil.copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
