package connectivity;

import android.os.Build;

/**
 * WifiUtils' VersionUtils.isAndroidQOrLater under the name MultiHandler uses: true from API 29 on, where Wi-Fi
 * connections go through a network request that must be released.
 */
public final class ConnectivityChecker {
    private ConnectivityChecker() {
    }

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
