package P3;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Guava's ListenableFuture under the obfuscated name CallbackAdapter uses; it is the served ListenableFuture.
 */
public interface a_2<V> extends ListenableFuture<V> {
}
