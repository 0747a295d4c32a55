package observable;

import android.net.ConnectivityManager;

import java.util.HashMap;

import observation.ObserverWrapper;

/**
 * Two library types under the one name MultiHandler uses (the app.foreground/usage types of this simple name are
 * other things). As a CameraX LiveDataObservable (a camera's state observable) it keeps observers, the map of
 * observer to its registration. getInstance() is WifiUtils' DisconnectCallbackHolder: stop() unregisters the
 * Android Q network callback it holds, if any.
 */
public class ForegroundCandidate {
    private static ForegroundCandidate instance;

    public final HashMap<Object, ObserverWrapper> observers = new HashMap<>();

    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;

    public static synchronized ForegroundCandidate getInstance() {
        if (instance == null) {
            instance = new ForegroundCandidate();
        }
        return instance;
    }

    public void stop() {
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        networkCallback = null;
    }
}
