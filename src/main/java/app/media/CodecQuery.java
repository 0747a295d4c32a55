/*
 * Declares queries over an indexed codec list: the number of codecs, each codec's info by index,
 * plain and secure format support, and a software-only flag.
 */
package app.media;

import android.media.MediaCodecInfo;

public interface CodecQuery {
    MediaCodecInfo getCodecInfoAt(int index);

    int getCodecCount();

    boolean isSoftwareOnly();

    boolean supportsFormat(String type, MediaCodecInfo.CodecCapabilities capabilities);

    boolean supportsSecureFormat(String name, String type, MediaCodecInfo.CodecCapabilities capabilities);
}
