package B2;

import android.media.MediaFormat;

/**
 * ExoPlayer's MediaCodecAdapter.Configuration under its obfuscated name; b is the MediaFormat the codec is
 * configured with.
 */
public final class k_2 {
    public final MediaFormat b;

    public k_2(MediaFormat mediaFormat) {
        this.b = mediaFormat;
    }
}
