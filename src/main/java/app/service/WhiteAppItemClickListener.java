package app.service;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.lockscreen.ui.LockScreenFloatView;
import app.lockscreen.ui.MultiTypeAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Item-click listener of the lock screen's white-app panel: the clicked white-listed app is
 * launched and the lock screen hides; the lock goes on, and the white-app watcher brings the lock
 * screen back when another app comes to the front. An app without a launcher entry leaves the
 * lock screen as it is. kind and flag are the values the lock screen builds it with (5, false)
 * and change nothing.
 */
public final class WhiteAppItemClickListener implements OnItemClickListener {
    public final LockScreenFloatView floatView;
    public final MultiTypeAdapter adapter;
    public final int kind;
    public final boolean flag;

    public WhiteAppItemClickListener(LockScreenFloatView floatView, MultiTypeAdapter adapter, int kind, boolean flag) {
        this.floatView = floatView;
        this.adapter = adapter;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        Object item = baseQuickAdapter.getItem(position);
        if (!(item instanceof String)) {
            return;
        }
        Context context = LockScreenFloatView.contextOf(floatView);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage((String) item);
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        floatView.hide();
    }
}
