/*
 * Shows whether usage-stats access and overlay drawing are granted and lets the user request each
 * one. A tap on a row either toasts that the permission is already on or opens the matching
 * request. onResume then re-reads both grants and restyles the two buttons, so their state is
 * current when the user comes back from the system settings.
 */
package app.ast.activity;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PermissionUtils;

import app.binding.RelativeRowBinding;

import flc.ast.BaseAc;
import flc.ast.R;

import stark.common.basic.utils.PermissionUtil;

public class PermissionActivity extends BaseAc<RelativeRowBinding> {
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.leftLayout);
        getStartEvent5(mDataBinding.rightLayout);
        // The icon acts as the back button.
        mDataBinding.iconView.setOnClickListener(clickView -> onBackPressed());
        mDataBinding.primaryText.setOnClickListener(this);
        mDataBinding.secondaryText.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.usageStatsClick) {
            if (PermissionUtil.hasUsageStatsPermission()) {
                ToastUtils.showShort(R.string.f_permission_setting_opened);
            } else {
                // Uses request code 1, the same code LockingMachineActivity uses for this request.
                PermissionUtil.reqUsageStatsPermission(this, 1);
            }
        } else if (id == R.id.floatWindowClick) {
            if (PermissionUtils.isGrantedDrawOverlays()) {
                ToastUtils.showShort(R.string.f_permission_setting_opened);
            } else {
                PermissionUtils.requestDrawOverlays(null);
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.f_permission;
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isUsageStatsPermissionEnabled = PermissionUtil.hasUsageStatsPermission();
        // A granted row gets the dark background, blue text and the enabled label; a missing one
        // gets a blue background, white text and the not-enabled label.
        mDataBinding.primaryText.setBackgroundColor(Color.parseColor(isUsageStatsPermissionEnabled ? "#1C2133" : "#347FFF"));
        mDataBinding.primaryText.setText(getString(isUsageStatsPermissionEnabled ? R.string.f_enable : R.string.f_not_enable));
        mDataBinding.primaryText.setTextColor(Color.parseColor(isUsageStatsPermissionEnabled ? "#347FFF" : "#FFFFFF"));
        // The overlay row follows the same rule independently of the usage-stats row.
        boolean isFloatWindowPermissionEnabled = PermissionUtils.isGrantedDrawOverlays();
        mDataBinding.secondaryText.setBackgroundColor(Color.parseColor(isFloatWindowPermissionEnabled ? "#1C2133" : "#347FFF"));
        mDataBinding.secondaryText.setText(getString(isFloatWindowPermissionEnabled ? R.string.f_enable : R.string.f_not_enable));
        mDataBinding.secondaryText.setTextColor(Color.parseColor(isFloatWindowPermissionEnabled ? "#347FFF" : "#FFFFFF"));
    }
}
