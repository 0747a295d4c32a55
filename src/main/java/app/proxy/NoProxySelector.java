/*
 * A ProxySelector that sends every non-null URI straight through. select returns the list
 * ProxyListUtil.wrap builds from Proxy.NO_PROXY, a null URI is rejected, and connectFailed ignores
 * failures.
 */
package app.proxy;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import util.ProxyListUtil;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector DEFAULT = new NoProxySelector();

    @Override
    public final void connectFailed(URI uri, SocketAddress address, IOException e) {
    }

    @Override
    public final List select(URI uri) {
        if (uri == null) {
            throw new IllegalArgumentException("uri must not be null");
        }
        return ProxyListUtil.wrap(Proxy.NO_PROXY);
    }
}
