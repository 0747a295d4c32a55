/*
 * Dialog that reads a number of minutes from a text field and reports it in milliseconds.
 * currentType, set before initView runs, picks the title; on confirm the dialog dismisses and
 * passes the converted value to the DurationListener, if one is set.
 */
package flc.ast.dialog;

import flc.ast.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.ast.activity.PasswordLengthWatcher;

import app.binding.EditFieldsBinding;

import stark.common.basic.base.BaseSmartDialog;

public class LockingTimeDialog extends BaseSmartDialog<EditFieldsBinding> implements View.OnClickListener {

    private int currentType;
    private DurationListener listener;

    public LockingTimeDialog(Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        // Type 1 shows the locking-time title and type 2 the supervision-mode title; any other
        // type keeps the layout's own text.
        switch (this.currentType) {
            case 1:
                this.mDataBinding.secondText.setText(R.string.locking_time_title);
                break;
            case 2:
                this.mDataBinding.secondText.setText(R.string.supervision_mode);
                break;
        }
        this.mDataBinding.firstText.setOnClickListener(this);
        this.mDataBinding.editText.addTextChangedListener(new PasswordLengthWatcher(this, 3));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvLockingTimeConfirm) {
            // Empty input counts as one minute
            long minutes = TextUtils.isEmpty(this.mDataBinding.editText.getText().toString()) ? 1 : Long.parseLong(this.mDataBinding.editText.getText().toString());
            // The dialog closes before the listener is called, even when no listener is set.
            dismiss();
            DurationListener durationListener = this.listener;
            if (durationListener != null) {
                // Minutes become milliseconds: 15 gives 900000, and the empty-input default of 1
                // gives 60000.
                durationListener.onDurationSet(minutes * 60000);
            }
        }
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    public void setListener(DurationListener durationListener) {
        this.listener = durationListener;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_locking_time;
    }

}
