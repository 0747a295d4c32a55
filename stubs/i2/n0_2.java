package i2;

import java.util.List;

/**
 * ExoPlayer's Player.Listener under the obfuscated name CallbackAdapter uses; like the library's, every event
 * method does nothing unless overridden.
 */
public interface n0_2 {
    default void onMediaMetadataChanged(Z_2 mediaMetadata) {
    }

    default void onCues(List cues) {
    }

    default void onCues(X2.c_2 cueGroup) {
    }

    default void onMetadata(C2.c_2 metadata) {
    }

    default void onDeviceInfoChanged(m_2 deviceInfo) {
    }

    default void onVideoSizeChanged(m3.t_2 videoSize) {
    }
}
