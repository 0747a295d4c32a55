package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Replacement for the hjq TitleBar (not served): a bar container.
 */
public class TitleBar extends FrameLayout {
    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
