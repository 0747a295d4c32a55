package stark.common.basic.utils;

/** Replacement for the stark framework's AssertUtil. */
public final class AssertUtil {
    private AssertUtil() {
    }

    /** Throws a NullPointerException with the given message when obj is null. */
    public static void assertForNull(Object obj, String msg) {
        if (obj == null) {
            throw new NullPointerException(msg);
        }
    }
}
