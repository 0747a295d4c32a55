package o4;

/**
 * An unidentified library callback interface under the obfuscated name ActionDispatcher implements; no member
 * of it is visible in the code.
 */
public interface b_2 {
}
