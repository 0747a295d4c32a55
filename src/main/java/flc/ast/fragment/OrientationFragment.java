/*
 * Shows a horizontal row of nine orientation icons and four toggle switches. Picking an icon marks
 * it as selected in the adapter and sets the host activity's requested orientation for that
 * position. Some picks also show a prompt toast when the stored toastKey flag is true. Each switch
 * flips its own boolean key in SPUtils and updates its selected state; three of them also relabel
 * a text view. A fifth button opens the per-app orientation screen. A broadcast receiver is
 * registered in initView and removed in onDestroyView, so it is registered only while the view
 * exists.
 */
package flc.ast.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import app.ast.activity.ScreenAppActivity;

import app.adapter.IconSelectAdapter;

import java.util.ArrayList;
import java.util.List;

import databinding.OrientationBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.BroadcastReceiverUtil;

public class OrientationFragment extends BaseNoModelFragment<OrientationBinding> {

    /**
     * Holds the icon row. The clicked position is written to selectedIndex and is also the case
     * number that clickScreenOrientation switches on.
     */
    private IconSelectAdapter mOrientationAdapter;
    /**
     * Kept as a field so the same instance is passed to both registerReceiver and
     * unregisterReceiver.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs for each broadcast that matches the filter built in initView.
            changeRotate();
        }
    };

    @Override
    public int onCreate() {
        return R.layout.fragment_orientation;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(),mDataBinding.event1Layout);
        EventStatProxy.getInstance().statEvent5(getActivity(),mDataBinding.event5Layout);
        mOrientationAdapter = new IconSelectAdapter(R.layout.item_select_orientation, 0);
        mDataBinding.rvOrientation.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvOrientation.setAdapter(mOrientationAdapter);
        mOrientationAdapter.setOnItemClickListener(this);
        // Set before setList, so the value is already in place when the nine items are first
        // bound.
        mOrientationAdapter.visibleIndex = 8;
        // The list order decides what each icon does. Position 0 shows ic_select_0 and leaves
        // orientation unspecified, and position 1 shows ic_select_6 and requests portrait.
        // Reordering getIconList therefore changes the meaning of each icon.
        mOrientationAdapter.setList(getIconList());

        mDataBinding.ivScreenOrientationApp.setOnClickListener(this);
        mDataBinding.ivProjectionScreenSwitch.setOnClickListener(this);
        mDataBinding.ivScreenOrientationSwitch.setOnClickListener(this);
        mDataBinding.ivExtendedDisplaySwitch.setOnClickListener(this);
        mDataBinding.ivLockScreenOrientationSwitch.setOnClickListener(this);

        IntentFilter filter = new IntentFilter();
        // The filter holds only this one custom action, so no other broadcast reaches the
        // receiver.
        filter.addAction("morgan.broadcast.systemReqSuccess");
        BroadcastReceiverUtil.registerReceiver(getActivity(), receiver, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView registers it again when the view is rebuilt.
        BroadcastReceiverUtil.unregisterReceiver(getActivity(), receiver);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only clicks from the orientation adapter get past this check and reach
        // clickScreenOrientation.
        if (adapter instanceof IconSelectAdapter) {
            mOrientationAdapter.selectedIndex = position;
            // The previous index is not kept, so a full refresh is used to redraw both the old and
            // the new selection.
            mOrientationAdapter.notifyDataSetChanged();

            clickScreenOrientation(position);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        boolean isChange;
        if (id == R.id.ivProjectionScreenSwitch) {
            // toastKey defaults to false when unset, as where the toasts read it. The other three
            // keys default to false too.
            boolean showToastNoti = SPUtils.getInstance("").getBoolean("toastKey", false);
            isChange = !showToastNoti;
            mDataBinding.ivProjectionScreenSwitch.setSelected(isChange);
            // The label follows the new state. An old value of true means the switch is now off
            // and shows the "no" string; an old value of false shows "yes".
            mDataBinding.tvProjectionScreen.setText(getString(showToastNoti ? R.string.screen_notification_no : R.string.screen_notification_yes));
            SPUtils.getInstance("").put("toastKey", isChange);

        } else if (id == R.id.ivExtendedDisplaySwitch) {
            // The same read, flip, select and store steps as the other switches, but no label is
            // changed here.
            boolean mirror = SPUtils.getInstance("").getBoolean("extendsKey", false);
            isChange = !mirror;
            mDataBinding.ivExtendedDisplaySwitch.setSelected(isChange);
            SPUtils.getInstance("").put("extendsKey", isChange);

        } else if (id == R.id.ivScreenOrientationSwitch) {
            boolean appOrientation = SPUtils.getInstance("").getBoolean("appOrientationKey", false);
            isChange = !appOrientation;
            mDataBinding.ivScreenOrientationSwitch.setSelected(isChange);
            // The label is chosen from the old value, so an old value of false shows
            // screen_orientation_on to match the switch that is now selected.
            mDataBinding.tvScreenOrientation.setText(getString(appOrientation ? R.string.screen_orientation_off : R.string.screen_orientation_on));
            SPUtils.getInstance("").put("appOrientationKey", isChange);

        } else if (id == R.id.ivLockScreenOrientationSwitch) {
            boolean lockOrientation = SPUtils.getInstance("").getBoolean("lockKey", false);
            isChange = !lockOrientation;
            mDataBinding.ivLockScreenOrientationSwitch.setSelected(isChange);
            mDataBinding.tvLockScreenOrientation.setText(getString(lockOrientation ? R.string.screen_rotation_off : R.string.screen_rotation_on));
            // The flipped value is stored after the views change. The next click reads it back and
            // flips it again.
            SPUtils.getInstance("").put("lockKey", isChange);

        } else if (id == R.id.ivScreenOrientationApp) {
            startActivity(ScreenAppActivity.class);

        }

    }

    /**
     * Maps positions 0 to 5 to unspecified, portrait, landscape, reverse portrait, reverse
     * landscape and behind. Positions 6 to 8 set no orientation and can only show the toast. Any
     * other position does nothing.
     */
    private void clickScreenOrientation(int orientation) {
        switch (orientation) {
            case 0:
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                // Uses the one-argument getBoolean, so the toast shows only when toastKey is
                // stored as true.
                if (SPUtils.getInstance("").getBoolean("toastKey")) {
                    ToastUtils.showShort(R.string.toast_prompt);
                }
                break;
            case 1:
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case 2:
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 3:
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                break;
            case 4:
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
            case 5:
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
                if (SPUtils.getInstance("").getBoolean("toastKey")) {
                    ToastUtils.showShort(R.string.toast_prompt);
                }
                break;
            case 6:
                if (SPUtils.getInstance("").getBoolean("toastKey")) {
                    ToastUtils.showShort(R.string.toast_prompt);
                }
                break;
            case 7:
                if (SPUtils.getInstance("").getBoolean("toastKey")) {
                    ToastUtils.showShort(R.string.toast_prompt);
                }
                break;
            case 8:
                if (SPUtils.getInstance("").getBoolean("toastKey")) {
                    ToastUtils.showShort(R.string.toast_prompt);
                }
                break;
        }
    }

    /**
     * Builds a new nine-entry list on each call, in the position order that clickScreenOrientation
     * expects.
     */
    private List<Integer> getIconList() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.ic_select_0);
        list.add(R.drawable.ic_select_6);
        list.add(R.drawable.ic_select_3);
        list.add(R.drawable.ic_select_8);
        list.add(R.drawable.ic_select_1);
        list.add(R.drawable.ic_select_7);
        list.add(R.drawable.ic_select_4);
        list.add(R.drawable.ic_select_9);
        list.add(R.drawable.ic_select_5);
        return list;
    }

    private void changeRotate() {
    }

    @Override
    public int getPageType() {
        return 4;
    }

}
