/*
 * Hour-and-minute picker dialog used for durations, intervals and a lock time, chosen by
 * currentType. initView fills both pickers starting at the current clock time and labels them;
 * confirm checks the zero case for the first two types, dismisses, and hands the raw hour and
 * minute values to the TimeSelectListener, while cancel only dismisses.
 */
package flc.ast.dialog;

import flc.ast.R;
import android.content.Context;
import android.view.View;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;

import app.binding.AbsPickerBinding;

import stark.common.basic.base.BaseSmartDialog;

public class SelectTimeDialog extends BaseSmartDialog<AbsPickerBinding> implements View.OnClickListener {

    /**
     * 1 selects duration, 2 interval and 3 lock time; it is read by initView for the labels and
     * again on confirm for the zero check.
     */
    private int currentType;
    private TimeSelectListener listener;

    public SelectTimeDialog(Context context) {
        super(context);
    }

    private void initTime() {
        // Pickers open at the current time, so at 14:05 they show 14 and 5, which for a duration
        // type means 14 hours 5 minutes by default.
        GregorianCalendar gregorianCalendar = (GregorianCalendar) Calendar.getInstance();
        int hour = gregorianCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = gregorianCalendar.get(Calendar.MINUTE);
        setData(this.mDataBinding.firstPicker, 0, 23, hour % 24);
        setData(this.mDataBinding.secondPicker, 0, 59, minute);
    }

    /**
     * Applies range then value to one picker; hours use 0 to 23 and minutes 0 to 59.
     */
    private void setData(NumberPickerView numberPickerView, int minValue, int maxValue, int value) {
        numberPickerView.setMinValue(minValue);
        numberPickerView.setMaxValue(maxValue);
        numberPickerView.setValue(value);
    }

    @Override
    public void initView(View view) {
        initTime();
        this.mDataBinding.startText.setOnClickListener(this);
        this.mDataBinding.endText.setOnClickListener(this);
        // Types 1 to 3 differ only in the title and all label the pickers hours and minutes; any
        // other type sets no title or hints.
        switch (this.currentType) {
            case 1:
                this.mDataBinding.labelText.setText(R.string.select_duration_title);
                this.mDataBinding.firstPicker.setHintText(getContext().getString(R.string.hours));
                this.mDataBinding.secondPicker.setHintText(getContext().getString(R.string.minutes));
                return;
            case 2:
                this.mDataBinding.labelText.setText(R.string.select_interval_title);
                this.mDataBinding.firstPicker.setHintText(getContext().getString(R.string.hours));
                this.mDataBinding.secondPicker.setHintText(getContext().getString(R.string.minutes));
                return;
            case 3:
                this.mDataBinding.labelText.setText(R.string.select_lock_time_title);
                this.mDataBinding.firstPicker.setHintText(getContext().getString(R.string.hours));
                this.mDataBinding.secondPicker.setHintText(getContext().getString(R.string.minutes));
                return;
            default:
                return;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvSelectTimeConfirm) {
            int currentType = this.currentType;
            // A zero duration is rejected for types 1 and 2
            if (currentType != 1) {
                if (currentType == 2) {
                    if (this.mDataBinding.firstPicker.getValue() == 0 && this.mDataBinding.secondPicker.getValue() == 0) {
                        ToastUtils.showShort(R.string.interval_zero_tip);
                        return;
                    }
                }
            } else if (this.mDataBinding.firstPicker.getValue() == 0 && this.mDataBinding.secondPicker.getValue() == 0) {
                ToastUtils.showShort(R.string.duration_zero_tip);
                return;
            }
            // The dialog closes before the listener runs, also when no listener is set.
            dismiss();
            TimeSelectListener timeSelectListener = this.listener;
            if (timeSelectListener != null) {
                // Values are passed unconverted: 1 hour 30 minutes arrives as (1, 30).
                timeSelectListener.onTimeSelected(this.mDataBinding.firstPicker.getValue(), this.mDataBinding.secondPicker.getValue());
            }
        } else if (id == R.id.tvSelectTimeCancel) {
            dismiss();
        }
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    public void setListener(TimeSelectListener timeSelectListener) {
        this.listener = timeSelectListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_time;
    }

}
