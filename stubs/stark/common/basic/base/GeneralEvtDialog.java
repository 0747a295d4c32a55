package stark.common.basic.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Replacement for the stark framework's GeneralEvtDialog: a prompt with an optional title, a message and
 * two buttons. Either button closes the dialog and then runs its listener, if one was given. Buttons
 * without a text of their own read the platform's Cancel (left) and OK (right).
 */
public class GeneralEvtDialog extends Dialog {

    private final Builder mBuilder;

    GeneralEvtDialog(Builder builder) {
        super(builder.context);
        mBuilder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);

        if (!TextUtils.isEmpty(mBuilder.title)) {
            TextView title = new TextView(context);
            title.setText(mBuilder.title);
            title.setTextSize(18);
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 0, 0, pad / 2);
            root.addView(title);
        }
        TextView content = new TextView(context);
        content.setText(mBuilder.content);
        content.setTextSize(15);
        root.addView(content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, pad, 0, 0);
        buttons.addView(button(context, mBuilder.leftBtnText, android.R.string.cancel, mBuilder.leftBtnListener),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button(context, mBuilder.rightBtnText, android.R.string.ok, mBuilder.rightBtnListener),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private Button button(Context context, String text, int defText, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(TextUtils.isEmpty(text) ? context.getString(defText) : text);
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return button;
    }

    public static class Builder {
        final Context context;
        String title;
        String content;
        String leftBtnText;
        String rightBtnText;
        View.OnClickListener leftBtnListener;
        View.OnClickListener rightBtnListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder leftBtnText(String text) {
            this.leftBtnText = text;
            return this;
        }

        public Builder rightBtnText(String text) {
            this.rightBtnText = text;
            return this;
        }

        public Builder leftBtnListener(View.OnClickListener listener) {
            this.leftBtnListener = listener;
            return this;
        }

        public Builder rightBtnListener(View.OnClickListener listener) {
            this.rightBtnListener = listener;
            return this;
        }

        public GeneralEvtDialog build() {
            return new GeneralEvtDialog(this);
        }
    }
}
