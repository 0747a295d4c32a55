/*
 * Multi-provider list adapter that passes its int argument straight to the StkProviderMultiAdapter
 * constructor.
 */
package app.adapter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public final class MainProviderAdapter extends StkProviderMultiAdapter {
    public MainProviderAdapter(int t) {
        super(t);
    }
}
