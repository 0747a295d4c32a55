package h;

import android.view.MenuItem;

/**
 * appcompat's MenuBuilder.Callback under the obfuscated name ActionDispatcher implements: a =
 * onMenuItemSelected(menu, item), e = onMenuModeChange(menu).
 */
public interface m_2 {
    boolean a(o_2 menu, MenuItem item);

    void e(o_2 menu);
}
