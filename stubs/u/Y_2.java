package u;

/**
 * CameraX's Preview use case under its obfuscated name; only its class is compared.
 */
public final class Y_2 {
}
