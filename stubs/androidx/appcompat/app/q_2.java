package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * AppCompat's AppCompatDelegateImpl (its menu-panel side) under the obfuscated name MultiHandler and
 * CallbackHandler use: e_4 is the window, E the panels by feature id, y whether there is an action bar, J whether
 * the delegate is destroyed. o closes the action menu, p closes a panel, n reports a closed panel, each to the
 * window callback (feature 108 is the support action bar).
 */
public class q_2 {
    public Window e_4;
    public p_2[] E;
    public boolean y;
    public boolean J;
    private boolean closingActionMenu;

    public q_2(Window window) {
        this.e_4 = window;
    }

    /** checkCloseActionMenu: tells the window callback the action-bar menu closed, once at a time. */
    public void o(MenuBuilder menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        Window.Callback callback = e_4.getCallback();
        if (callback != null && !J) {
            callback.onPanelClosed(108, menu);
        }
        closingActionMenu = false;
    }

    /** closePanel: with doCallback, reports the panel's menu closed. */
    public void p(p_2 panel, boolean doCallback) {
        if (doCallback) {
            n(panel.a, panel, null);
        }
    }

    /** callOnPanelClosed: a null menu is the panel's own, the panel found by feature id when none is given. */
    public void n(int featureId, p_2 panel, Menu menu) {
        if (menu == null) {
            if (panel == null && E != null && featureId >= 0 && featureId < E.length) {
                panel = E[featureId];
            }
            if (panel != null) {
                menu = panel.h;
            }
        }
        if (J) {
            return;
        }
        Window.Callback callback = e_4.getCallback();
        if (callback != null) {
            callback.onPanelClosed(featureId, menu);
        }
    }
}
