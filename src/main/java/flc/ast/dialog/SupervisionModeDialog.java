/*
 * Confirmation dialog for supervision mode that, once confirmed, chains into a LockingTimeDialog
 * instead of calling its listener's own method.
 */
package flc.ast.dialog;

import flc.ast.R;
import android.content.Context;
import android.view.View;

import flc.ast.fragment.TimeControlFragment;

import app.binding.AbsTextBinding;

import app.delegate.CallbackHandler;

import app.handlers.MultiHandler;

import stark.common.basic.base.BaseSmartDialog;

public class SupervisionModeDialog extends BaseSmartDialog<AbsTextBinding> implements View.OnClickListener {

    /**
     * Must be a CallbackHandler whose target is a TimeControlFragment, because onClick casts both;
     * any other listener throws ClassCastException on confirm.
     */
    private SupervisionModeListener listener;

    public SupervisionModeDialog(Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        this.mDataBinding.textView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvSupervisionConfirm) {
            dismiss();
            SupervisionModeListener supervisionModeListener = this.listener;
            if (supervisionModeListener != null) {
                CallbackHandler delegate = (CallbackHandler) supervisionModeListener;
                // The locking-time dialog takes the fragment's context, type 2 for the
                // supervision-mode title, and a MultiHandler built from the same delegate with the
                // code 29 as its duration listener.
                LockingTimeDialog dialog = new LockingTimeDialog(((TimeControlFragment) delegate.target).mContext);
                dialog.setListener(new MultiHandler(delegate, 29));
                dialog.setCurrentType(2);
                dialog.show();
            }
        }
    }

    public void setListener(SupervisionModeListener supervisionModeListener) {
        this.listener = supervisionModeListener;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_supervision_mode;
    }
}
