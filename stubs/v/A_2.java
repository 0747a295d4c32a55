package v;

/**
 * A CameraX core-impl consumer interface under the obfuscated name CallbackAdapter implements: p(entry) takes
 * each v.B_2.
 */
public interface A_2 {
    void p(B_2 entry);
}
