/*
 * Shows the cast page. A click on the cast entry first goes through a pay or free-use check,
 * passing a callback that holds this fragment, and a click on the phrase entry opens
 * UseSayingActivity. Repeated fast clicks are dropped before either path runs.
 */
package flc.ast.fragment;

import app.media.CallbackAdapter;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import flc.ast.R;
import app.ast.activity.UseSayingActivity;

import app.binding.AbsRelativeTextBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.FastClickUtil;

public class CastFragment extends BaseNoModelFragment<AbsRelativeTextBinding> {


    @Override
    public int onCreate() {
        return R.layout.fragment_cast;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(),mDataBinding.layout);
        mDataBinding.contentView.setOnClickListener(this);
        mDataBinding.titleView.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        // A click that FastClickUtil reports as too soon after the last one is ignored, so a
        // double tap cannot start two pay checks.
        if (FastClickUtil.isFastClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.tvCastScreen) {
            UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(getActivity(), "PLAY_4", 1, new CallbackAdapter(this, 11));
        } else if (id == R.id.ivPhraseStatement) {
            startActivity(UseSayingActivity.class);
        }
    }

    // Called from the pay callback
    public static void runCastSettingsAction(CastFragment fragment, boolean openSettings) {
        // This bridge is static and takes the fragment as an argument, so a callback object
        // holding only a fragment reference can reach the private openCastSettings.
        fragment.openCastSettings(openSettings);
    }

    private void openCastSettings(boolean openSettings) {
        // Each call starts the system cast settings screen whatever flag is passed.
        Intent intent = new Intent(Settings.ACTION_CAST_SETTINGS);
        startActivity(intent);
    }

    @Override
    public int getPageType() {
        return 3;
    }
}
