package u;

/**
 * CameraX's VideoCapture use case under its obfuscated name; only its class is compared.
 */
public final class n0_2 {
}
