package widget;

import android.content.Context;
import android.view.View;

/**
 * The View that androidx.core's InputConnectionCompat hands committed IME content to (its target in
 * createOnCommitContentListenerUsingPerformReceiveContent), under the name CallbackHandler's commitContent uses.
 */
public class InputReceiver extends View {
    public InputReceiver(Context context) {
        super(context);
    }
}
