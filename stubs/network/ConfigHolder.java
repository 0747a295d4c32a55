package network;

import android.content.Context;

/**
 * Lottie's NetworkCache (the default cache-directory provider) under the name CallbackHandler uses: the context
 * whose cache directory holds the network cache.
 */
public class ConfigHolder {
    public final Context context;

    public ConfigHolder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
