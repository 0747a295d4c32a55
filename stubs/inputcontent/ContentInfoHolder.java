package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * androidx.core's InputContentInfoCompat implementation (InputContentInfoCompatImpl) under the name
 * CallbackHandler's commitContent uses: the content an IME commits, handed on to androidx.core's
 * InputContentInfoCompat.
 */
public class ContentInfoHolder {
    public final InputContentInfoCompat info;

    public ContentInfoHolder(InputContentInfoCompat info) {
        this.info = info;
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    /** The platform InputContentInfo on API 25 and up, else null. */
    public Object unwrap() {
        return info.unwrap();
    }

    public void requestPermission() {
        info.requestPermission();
    }
}
