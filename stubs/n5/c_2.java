package n5;

import android.view.View;

import com.hjq.bar.TitleBar;

/**
 * hjq TitleBar's OnTitleBarListener under the obfuscated name ActionDispatcher implements; it is the
 * TitleBar.OnTitleBarListener stand-in (onLeftClick, onRightClick) plus onTitleClick.
 */
public interface c_2 extends TitleBar.OnTitleBarListener {
    void onTitleClick(View view);
}
