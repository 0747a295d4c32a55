package d0;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * androidx.core's ContentInfoCompat.Compat under the obfuscated name ActionDispatcher implements: b = getClip(),
 * g = getFlags(), h = getWrapped(), l = getSource().
 */
public interface e_2 {
    ClipData b();

    int g();

    ContentInfo h();

    int l();
}
