package compat;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import widget.InputReceiver;

/**
 * androidx.core's ViewCompat.performReceiveContent under the name CallbackHandler's commitContent uses: offers
 * the payload to the view's receive-content listeners, handed on to androidx.core, and returns what was not
 * consumed (null when all of it was).
 */
public final class ViewCompatHolder {
    private ViewCompatHolder() {
    }

    public static ContentPayload receiveContent(InputReceiver view, ContentPayload payload) {
        ContentInfoCompat remaining = ViewCompat.performReceiveContent(view, payload.info);
        return remaining == null ? null : new ContentPayload(remaining);
    }
}
