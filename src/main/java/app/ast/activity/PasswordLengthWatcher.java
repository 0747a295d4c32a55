package app.ast.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;

import app.binding.AbsEditFormBinding;
import app.binding.EditFieldsBinding;
import app.binding.LockingMachineBinding;
import app.binding.StrictModeBinding;

import flc.ast.R;
import flc.ast.dialog.LockingTimeDialog;

/**
 * Caps the length of the password field. Kinds 0, 1 and 2 allow 8 characters, and any other kind
 * allows 4.
 */
public final class PasswordLengthWatcher implements TextWatcher {
    /**
     * Set in onTextChanged, which TextWatcher always calls before afterTextChanged. The checks in
     * afterTextChanged therefore read the text as it is after the edit.
     */
    public CharSequence lastText;
    public final int kind;
    public final Object target;

    /**
     * target must match kind. 0 is GlobalSettingActivity, 1 is LockingMachineActivity, 2 is
     * StrictModeActivity, and any other value is LockingTimeDialog. A mismatch throws
     * ClassCastException in afterTextChanged.
     */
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
                int selectionStart = ((AbsEditFormBinding) activity.mDataBinding).editText.getSelectionStart();
                int selectionEnd = ((AbsEditFormBinding) activity.mDataBinding).editText.getSelectionEnd();
                // Removes the character just before the cursor, plus any selected range, and puts
                // the cursor back at 8. For example, typing a ninth digit at the end gives start
                // 9, so delete(8, 9) leaves 8 characters.
                if (lastText.length() > 8) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    ((AbsEditFormBinding) activity.mDataBinding).editText.setText(editable);
                    ((AbsEditFormBinding) activity.mDataBinding).editText.setSelection(8);
                    ToastUtils.showShort(R.string.password_max_tip);
                }
                break;
            case 1:
                LockingMachineActivity machineActivity = (LockingMachineActivity) target;
                int selectionStart2 = ((LockingMachineBinding) machineActivity.mDataBinding).editText.getSelectionStart();
                int selectionEnd2 = ((LockingMachineBinding) machineActivity.mDataBinding).editText.getSelectionEnd();
                if (lastText.length() > 8) {
                    editable.delete(selectionStart2 - 1, selectionEnd2);
                    ((LockingMachineBinding) machineActivity.mDataBinding).editText.setText(editable);
                    ((LockingMachineBinding) machineActivity.mDataBinding).editText.setSelection(8);
                    ToastUtils.showShort(R.string.password_max_tip2);
                }
                break;
            case 2:
                StrictModeActivity strictModeActivity = (StrictModeActivity) target;
                int selectionStart3 = ((StrictModeBinding) strictModeActivity.mDataBinding).etName.getSelectionStart();
                int selectionEnd3 = ((StrictModeBinding) strictModeActivity.mDataBinding).etName.getSelectionEnd();
                CharSequence str = lastText;
                if (str.length() > 8) {
                    editable.delete(selectionStart3 - 1, selectionEnd3);
                    ((StrictModeBinding) strictModeActivity.mDataBinding).etName.setText(editable);
                    EditText editText = ((StrictModeBinding) strictModeActivity.mDataBinding).etName;
                    editText.setSelection(8);
                    ToastUtils.showShort(R.string.password_max_tip2);
                    break;
                }
                break;
            default:
                LockingTimeDialog dialog = (LockingTimeDialog) target;
                int selectionStart4 = ((EditFieldsBinding) dialog.mDataBinding).editText.getSelectionStart();
                int selectionEnd4 = ((EditFieldsBinding) dialog.mDataBinding).editText.getSelectionEnd();
                // The dialog field uses a 4-character limit. A fifth character at the end is
                // removed with delete(4, 5).
                if (lastText.length() > 4) {
                    editable.delete(selectionStart4 - 1, selectionEnd4);
                    ((EditFieldsBinding) dialog.mDataBinding).editText.setText(editable);
                    ((EditFieldsBinding) dialog.mDataBinding).editText.setSelection(4);
                    ToastUtils.showShort(R.string.password_max_tip3);
                }
                break;
        }
    }

    @SuppressWarnings("UnusedParameters")
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Does nothing for every kind.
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
        // Every kind stores the same thing: the current text.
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
