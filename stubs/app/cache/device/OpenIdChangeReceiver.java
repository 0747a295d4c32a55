package app.cache.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The Meizu OpenID SDK's id-change receiver, registered by DeviceIdCache.registerOpenIdReceiver for
 * com.meizu.flyme.openid.ACTION_OPEN_ID_CHANGE. The id slots keep no values here, so a change needs no work.
 */
public final class OpenIdChangeReceiver extends BroadcastReceiver {
    public final int kind;

    public OpenIdChangeReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
