package app.adapter;

import app.provider.GridProviderFactory;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public final class ProviderListAdapter extends StkProviderMultiAdapter {
    public boolean enabled;

    {
        // Registered in an instance initializer, so every constructor gets the grid provider.
        addItemProvider(new GridProviderFactory(this, 3));
    }
}
