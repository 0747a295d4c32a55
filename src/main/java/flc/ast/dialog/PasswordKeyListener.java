package flc.ast.dialog;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.binding.FormBinding;

/**
 * Key listener of the four digit fields of {@link PasswordDialog}: DEL pressed in an empty field moves
 * the focus back to the previous field and clears it, so the user can erase the entry digit by digit.
 */
public class PasswordKeyListener implements View.OnKeyListener {

    public final PasswordDialog dialog;

    public PasswordKeyListener(PasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        FormBinding binding = dialog.mDataBinding;
        if (binding == null) {
            return false;
        }
        EditText[] fields = {binding.firstInput, binding.secondInput, binding.thirdInput, binding.fourthInput};
        for (int i = 1; i < fields.length; i++) {
            if (fields[i] == v && fields[i].getText().length() == 0) {
                fields[i - 1].requestFocus();
                fields[i - 1].setText("");
                return true;
            }
        }
        return false;
    }
}
