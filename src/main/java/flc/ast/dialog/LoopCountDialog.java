package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import app.ast.activity.StrictModeActivity;

import app.delegate.CallbackHandler;

import app.binding.StrictModeBinding;
import app.binding.PickerBinding;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Picks a loop count from 1 to 9 with a picker ranging from 0 to 8, then writes it back to
 * StrictModeActivity.
 */
public class LoopCountDialog extends BaseSmartDialog<PickerBinding> implements View.OnClickListener {

    private int count;
    private CastScreenListener listener;

    public LoopCountDialog(Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        ((PickerBinding) this.mDataBinding).confirmButton.setOnClickListener(this);
        ((PickerBinding) this.mDataBinding).cancelButton.setOnClickListener(this);
        ((PickerBinding) this.mDataBinding).countPicker.setMinValue(0);
        ((PickerBinding) this.mDataBinding).countPicker.setMaxValue(8);
        NumberPickerView numberPickerView = ((PickerBinding) this.mDataBinding).countPicker;
        int value = this.count;
        // The picker value is count − 1, so count 3 gives 2. A count of 0 also maps to 0 and shows
        // as one loop.
        if (value != 0) {
            value--;
        }
        numberPickerView.setValue(value);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == 2131362202) {
            dismiss();
            CastScreenListener listener = this.listener;
            if (listener != null) {
                // Shifts back up by one, so picker value 8 gives 9 loops.
                int loopCount = ((PickerBinding) this.mDataBinding).countPicker.getValue() + 1;
                // Assumes the listener is a CallbackHandler whose target is a StrictModeActivity;
                // any other listener makes this cast throw.
                StrictModeActivity activity = (StrictModeActivity) ((CallbackHandler) listener).target;
                StrictModeActivity.setLoopCount(activity, loopCount);
                ((StrictModeBinding) activity.mDataBinding).loopCountText.setText(loopCount + activity.getString(2131886151));
            }
        } else if (id == 2131362678) {
            dismiss();
        }
    }

    public void setCurrentCount(int count) {
        this.count = count;
    }

    public void setListener(CastScreenListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return 2131558519;
    }

}
