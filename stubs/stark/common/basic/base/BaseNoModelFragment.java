package stark.common.basic.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Replacement for the stark framework's BaseNoModelFragment: a fragment whose view is the data-binding
 * layout named by {@link #onCreate()}. After the view is made it runs {@link #initView()} then
 * {@link #initData()}. As a click listener it drops a click that follows the previous one on this page
 * within {@link #MIN_CLICK_INTERVAL} ms and passes the rest to {@link #onClickCallback(View)}; as a BRVAH
 * item-click listener it passes to {@link #onItemClickCallback}.
 * <p>The repeat check is this page's own, not the shared FastClickUtil: callbacks that ask FastClickUtil
 * again themselves (CastFragment) would otherwise be told every click is a repeat.
 */
public abstract class BaseNoModelFragment<DB extends ViewDataBinding> extends Fragment
        implements View.OnClickListener, OnItemClickListener {

    /** Public: other classes read them from outside the fragment's package. */
    public DB mDataBinding;
    public Context mContext;
    public FragmentActivity mActivity;

    static final long MIN_CLICK_INTERVAL = 500;
    private long mLastClickTime = -1;

    /** The layout id of this page. */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = requireContext();
        mActivity = requireActivity();
        mDataBinding = DataBindingUtil.inflate(inflater, onCreate(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (mLastClickTime >= 0 && now - mLastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        mLastClickTime = now;
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    /** Which page of the app this is; 0 unless a page says otherwise. */
    public int getPageType() {
        return 0;
    }
}
