package watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.binding.FormBinding;

import flc.ast.dialog.PasswordDialog;

/**
 * Watches the four one-digit fields of {@link PasswordDialog}: once a field holds its digit, focus
 * moves on to the next field, so the password can be typed without tapping each field. kind is
 * the value the dialog builds it with (2) and changes nothing.
 */
public final class PasswordTextWatcher implements TextWatcher {
    public final PasswordDialog dialog;
    public final int kind;

    public PasswordTextWatcher(PasswordDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null || s.length() != 1) {
            return;
        }
        FormBinding binding = dialog.mDataBinding;
        if (binding == null) {
            return;
        }
        EditText[] fields = {binding.firstInput, binding.secondInput, binding.thirdInput, binding.fourthInput};
        for (int i = 0; i < fields.length - 1; i++) {
            if (fields[i].getText() == s) {
                fields[i + 1].requestFocus();
                return;
            }
        }
    }
}
