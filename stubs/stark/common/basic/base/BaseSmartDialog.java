package stark.common.basic.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Replacement for the stark framework's BaseSmartDialog: a dialog whose content is the data-binding
 * layout of {@link #getLayoutId()}. The layout is inflated when the dialog is first shown (so setters
 * called between the constructor and show() are seen by {@link #initView(View)}), bound into
 * {@link #mDataBinding}, and handed to initView. Touches outside close it when
 * {@link #canceledOnTouchOutside()} says so.
 */
public abstract class BaseSmartDialog<DB extends ViewDataBinding> extends Dialog {

    /** Public: read from outside the dialog's package. Null until the dialog is first shown. */
    public DB mDataBinding;

    public BaseSmartDialog(Context context) {
        super(context);
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);

    /** Whether a touch outside the dialog closes it; false unless a dialog says otherwise. */
    public boolean canceledOnTouchOutside() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        View root = mDataBinding.getRoot();
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(canceledOnTouchOutside());
        initView(root);
    }
}
