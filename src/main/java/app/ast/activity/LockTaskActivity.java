/*
 * Lists lock tasks from LockTaskDbHelper and routes the user to their editors. The static
 * sLockType picks the mode. TIMING lists only timing tasks, and the add action opens
 * LockingMachineActivity. Any other value lists the remaining tasks, and the add action uses a
 * dialog to choose single or recycle mode in StrictModeActivity. Target screens get their task
 * through static fields set just before startActivity, and rows can be deleted, opened, or started
 * at once through LockService after the permission check.
 */
package app.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.PlaceholderProviderAdapter;
import app.binding.AbsRadioTextBinding;
import app.binding.SlideRecyclerBinding;
import app.lockscreen.ui.MultiTypeItemProvider;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.playphone.lib.LockService;
import com.valtaza.playphone.lib.db.LockTask;
import com.valtaza.playphone.lib.db.LockTaskDbHelper;
import com.valtaza.playphone.lib.db.LockType;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.dialog.SelLockTypeDialog;

import java.util.Collections;
import java.util.List;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.PermissionUtil;

public class LockTaskActivity extends BaseAc<SlideRecyclerBinding> {

    private PlaceholderProviderAdapter mLockTaskAdapter;

    /**
     * Read in onResume and by the add action, so it must be set before this screen resumes.
     */
    public static LockType sLockType;

    @Override
    public int onCreate() {
        return R.layout.slide_recycler;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.backLayout);
        mDataBinding.iconView.setOnClickListener(v -> onBackPressed());
        mDataBinding.setClickListener(this);
        mDataBinding.slideList.setLayoutManager(new LinearLayoutManager(mContext));
        mLockTaskAdapter = new PlaceholderProviderAdapter();
        mLockTaskAdapter.addItemProvider(new MultiTypeItemProvider(5));
        mDataBinding.slideList.setAdapter(mLockTaskAdapter);

        // Only these two row children report child clicks; the rest of the row counts as an item
        // click.
        mLockTaskAdapter.addChildClickViewIds(R.id.startNow, R.id.swipeDelete);
        mLockTaskAdapter.setOnItemChildClickListener(this);
        mLockTaskAdapter.setOnItemClickListener(this);
        mLockTaskAdapter.setEmptyView(R.layout.app_empty_view);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        if (view == mDataBinding.titleView) {
            if (sLockType == LockType.TIMING) {
                // The handoff field is cleared, so no earlier task is passed on.
                LockingMachineActivity.sLockTask = null;
                startActivity(LockingMachineActivity.class);
            } else {
                SelLockTypeDialog dialog = new SelLockTypeDialog(mContext);
                dialog.show();

                AbsRadioTextBinding binding = dialog.getBinding();
                binding.textView.setOnClickListener(v -> {
                    dialog.dismiss();
                    // A checked radio button means single mode (currentType 1), otherwise recycle
                    // mode (2); both start with no task.
                    if (binding.radioButton.isChecked()) {
                        StrictModeActivity.strictModeBean = null;
                        StrictModeActivity.currentType = 1;
                        startActivity(StrictModeActivity.class);
                    } else {
                        StrictModeActivity.strictModeBean = null;
                        StrictModeActivity.currentType = 2;
                        startActivity(StrictModeActivity.class);
                    }
                });
            }
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Row clicks and child clicks both end up here; the view id picks delete, start now, or
        // opening the task.
        LockTask bean = (LockTask) mLockTaskAdapter.getItem(position);
        int id = view.getId();
        if (id == R.id.swipeDelete) {
            // The row is removed from the database first, then from the adapter, so the list
            // matches what is stored.
            LockTaskDbHelper.delete(Collections.singletonList(bean));
            mLockTaskAdapter.removeAt(position);
        } else if (id == R.id.startNow) {
            if (checkPermission()) {
                // The stored "passwordName" is emptied before the task starts.
                SPUtils.getInstance("").put("passwordName", "");
                LockService.startTask(mContext, bean);
            }
        } else {
            // SINGLE and RECYCLE open StrictModeActivity as type 1 and type 2, and TIMING opens
            // LockingMachineActivity; any other kind, such as SIMPLE, does nothing.
            switch (bean.lockType) {
                case SINGLE:
                    StrictModeActivity.strictModeBean = bean;
                    StrictModeActivity.currentType = 1;
                    startActivity(StrictModeActivity.class);
                    break;
                case RECYCLE:
                    StrictModeActivity.strictModeBean = bean;
                    StrictModeActivity.currentType = 2;
                    startActivity(StrictModeActivity.class);
                    break;
                case TIMING:
                    LockingMachineActivity.sLockTask = bean;
                    startActivity(LockingMachineActivity.class);
                    break;
            }
        }
    }

    // Accessors for LockTaskClickListener.
    public static void handleBackClick(LockTaskActivity activity, View v) {
        activity.onBackPressed();
    }

    /**
     * Uses the same request code 1 as the dialog in checkPermission.
     */
    public static void requestUsageStatsPermission(LockTaskActivity activity, View v) {
        PermissionUtil.reqUsageStatsPermission(activity, 1);
    }

    /**
     * Checks usage-stats access first, then overlay drawing. The first missing permission shows a
     * dialog whose right button requests it, and the method returns false. A task therefore starts
     * only on a later tap, once both permissions are granted.
     */
    private boolean checkPermission() {
        if (!PermissionUtil.hasUsageStatsPermission()) {
            GeneralEvtDialog dialog = new GeneralEvtDialog.Builder(this).content(getString(R.string.function1))
                    .rightBtnListener(v -> PermissionUtil.reqUsageStatsPermission(this, 1))
                    .build();
            dialog.show();
            return false;
        }
        if (!PermissionUtils.isGrantedDrawOverlays()) {
            GeneralEvtDialog dialog = new GeneralEvtDialog.Builder(this).content(getString(R.string.function2))
                    .rightBtnListener(v -> PermissionUtils.requestDrawOverlays(null))
                    .build();
            dialog.show();
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, so changes made in the editor screens show up on
        // return.
        if (sLockType == LockType.TIMING) {
            List<LockTask> all = LockTaskDbHelper.getByType(sLockType);
            mLockTaskAdapter.setList(all);
        } else {
            List<LockTask> all = LockTaskDbHelper.getAll();
            //防止获取到定时锁机
            for (int i = 0; i < all.size(); i++) {
                LockTask lockTask = all.get(i);
                if (lockTask.lockType == LockType.TIMING || lockTask.lockType == LockType.SIMPLE) {
                    all.remove(i);
                    i--;
                }
            }
            mLockTaskAdapter.setList(all);
        }

    }
}
