package listener;

import android.view.View;

import app.ast.activity.SelThemeActivity;

/**
 * Click listener of SelThemeActivity's back view (kind 8): goes back, returning the chosen picture.
 */
public final class ThemeClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ThemeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        SelThemeActivity.performBackClick((SelThemeActivity) target, v);
    }
}
