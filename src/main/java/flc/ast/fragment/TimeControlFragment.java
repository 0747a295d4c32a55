/*
 * Shows the total locked time in whole minutes and sends clicks to the lock, whitelist, details
 * and permission screens. The total is read from LockStats when data loads and again on every
 * resume. The locking-time and supervision dialogs open only after checkPermission finds
 * usage-stats access and then overlay permission. When either is missing, a dialog is shown whose
 * button leads to granting it. The static invoke methods give those button listeners a way to
 * reach the grant actions.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.valtaza.playphone.lib.db.LockType;
import com.valtaza.playphone.lib.LockStats;

import flc.ast.R;
import app.ast.activity.LockPhoneInfoActivity;
import app.ast.activity.LockTaskActivity;
import app.ast.activity.PermissionActivity;
import app.ast.activity.WhiteListActivity;
import flc.ast.dialog.LockingTimeDialog;
import flc.ast.dialog.SupervisionModeDialog;

import app.binding.RelativeStkLayoutBase;

import app.delegate.CallbackHandler;
import app.dispatch.ActionDispatcher;
import click.UsageAccessClickListener;
import app.lockscreen.ui.ActionClickListener;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.PermissionUtil;

public class TimeControlFragment extends BaseNoModelFragment<RelativeStkLayoutBase> {

    @Override
    public int onCreate() {
        return R.layout.fragment_time_control;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity,mDataBinding.headerLayout);
        EventStatProxy.getInstance().statEvent5(mActivity,mDataBinding.footerLayout);
        mDataBinding.avatarImage.setOnClickListener(this);
        mDataBinding.nameText.setOnClickListener(this);
        mDataBinding.timeText.setOnClickListener(this);
        mDataBinding.shareText.setOnClickListener(this);
        mDataBinding.commentText.setOnClickListener(this);
        mDataBinding.moreText.setOnClickListener(this);
        mDataBinding.contentLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The total is read here and again on each resume, so a lock that ended meanwhile counts.
        getTotalData();
    }

    @Override
    public void onResume() {
        super.onResume();
        getTotalData();
    }

    /**
     * 获取总锁定时长
     */
    private void getTotalData() {
        long duration = LockStats.getInstance().lockDuration;
        // Integer division truncates. For example, 150000 ms becomes 150 s and then 2 minutes, so
        // partial minutes are dropped.
        long minutes = duration / 1000 / 60;
        // Concatenating with an empty string produces text. Passing a number to setText directly
        // would be read as a resource id, not as a number to print.
        mDataBinding.likeText.setText("" + minutes);
    }

    /**
     * 检查权限，检查是否可以使用
     * true表示正常，false表示有权限未开启
     */
    private boolean checkPermission() {
        // Usage access is checked first. If both permissions are missing, only the usage dialog
        // shows now, and the overlay dialog appears on a later attempt.
        if (!PermissionUtil.hasUsageStatsPermission()) {
            new GeneralEvtDialog
                    .Builder(mActivity)
                    .content(getString(R.string.locktask_error_no_permission_usage))
                    .rightBtnListener(new UsageAccessClickListener(this, 10))
                    .build()
                    .show();
            return false;
        } else if (!PermissionUtils.isGrantedDrawOverlays()) {
            new GeneralEvtDialog
                    .Builder(mActivity)
                    .content(getString(R.string.locktask_error_no_permission_overlay))
                    .rightBtnListener(new ActionClickListener(4))
                    .build()
                    .show();
            return false;
        }
        return true;
    }

    // Called from the dialog button listeners
    public static void invokeGrantUsageStatsPermission(TimeControlFragment fragment, View v) {
        fragment.grantUsageStatsPermission(v);
    }

    public static void invokeOpenOverlaySettings(View v) {
        openOverlaySettings(v);
    }

    private void grantUsageStatsPermission(View v) {
        // Starts the usage-access request for this fragment with request code 1.
        PermissionUtil.reqUsageStatsPermission(this, 1);
    }

    private static void openOverlaySettings(@Nullable View v) {
        // This needs no fragment state, so it is static. A null callback is passed, so no grant
        // result comes back here.
        PermissionUtils.requestDrawOverlays(null);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivSetting) {
            startActivity(PermissionActivity.class);
        } else if (id == R.id.ivLockingTime) {
            // When checkPermission returns false, it has already shown its own dialog, so nothing
            // else is done here.
            if (checkPermission()) {
                LockingTimeDialog dialog = new LockingTimeDialog(mContext);
                dialog.setListener(new ActionDispatcher(this,27));
                dialog.setCurrentType(1);
                dialog.show();
            }
        } else if (id == R.id.tvQuicklyLock) {
            // 锁定应用
            LockTaskActivity.sLockType = LockType.SINGLE;
            // The lock type is passed through a static field, not through the intent. It must be
            // set before starting, and it stays set for later starts.
            startActivity(LockTaskActivity.class);

        } else if (id == R.id.tvTimeLock) {
            // 锁定应用
            LockTaskActivity.sLockType = LockType.TIMING;
            startActivity(LockTaskActivity.class);

        } else if (id == R.id.tvSupervisionMode) {
            if (checkPermission()) {
                SupervisionModeDialog dialog = new SupervisionModeDialog(mContext);
                dialog.setListener(new CallbackHandler(this, 29));
                dialog.show();
            }
        } else if (id == R.id.tvAppWhiteList) {
            startActivity(WhiteListActivity.class);
        } else if (id == R.id.tvLockDetails) {
            // Opens the lock details screen with no extra state.
            startActivity(LockPhoneInfoActivity.class);
        }
    }

    @Override
    public int getPageType() {
        return 4;
    }

}
