package p2;

/**
 * ExoPlayer's BinarySearchSeeker.SeekTimestampConverter under the obfuscated name CallbackAdapter implements:
 * c = timeUsToTargetTime(timeUs).
 */
public interface c_2 {
    long c(long timeUs);
}
