package network;

import android.content.Context;

/**
 * Lottie's NetworkCache (the default cache-directory provider), as far as CallbackHandler uses it: the context
 * whose cache directory holds the network cache.
 */
public class NetworkCache {
    public final Context context;

    public NetworkCache(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
