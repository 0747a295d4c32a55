package com.king.zxing;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/**
 * Stand-in for ZXingLite's scanner viewfinder (the served zxing-lite 3.2.0 lacks it): the frame drawn over the camera preview.
 */
public class ViewfinderView extends View {
    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
