package p2;

/**
 * ExoPlayer's FlacStreamMetadata under the obfuscated name CallbackAdapter uses: e = sampleRate, j =
 * totalSamples.
 */
public final class n_2 {
    public final int e;
    public final long j;

    public n_2(int sampleRate, long totalSamples) {
        this.e = sampleRate;
        this.j = totalSamples;
    }
}
