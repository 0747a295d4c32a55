package click;

import android.view.View;

import flc.ast.fragment.TimeControlFragment;

/**
 * Click handler of a dialog button, chosen by kind. Kind 10, target {@link TimeControlFragment}: the
 * "grant" button of the missing-usage-access dialog asks for usage access.
 */
public class UsageAccessClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public UsageAccessClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 10) {
            TimeControlFragment.invokeGrantUsageStatsPermission((TimeControlFragment) target, v);
        }
    }
}
