package shared;

/**
 * AppCompat's MenuPresenter.Callback under the name MultiHandler implements (AppCompatDelegateImpl's action-menu
 * presenter callback); not observer.ContentPageBindingBase or the data-binding base of the same simple name.
 * menu.ContentPageBindingBase, CallbackHandler's name for the same callback, extends this one.
 */
public interface ContentPageBindingBase {
    void onCloseMenu(SupportMenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(SupportMenuBuilder subMenu);
}
