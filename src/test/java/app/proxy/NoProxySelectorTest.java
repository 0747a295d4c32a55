/*
 * Checks that NoProxySelector.DEFAULT answers a URI with a one-element list holding
 * Proxy.NO_PROXY, and rejects a null URI with IllegalArgumentException instead of returning a
 * list.
 */
package app.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.net.Proxy;
import java.net.URI;
import java.util.Collections;

import org.junit.Test;

public class NoProxySelectorTest {
    @Test
    public void everyUriGoesDirect() {
        assertEquals(Collections.singletonList(Proxy.NO_PROXY),
                NoProxySelector.DEFAULT.select(URI.create("http://127.0.0.1:8080/file")));
    }

    @Test
    public void nullUriIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> NoProxySelector.DEFAULT.select(null));
    }
}
