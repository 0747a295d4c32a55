package messaging;

import android.os.Handler;
import android.os.Message;

/**
 * The unidentified library Handler.Callback that CallbackHandler's default constructor makes for itself, under the
 * name it uses: it keeps its owner (a CallbackHandler, typed Object because CallbackHandler is not yet in the
 * build) and handles no message itself, so each goes on to the Handler.
 */
public final class MessageCallback implements Handler.Callback {
    public final Object owner;

    public MessageCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
