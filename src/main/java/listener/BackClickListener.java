package listener;

import android.app.Activity;
import android.view.View;

/**
 * Click listener of a screen's back view, by kind: 13 (ResultPictureActivity) and 14 (ResultVideoActivity)
 * go back (the target activity's onBackPressed).
 */
public final class BackClickListener implements View.OnClickListener {

    public final Activity target;
    public final int kind;

    public BackClickListener(Activity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        target.onBackPressed();
    }
}
