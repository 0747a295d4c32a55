package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * AppCompat's MenuBuilder under the name CallbackHandler uses (shared.SupportMenuBuilder, MultiHandler's name for
 * the same type, extends this one). It is appcompat's MenuBuilder; getRootMenu returns the menu at the top of a
 * submenu chain, which for this menu is itself.
 */
public class SupportMenuBuilder extends MenuBuilder {
    public SupportMenuBuilder(Context context) {
        super(context);
    }

    @Override
    public SupportMenuBuilder getRootMenu() {
        return this;
    }
}
