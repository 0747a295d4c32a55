/*
 * Loop-count picker dialog: initView preselects the picker from the current count, confirm
 * dismisses and reports the picked index plus one, and cancel only dismisses.
 */
package flc.ast.dialog;

import flc.ast.R;
import android.content.Context;
import android.view.View;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import app.binding.PickerBinding;

import stark.common.basic.base.BaseSmartDialog;

/**
 * Picks a loop count from 1 to 9 with a picker ranging from 0 to 8, then hands it to the listener
 * (StrictModeActivity's).
 */
public class LoopCountDialog extends BaseSmartDialog<PickerBinding> implements View.OnClickListener {

    /**
     * Last count set by the caller; it is read only in initView, so setCurrentCount must run
     * before then to take effect.
     */
    private int count;
    private LoopCountListener listener;

    public LoopCountDialog(Context context) {
        super(context);
    }

    @Override
    public void initView(View view) {
        this.mDataBinding.titleText.setOnClickListener(this);
        this.mDataBinding.subtitleText.setOnClickListener(this);
        this.mDataBinding.pickerView.setMinValue(0);
        this.mDataBinding.pickerView.setMaxValue(8);
        NumberPickerView numberPickerView = this.mDataBinding.pickerView;
        int value = this.count;
        // Counts are shifted down by one to picker indexes: a count of 5 shows index 4, while 0
        // (never set) and 1 both show index 0.
        if (value != 0) {
            value--;
        }
        numberPickerView.setValue(value);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvLoopCountConfirm) {
            dismiss();
            LoopCountListener listener = this.listener;
            if (listener != null) {
                // Index back to count: index 4 gives 5 and index 0 gives 1.
                int loopCount = this.mDataBinding.pickerView.getValue() + 1;
                listener.onCount(loopCount);
            }
        } else if (id == R.id.tvLoopCountCancel) {
            dismiss();
        }
    }

    public void setCurrentCount(int count) {
        this.count = count;
    }

    public void setListener(LoopCountListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loop_count;
    }

}
