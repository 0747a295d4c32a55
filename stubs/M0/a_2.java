package M0;

import android.net.wifi.ScanResult;

import B2.D;

/**
 * WifiUtils' TimeoutHandler under the obfuscated name ActionDispatcher uses: c = the handler the timeout is
 * posted on, e = the ScanResult being connected, f = the timeout task.
 */
public final class a_2 {
    public final D c;
    public ScanResult e;
    public final H4.a_2 f;

    public a_2(D handler, H4.a_2 task) {
        this.c = handler;
        this.f = task;
    }
}
