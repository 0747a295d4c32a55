package androidx.appcompat.app;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * AppCompat's AppCompatDelegateImpl.PanelFeatureState under the obfuscated name CallbackHandler uses: a is the
 * panel's window feature id, h its menu.
 */
public class p_2 {
    public final int a;
    public MenuBuilder h;

    public p_2(int featureId) {
        this.a = featureId;
    }
}
