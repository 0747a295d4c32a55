package u;

/**
 * A CameraX core object under the obfuscated name CallbackAdapter uses; j is the ListenableFuture it holds.
 */
public final class p_2 {
    public P3.a_2 j;

    public p_2(P3.a_2 future) {
        this.j = future;
    }
}
