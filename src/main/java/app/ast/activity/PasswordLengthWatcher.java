/*
 * Limits how long a password-style field may grow. kind selects both the target and its cap: 0 is
 * the GlobalSettingActivity editText, 1 the LockingMachineActivity editText and 2 the
 * StrictModeActivity etName, each capped at 8. Any other kind is the LockingTimeDialog editText,
 * capped at 4. onTextChanged records the text in lastText, and afterTextChanged then checks its
 * length and trims an over-long edit. target is cast according to kind, so a target of the wrong
 * class throws ClassCastException.
 */
package app.ast.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.dialog.LockingTimeDialog;

public final class PasswordLengthWatcher implements TextWatcher {
    /**
     * This is null until the first onTextChanged, which Android calls before afterTextChanged for
     * each edit.
     */
    public CharSequence lastText;
    /**
     * Picks both the cast applied to target and the length cap.
     */
    public final int kind;
    /**
     * Must be an instance of the class that matches kind.
     */
    public final Object target;

    public PasswordLengthWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @SuppressWarnings("UnusedParameters")
    private void onTextChangeEnd(int start, int before, int count, CharSequence s) {
    }

    @SuppressWarnings("UnusedParameters")
    private void onTextChangeIdle(int start, int before, int count, CharSequence s) {
    }

    @SuppressWarnings("UnusedParameters")
    private void onTextChangeMiddle(int start, int before, int count, CharSequence s) {
    }

    @SuppressWarnings("UnusedParameters")
    private void onTextChangeStart(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                GlobalSettingActivity activity = (GlobalSettingActivity) target;
                int selectionStart = activity.mDataBinding.editText.getSelectionStart();
                int selectionEnd = activity.mDataBinding.editText.getSelectionEnd();
                // Typing a ninth character with the cursor at 9 gives delete(8, 9), which removes
                // that character. setSelection(8) then puts the cursor at the end of the 8 that
                // remain, and the toast explains why.
                if (lastText.length() > 8) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    activity.mDataBinding.editText.setText(editable);
                    activity.mDataBinding.editText.setSelection(8);
                    ToastUtils.showShort(R.string.password_max_tip);
                }
                break;
            case 1:
                LockingMachineActivity machineActivity = (LockingMachineActivity) target;
                int selectionStart2 = machineActivity.mDataBinding.editText.getSelectionStart();
                int selectionEnd2 = machineActivity.mDataBinding.editText.getSelectionEnd();
                // Same trimming and cap as kind 0, but with a different toast text.
                if (lastText.length() > 8) {
                    editable.delete(selectionStart2 - 1, selectionEnd2);
                    machineActivity.mDataBinding.editText.setText(editable);
                    machineActivity.mDataBinding.editText.setSelection(8);
                    ToastUtils.showShort(R.string.password_max_tip2);
                }
                break;
            case 2:
                StrictModeActivity strictModeActivity = (StrictModeActivity) target;
                int selectionStart3 = strictModeActivity.mDataBinding.etName.getSelectionStart();
                int selectionEnd3 = strictModeActivity.mDataBinding.etName.getSelectionEnd();
                // Same trimming and cap of 8, applied to etName.
                if (lastText.length() > 8) {
                    editable.delete(selectionStart3 - 1, selectionEnd3);
                    strictModeActivity.mDataBinding.etName.setText(editable);
                    strictModeActivity.mDataBinding.etName.setSelection(8);
                    ToastUtils.showShort(R.string.password_max_tip2);
                    break;
                }
                break;
            default:
                LockingTimeDialog dialog = (LockingTimeDialog) target;
                int selectionStart4 = dialog.mDataBinding.editText.getSelectionStart();
                int selectionEnd4 = dialog.mDataBinding.editText.getSelectionEnd();
                // The dialog's field is capped at 4. For example, a fifth character at the cursor
                // gives delete(4, 5), and the cursor is then set to 4.
                if (lastText.length() > 4) {
                    editable.delete(selectionStart4 - 1, selectionEnd4);
                    dialog.mDataBinding.editText.setText(editable);
                    dialog.mDataBinding.editText.setSelection(4);
                    ToastUtils.showShort(R.string.password_max_tip3);
                }
                break;
        }
    }

    @SuppressWarnings("UnusedParameters")
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No kind does anything before a change; length is judged only after it.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            default:
                break;
        }
    }


    @SuppressWarnings("UnusedParameters")
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every kind stores the new text the same way, for afterTextChanged to read.
        switch (kind) {
            case 0:
                lastText = s;
                break;
            case 1:
                lastText = s;
                break;
            case 2:
                lastText = s;
                break;
            default:
                lastText = s;
                break;
        }
    }
}
