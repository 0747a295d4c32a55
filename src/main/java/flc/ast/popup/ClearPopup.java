/*
 * Bottom popup asking whether to clear cast records. Its tip text is the entry of
 * R.array.cast_record_tab_arr at position. The cancel and confirm views each hand this popup to
 * ClearPopupListener, with codes 0 and 1.
 */
package flc.ast.popup;

import flc.ast.R;
import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;

import app.binding.TopBarBindingBase;

import app.popup.click.ClearCallback;
import app.popup.click.ClearPopupListener;

public class ClearPopup extends BottomPopupView {

    /**
     * Must be set before onCreate runs and must be a valid index into cast_record_tab_arr,
     * otherwise getTips throws ArrayIndexOutOfBoundsException.
     */
    public int position;
    public ClearCallback listener;

    public ClearPopup(Context context) {
        super(context);
    }

    public void setListener(ClearCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_clear;
    }

    private String getTips() {
        return getContext().getResources().getStringArray(R.array.cast_record_tab_arr)[position];
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        TopBarBindingBase binding = DataBindingUtil.bind(getPopupImplView());
        binding.tipsText.setText(getTips());
        binding.cancelView.setOnClickListener(new ClearPopupListener(this, 0));
        binding.confirmView.setOnClickListener(new ClearPopupListener(this, 1));
    }
}
