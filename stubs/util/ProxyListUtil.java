package util;

import java.net.Proxy;
import java.util.Collections;
import java.util.List;

/**
 * Replacement for the outside helper that NoProxySelector calls: wraps one proxy into the list that
 * ProxySelector.select returns.
 */
public final class ProxyListUtil {
    private ProxyListUtil() {
    }

    public static List<Proxy> wrap(Proxy proxy) {
        return Collections.singletonList(proxy);
    }
}
