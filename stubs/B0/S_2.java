package B0;

import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2's PageAwareAccessibilityProvider under the obfuscated name ActionDispatcher uses; d is the pager
 * it serves.
 */
public final class S_2 {
    public final ViewPager2 d;

    public S_2(ViewPager2 pager) {
        this.d = pager;
    }
}
