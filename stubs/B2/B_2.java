package B2;

/**
 * ExoPlayer's MediaCodecUtil.ScoreProvider under its obfuscated name: a(codecInfo) scores a codec, higher first.
 */
public interface B_2 {
    int a(Object obj);
}
