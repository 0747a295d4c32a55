package C;

/**
 * CameraX's SurfaceSorter under its obfuscated name; CodecComparator kind 1 holds it and does its ordering.
 */
public final class a_2 {
}
