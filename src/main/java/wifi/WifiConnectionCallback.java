package wifi;

/**
 * WifiUtils' internal WifiConnectionCallback, as app.handlers.MultiHandler implements it: the
 * hotspot connector reports here whether joining the sender's network worked. On success the
 * connector tears down its receiver and timeout and tells the app's listener; on failure it does the
 * same teardown and reports the error code (1 could not enable Wi-Fi, 2 could not scan, 3 network
 * not found, 4 authentication error, 5 timeout, 6 connection dropped at once on Android 10,
 * 7 cancelled by the user, 8 could not connect).
 */
public interface WifiConnectionCallback {
    void onConnected();

    void onConnectFailed(int errorCode);
}
