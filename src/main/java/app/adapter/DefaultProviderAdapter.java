/*
 * Declares a multi-provider list adapter that adds nothing to StkProviderMultiAdapter.
 */
package app.adapter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public final class DefaultProviderAdapter extends StkProviderMultiAdapter {
}
