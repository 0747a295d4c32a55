/*
 * Dialog showing the lock-type selection layout; initView wires nothing, and the binding is
 * exposed through getBinding for outside use.
 */
package flc.ast.dialog;

import flc.ast.R;
import android.content.Context;
import android.view.View;

import app.binding.AbsRadioTextBinding;

import stark.common.basic.base.BaseSmartDialog;

public class SelLockTypeDialog extends BaseSmartDialog<AbsRadioTextBinding> {

    public SelLockTypeDialog(Context context) {
        super(context);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        // Inverts the base class's default for closing on an outside touch.
        return !super.canceledOnTouchOutside();
    }

    public AbsRadioTextBinding getBinding() {
        return this.mDataBinding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sel_lock_type;
    }

    @Override
    public void initView(View view) {
    }

}
