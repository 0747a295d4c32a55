package h;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * appcompat's MenuBuilder under the obfuscated name ActionDispatcher uses; it is the served MenuBuilder.
 */
public class o_2 extends MenuBuilder {
    public o_2(Context context) {
        super(context);
    }
}
