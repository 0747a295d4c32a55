package menu;

/**
 * AppCompat's MenuPresenter.Callback under the name CallbackHandler implements (AppCompatDelegateImpl's panel-menu
 * presenter callback). It is shared.ContentPageBindingBase, MultiHandler's name for the same callback, whose two
 * methods CallbackHandler implements under other names: closeMenuPanel is onCloseMenu, onPanelMenuOpened is
 * onOpenSubMenu.
 */
public interface ContentPageBindingBase extends shared.ContentPageBindingBase {
    void closeMenuPanel(SupportMenuBuilder menu, boolean allMenusAreClosing);

    boolean onPanelMenuOpened(SupportMenuBuilder subMenu);

    @Override
    default void onCloseMenu(shared.SupportMenuBuilder menu, boolean allMenusAreClosing) {
        closeMenuPanel(menu, allMenusAreClosing);
    }

    @Override
    default boolean onOpenSubMenu(shared.SupportMenuBuilder subMenu) {
        return onPanelMenuOpened(subMenu);
    }
}
