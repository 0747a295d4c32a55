package stark.common.basic.utils;

import android.view.View;
import android.widget.TextView;

/** Replacement for the stark framework's ViewUtil: null-safe view setters. */
public final class ViewUtil {
    private ViewUtil() {
    }

    public static void setViewClickListener(View view, View.OnClickListener listener) {
        if (view != null) view.setOnClickListener(listener);
    }

    public static void setViewTouchListener(View view, View.OnTouchListener listener) {
        if (view != null) view.setOnTouchListener(listener);
    }

    public static void setViewText(TextView view, CharSequence text) {
        if (view != null) view.setText(text);
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }
}
