/*
 * Two-pass dialog that sets a password and then starts a supervision lock. The four inputs share
 * one text watcher and one key listener; each confirm joins them, the first complete entry is
 * remembered and the fields cleared, and a matching second entry is saved in SPUtils and turned
 * into a LockTask that is stored and started for the duration given by setStartDuration.
 */
package flc.ast.dialog;

import flc.ast.R;
import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valtaza.playphone.lib.LockService;
import com.valtaza.playphone.lib.db.LockTask;
import com.valtaza.playphone.lib.db.LockTaskDbHelper;
import com.valtaza.playphone.lib.db.LockType;

import app.binding.FormBinding;

import watcher.PasswordTextWatcher;

import stark.common.basic.base.BaseSmartDialog;

public class PasswordDialog extends BaseSmartDialog<FormBinding> implements View.OnClickListener {

    /**
     * Lock length for the task created on a confirmed password; stays 0 unless setStartDuration is
     * called first.
     */
    private long duration;
    /**
     * First accepted entry; empty means the next confirm is the first pass.
     */
    private String firstPassword;

    TextWatcher textWatcher = new PasswordTextWatcher(this, 2);
    View.OnKeyListener onKeyListener = new PasswordKeyListener(this);

    public PasswordDialog(Context context) {
        super(context);
    }

    /**
     * Joins the four inputs in order, so 1, 2, 3 and 4 give 1234.
     */
    private StringBuilder getValue() {
        return new StringBuilder()
                .append(this.mDataBinding.firstInput.getText().toString())
                .append(this.mDataBinding.secondInput.getText().toString())
                .append(this.mDataBinding.thirdInput.getText().toString())
                .append(this.mDataBinding.fourthInput.getText().toString());
    }

    /**
     * Clears the inputs from last to first, focusing each before clearing it, so focus ends on
     * firstInput ready for a new entry.
     */
    private void initPasswordControl() {
        this.mDataBinding.fourthInput.requestFocus();
        this.mDataBinding.fourthInput.setText("");
        this.mDataBinding.thirdInput.requestFocus();
        this.mDataBinding.thirdInput.setText("");
        this.mDataBinding.secondInput.requestFocus();
        this.mDataBinding.secondInput.setText("");
        this.mDataBinding.firstInput.requestFocus();
        this.mDataBinding.firstInput.setText("");
    }

    @Override
    public void initView(View view) {
        this.firstPassword = "";
        this.mDataBinding.labelText.setOnClickListener(this);
        this.mDataBinding.firstInput.addTextChangedListener(this.textWatcher);
        this.mDataBinding.secondInput.addTextChangedListener(this.textWatcher);
        this.mDataBinding.thirdInput.addTextChangedListener(this.textWatcher);
        this.mDataBinding.fourthInput.addTextChangedListener(this.textWatcher);
        this.mDataBinding.firstInput.setOnKeyListener(this.onKeyListener);
        this.mDataBinding.secondInput.setOnKeyListener(this.onKeyListener);
        this.mDataBinding.thirdInput.setOnKeyListener(this.onKeyListener);
        this.mDataBinding.fourthInput.setOnKeyListener(this.onKeyListener);
        this.mDataBinding.firstInput.setFocusable(true);
        this.mDataBinding.firstInput.setFocusableInTouchMode(true);
        this.mDataBinding.firstInput.requestFocus();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvPasswordConfirm) {
            // Fewer than four characters in total is rejected without touching the stored first
            // entry.
            if (getValue().toString().length() < 4) {
                ToastUtils.showShort(R.string.password_too_short);
                return;
            }
            this.mDataBinding.valueText.setVisibility(View.VISIBLE);
            this.mDataBinding.valueText.setText(R.string.password_enter_again);
            // The first entry is stored, the second one must confirm it
            if (TextUtils.isEmpty(this.firstPassword)) {
                this.firstPassword = getValue().toString();
                initPasswordControl();
                return;
            } else if (!getValue().toString().equals(this.firstPassword)) {
                // On a mismatch the first entry is kept, so the next attempt is compared with it
                // again.
                this.mDataBinding.valueText.setText(R.string.password_not_match);
                initPasswordControl();
                return;
            } else {
                // Stored under the passwordName key in SPUtils before the lock task is built.
                SPUtils.getInstance("").put("passwordName", getValue().toString());
                ToastUtils.showShort(R.string.password_set_success);
                dismiss();
                // The task uses the SIMPLE lock type, the supervision-mode label as its name and
                // the duration given earlier; it is inserted into the task database before
                // LockService starts it.
                LockTask lockTask = new LockTask();
                lockTask.lockType = LockType.SIMPLE;
                lockTask.name = getContext().getString(R.string.supervision_mode);
                lockTask.lockDuration = this.duration;
                LockTaskDbHelper.insert(lockTask);
                LockService.startTask(getContext(), lockTask);
            }
        }
    }

    public void setStartDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_password;
    }

}
