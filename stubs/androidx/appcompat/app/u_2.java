package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * AppCompat's ToolbarActionBar under the obfuscated name ActionDispatcher uses: a is its decor toolbar (whose a is
 * the toolbar; o() asks appcompat's Toolbar whether the overflow menu shows), b the window callback.
 */
public class u_2 {
    /** AppCompat's ToolbarWidgetWrapper (DecorToolbar), as far as ActionDispatcher reads it. */
    public static final class Decor {
        public final Bar a;

        public Decor(Toolbar toolbar) {
            this.a = new Bar(toolbar);
        }
    }

    /** AppCompat's Toolbar seen through its obfuscated isOverflowMenuShowing, o(). */
    public static final class Bar {
        public final Toolbar toolbar;

        public Bar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public boolean o() {
            return toolbar.isOverflowMenuShowing();
        }
    }

    public final Decor a;
    public final Window.Callback b;

    public u_2(Toolbar toolbar, Window.Callback callback) {
        this.a = new Decor(toolbar);
        this.b = callback;
    }
}
