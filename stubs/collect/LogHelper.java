package collect;

/**
 * Guava's CollectPreconditions.checkEntryNotNull (package-private in Guava) under the name CallbackHandler uses:
 * a null key or value of a map entry throws NullPointerException with Guava's message.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
