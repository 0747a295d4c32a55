/*
 * Passes 1 to the StkProviderMultiAdapter constructor and registers one MultiTypeItemProvider
 * built with 9.
 */
package app.adapter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import app.lockscreen.ui.MultiTypeItemProvider;

public final class WhiteListAdapter extends StkProviderMultiAdapter {
    public WhiteListAdapter() {
        super(1);
        addItemProvider(new MultiTypeItemProvider(9));
    }
}
