package i2;

/**
 * ExoPlayer's Format under its obfuscated name; l is the sample MIME type.
 */
public final class L_2 {
    public final String l;

    public L_2(String sampleMimeType) {
        this.l = sampleMimeType;
    }

    @Override
    public String toString() {
        return "Format(" + l + ")";
    }
}
