/*
 * Adds no members to StkProviderMultiAdapter and registers no item providers here.
 */
package app.adapter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public final class ExtraProviderAdapter extends StkProviderMultiAdapter {
}
