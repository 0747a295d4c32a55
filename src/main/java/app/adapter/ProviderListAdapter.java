/*
 * Multi-provider adapter that registers a SelectableItemProvider, passing itself and 3, as each
 * instance is created.
 */
package app.adapter;

import app.provider.SelectableItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public final class ProviderListAdapter extends StkProviderMultiAdapter {
    public boolean enabled;

    {
        addItemProvider(new SelectableItemProvider(this, 3));
    }
}
