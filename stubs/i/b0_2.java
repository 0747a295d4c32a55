package i;

/**
 * An unidentified library callback interface (its package holds appcompat widget internals) under the
 * obfuscated name ActionDispatcher implements; no member of it is visible in the code.
 */
public interface b0_2 {
}
