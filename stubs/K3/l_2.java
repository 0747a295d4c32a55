package K3;

import com.google.common.base.Supplier;

/**
 * Guava's Supplier under the obfuscated name CallbackAdapter implements; it is the served Supplier (get()).
 */
public interface l_2<T> extends Supplier<T> {
}
