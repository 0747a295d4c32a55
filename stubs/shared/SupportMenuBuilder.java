package shared;

import android.content.Context;

/**
 * AppCompat's MenuBuilder under the name MultiHandler uses; the same type as menu.SupportMenuBuilder
 * (CallbackHandler's name), which holds it all.
 */
public class SupportMenuBuilder extends menu.SupportMenuBuilder {
    public SupportMenuBuilder(Context context) {
        super(context);
    }
}
