package d0;

import androidx.core.view.WindowInsetsCompat;

/**
 * androidx.core's WindowInsetsCompat under the obfuscated name ActionDispatcher and CallbackAdapter use; it
 * wraps the served WindowInsetsCompat: d() = getSystemWindowInsetTop(), a = its Impl (a.j() = isConsumed()).
 */
public final class f0_2 {
    /** WindowInsetsCompat's Impl (its obfuscated name is not used in these files): j() = isConsumed(). */
    public static final class Impl {
        private final WindowInsetsCompat insets;

        Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        public boolean j() {
            return insets.isConsumed();
        }
    }

    public final Impl a;
    private final WindowInsetsCompat insets;

    public f0_2(WindowInsetsCompat insets) {
        this.insets = insets;
        this.a = new Impl(insets);
    }

    /** The served WindowInsetsCompat this one wraps. */
    public WindowInsetsCompat toCompat() {
        return insets;
    }

    public int d() {
        return insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f0_2 && insets.equals(((f0_2) other).insets);
    }

    @Override
    public int hashCode() {
        return insets.hashCode();
    }
}
