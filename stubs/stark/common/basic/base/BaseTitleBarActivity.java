package stark.common.basic.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * Replacement for the stark framework's BaseTitleBarActivity: an activity whose content is the
 * data-binding layout of {@link #onCreate()}, bound into {@link #mDataBinding}; then {@link #initView()}
 * and {@link #initData()} run. initView connects the page's {@link #getTitleBar()}: its title shows the
 * activity title, its left view goes back and its right view calls {@link #onRightClick(View)}.
 * {@link #showDialog(String)} / {@link #dismissDialog()} show and close a modal loading message.
 */
public abstract class BaseTitleBarActivity<DB extends ViewDataBinding> extends AppCompatActivity {

    /** Public: read from outside the activity's package. */
    public DB mDataBinding;
    public Context mContext;
    private Dialog mLoadingDialog;

    /** The layout id of this page. */
    public abstract int onCreate();

    public abstract void initData();

    /** The page's title bar, or null if it has none. */
    public TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    public void initView() {
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setTitle(getTitle());
            titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View view) {
                    onBackPressed();
                }

                @Override
                public void onTitleClick(View view) {
                }

                @Override
                public void onRightClick(View view) {
                    BaseTitleBarActivity.this.onRightClick(view);
                }
            });
        }
    }

    /** A click on the title bar's right view. */
    public void onRightClick(View v) {
    }

    /** Shows a modal loading message, replacing the one already shown. */
    public void showDialog(String msg) {
        dismissDialog();
        mLoadingDialog = showLoadingDialog(this, msg);
    }

    /** Shows and returns a modal, uncancelable dialog with a spinner and msg. */
    public static Dialog showLoadingDialog(Context context, String msg) {
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setPadding(pad, pad, pad, pad);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setPadding(pad, 0, 0, 0);
        box.addView(text);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public void dismissDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }
}
