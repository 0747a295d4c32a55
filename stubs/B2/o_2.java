package B2;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import i2.L_2;

/**
 * ExoPlayer's MediaCodecInfo under its obfuscated name; a is the codec name, c(format) = isFormatSupported
 * (here: the platform codec named a lists the format's sample MIME type).
 */
public final class o_2 {
    public final String a;

    public o_2(String name) {
        this.a = name;
    }

    /**
     * Whether the platform codec named {@link #a} supports format's sample MIME type. Throws y_2 when the
     * platform codec list cannot be read.
     */
    public boolean c(L_2 format) throws y_2 {
        if (format == null || format.l == null) {
            return false;
        }
        MediaCodecInfo[] infos;
        try {
            infos = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
        } catch (RuntimeException e) {
            throw new y_2(e);
        }
        for (MediaCodecInfo info : infos) {
            if (!info.getName().equals(a)) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(format.l)) {
                    return true;
                }
            }
        }
        return false;
    }
}
