package D5;

/**
 * Kotlin's kotlin.jvm.internal.Intrinsics under the obfuscated name ActionDispatcher uses: g =
 * checkNotNullParameter, handed on to the served Kotlin stdlib.
 */
public final class f {
    private f() {
    }

    public static void g(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
