package v;

/**
 * A CameraX core-impl entry under the obfuscated name CallbackAdapter uses: b() returns the u.O_2 it holds
 * (may be null).
 */
public final class B_2 {
    private final u.O_2 value;

    public B_2(u.O_2 value) {
        this.value = value;
    }

    public u.O_2 b() {
        return value;
    }
}
