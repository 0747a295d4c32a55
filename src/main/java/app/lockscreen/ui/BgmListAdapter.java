/*
 * Adapter for the music grid that also stores selectedIndex, the highlighted position, with -1 for
 * none.
 */
package app.lockscreen.ui;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public final class BgmListAdapter extends StkProviderMultiAdapter {

    public int selectedIndex;

    public BgmListAdapter(int spanCount) {
        super(spanCount);
    }
}
