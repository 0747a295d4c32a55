package d0;

import java.util.WeakHashMap;

/**
 * androidx.core's ViewCompat under the obfuscated name ActionDispatcher uses; a is its per-view
 * WeakHashMap (sViewPropertyAnimatorMap).
 */
public final class N_2 {
    public static WeakHashMap a = new WeakHashMap();

    private N_2() {
    }
}
