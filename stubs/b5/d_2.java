package b5;

/**
 * The user-system library's login-result callback under the obfuscated name CallbackAdapter implements:
 * b(success).
 */
public interface d_2 {
    void b(boolean success);
}
