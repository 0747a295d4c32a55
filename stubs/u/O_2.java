package u;

/**
 * A CameraX core type under the obfuscated name CallbackAdapter uses; only collected, so no member is
 * declared.
 */
public final class O_2 {
}
