package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Replacement for the hjq TitleBar (not served): a bar container with a back view on the left (child 0),
 * a centred title (child 1) and a view on the right (child 2) showing app:rightTitle. A click on the left or right
 * view goes to the listener.
 */
public class TitleBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int touch = Math.round(48 * context.getResources().getDisplayMetrics().density);
        mLeftView = new TextView(context);
        mLeftView.setText("\u2039");
        mLeftView.setTextSize(24);
        mLeftView.setGravity(Gravity.CENTER);
        mLeftView.setMinWidth(touch);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        mTitleView = new TextView(context);
        mTitleView.setTextSize(17);
        mTitleView.setGravity(Gravity.CENTER);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mRightView = new TextView(context);
        mRightView.setGravity(Gravity.CENTER);
        mRightView.setMinWidth(touch);
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        if (attrs != null) {
            // app:rightTitle, the right button's text
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{
                    context.getResources().getIdentifier("rightTitle", "attr", context.getPackageName())});
            mRightView.setText(a.getText(0));
            a.recycle();
        }
        mLeftView.setOnClickListener(v -> {
            if (mListener != null) mListener.onLeftClick(v);
        });
        mRightView.setOnClickListener(v -> {
            if (mListener != null) mListener.onRightClick(v);
        });
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }
}
