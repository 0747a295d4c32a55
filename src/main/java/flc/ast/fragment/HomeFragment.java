package flc.ast.fragment;

import app.media.CallbackAdapter;

import android.view.View;

import flc.ast.R;
import flc.ast.fragment.cast.CastScreenFragment;
import app.ast.activity.CastRecordActivity;
import app.ast.activity.FuncActivity;

import app.binding.GridLayoutBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.usersys.UserSysEventProxy;

/**
 * The home page: cast photos, videos or audio, the cast history, and the receiver dialog. The entries go
 * through the PLAY_1 pay event; the entry chosen opens when the pay callback answers.
 */
public class HomeFragment extends BaseNoModelFragment<GridLayoutBinding> {
    /** The entry waiting for the pay answer: 1 photos, 2 videos, 3 audio (FuncActivity types), 4 history. */
    private int pendingEntry;

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rowOne);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.rowTwo);
        mDataBinding.icon.setOnClickListener(this);
        mDataBinding.layoutOne.setOnClickListener(this);
        mDataBinding.layoutTwo.setOnClickListener(this);
        mDataBinding.layoutThree.setOnClickListener(this);
        mDataBinding.layoutFour.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivHomeIcon) {
            new CastScreenFragment().show(getChildFragmentManager(), "view");
            return;
        }
        if (id == R.id.llHomeOne) {
            pendingEntry = 1;
        } else if (id == R.id.llHomeTwo) {
            pendingEntry = 2;
        } else if (id == R.id.llHomeThree) {
            pendingEntry = 3;
        } else if (id == R.id.llHomeFour) {
            pendingEntry = 4;
        } else {
            return;
        }
        UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(getActivity(), "PLAY_1", 1, new CallbackAdapter(this, 0));
    }

    // Called from the pay callback
    public static void handlePayResult(HomeFragment fragment, boolean paid) {
        if (fragment.pendingEntry == 4) {
            fragment.startActivity(CastRecordActivity.class);
        } else if (fragment.pendingEntry > 0) {
            FuncActivity.start(fragment.mContext, fragment.pendingEntry);
        }
    }

    @Override
    public int getPageType() {
        return 1;
    }
}
