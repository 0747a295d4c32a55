package com.hjq.bar;

import android.view.View;

/**
 * hjq TitleBar's OnTitleBarListener: receives clicks on the bar's left view, title and right view.
 */
public interface OnTitleBarListener {
    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
