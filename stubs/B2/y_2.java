package B2;

/**
 * ExoPlayer's MediaCodecUtil.DecoderQueryException under its obfuscated name: the codec list could not be read.
 */
public final class y_2 extends Exception {
    public y_2(Throwable cause) {
        super("Failed to query underlying media codecs", cause);
    }
}
