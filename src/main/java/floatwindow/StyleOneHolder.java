package floatwindow;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.valtaza.screenshot.R;

import stark.common.basic.floating.BaseFloatView;

/**
 * The STYLE_1 float control of the long screenshot: a text button at the right edge, middle of the
 * screen. Its text says what a tap does (start, or stop and save); a tap goes to {@link #listener}.
 * {@link #textView} exists from the first show on.
 */
public final class StyleOneHolder extends BaseFloatView {
    public TextView textView;
    public View.OnClickListener listener;

    @Override
    public View createContentView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.sst_float_style_one, null);
        textView = contentView.findViewById(R.id.sst_float_text);
        textView.setText(R.string.sst_start_screen_shot);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return contentView;
    }

    @Override
    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSPARENT;
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        return params;
    }
}
