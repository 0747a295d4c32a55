/*
 * Registers a single SelectableItemProvider, built with this adapter and 4, and exposes a public
 * selectable flag.
 */
package app.adapter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import app.provider.SelectableItemProvider;

public final class MediaProviderAdapter extends StkProviderMultiAdapter {
    public MediaProviderAdapter() {
        addItemProvider(new SelectableItemProvider(this, 4));
    }

    public boolean selectable;
}
