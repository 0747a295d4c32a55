package app.foreground;

import android.view.View;

import app.lockscreen.ui.LockScreenFloatView;
import app.lockscreen.ui.MultiTypeAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valtaza.playphone.lib.data.ThemeBean;

/**
 * Item-click listener of the lock screen's theme panel: the clicked theme becomes the theme of
 * this lock session and its layout is shown at once. kind is the value the lock screen builds it
 * with (4) and changes nothing.
 */
public final class ThemeItemClickListener implements OnItemClickListener {
    public final LockScreenFloatView floatView;
    public final MultiTypeAdapter adapter;
    public final int kind;

    public ThemeItemClickListener(LockScreenFloatView floatView, MultiTypeAdapter adapter, int kind) {
        this.floatView = floatView;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        Object item = baseQuickAdapter.getItem(position);
        if (!(item instanceof ThemeBean)) {
            return;
        }
        ThemeBean theme = (ThemeBean) item;
        floatView.theme = theme;
        floatView.showThemeView(theme.themeId);
    }
}
