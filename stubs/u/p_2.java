package u;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A CameraX core object under the obfuscated name CallbackAdapter uses; j is the ListenableFuture it holds.
 */
public final class p_2 {
    public ListenableFuture j;

    public p_2(ListenableFuture future) {
        this.j = future;
    }
}
