/*
 * Creates or edits a lock task from a name, a lock duration, a single or recycle type and, for
 * recycle, an interval and repeat count, and shows the app whitelist in a horizontal row. The
 * static strictModeBean decides the mode: null means a new task seeded with defaults, non-null
 * means its fields are loaded and later overwritten. Time and count dialogs write back through the
 * static accessors, and Lock or Save copy the fields into a LockTask stored through
 * LockTaskDbHelper. Lock also starts the task in LockService, but only once both usage-stats and
 * overlay permissions are granted, and the screen closes only after that start.
 */
package app.ast.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valtaza.playphone.lib.LockService;
import com.valtaza.playphone.lib.WhiteAppManager;
import com.valtaza.playphone.lib.db.LockTask;
import com.valtaza.playphone.lib.db.LockTaskDbHelper;
import com.valtaza.playphone.lib.db.LockType;

import app.adapter.WhiteListAdapter;
import app.binding.StrictModeBinding;
import app.delegate.CallbackHandler;
import app.dispatch.ActionDispatcher;
import app.handlers.MultiHandler;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.dialog.LoopCountDialog;
import flc.ast.dialog.SelectTimeDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.PermissionUtil;

/**
 * 严格模式
 */
@SuppressLint("SetTextI18n")
public class StrictModeActivity extends BaseAc<StrictModeBinding> {

    private WhiteListAdapter mWhiteListAdapter;

    /**
     * Lock duration in milliseconds; also drives the end-time preview.
     */
    private long resultDuration;
    /**
     * Pause between rounds in milliseconds, stored only for recycle tasks.
     */
    private long resultIntervalDuration;
    /**
     * Number of rounds, stored only for recycle tasks.
     */
    private int resultCount;

    /**
     * 1 means single and 2 means recycle; for a new task any other value leaves the type label and
     * the task's lockType unset.
     */
    public static int currentType;

    /**
     * Null while creating a task; holds the task being edited, and after a Lock blocked by
     * permissions holds the task just inserted.
     */
    public static LockTask strictModeBean;

    @Override
    public int onCreate() {
        return R.layout.activity_strict_mode;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        getStartEvent5(mDataBinding.event5Container);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvTime.setOnClickListener(this);
        mDataBinding.tvInterval.setOnClickListener(this);
        mDataBinding.tvCount.setOnClickListener(this);
        mDataBinding.ivMore.setOnClickListener(this);
        mDataBinding.tvLock.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);

        mDataBinding.rvWhiteList.setLayoutManager(new LinearLayoutManager(StrictModeActivity.this, LinearLayoutManager.HORIZONTAL, false));
        mWhiteListAdapter = new WhiteListAdapter();
        mDataBinding.rvWhiteList.setAdapter(mWhiteListAdapter);
        View foot = LayoutInflater.from(mContext).inflate(R.layout.item_provider_app_foot, null);
        mWhiteListAdapter.setFooterView(foot);

        // Tapping the footer opens the whitelist picker, whose result reloads the row in
        // onActivityResult.
        foot.setOnClickListener(this::openWhiteList);

        mDataBinding.etName.addTextChangedListener(new PasswordLengthWatcher(this, 2));
    }

    @Override
    public void initData() {
        if (strictModeBean == null) {
            // Defaults of 30 minutes (1,800,000 ms) and 5 minutes (300,000 ms); the labels below
            // are built by hand to match them.
            resultDuration = 30 * 60 * 1000;
            resultCount = 2;
            resultIntervalDuration = 5 * 60 * 1000;
            mDataBinding.tvTime.setText("0" + getString(R.string.strict_hour) + 30 + getString(R.string.strict_minute));
            mDataBinding.tvCount.setText(resultCount + getString(R.string.strict_count));
            mDataBinding.tvInterval.setText("0" + getString(R.string.strict_hour) + "05" + getString(R.string.strict_minute));

            // Preview of when the lock would end if started now; at 10:00 with the 30-minute
            // default it shows 10:30 of the same day.
            String nextStrictTime = TimeUtils.millis2String(System.currentTimeMillis() + resultDuration, "yyyy/MM/dd HH:mm");
            mDataBinding.tvEndTime.setText(nextStrictTime);

            if (currentType == 1) {
                mDataBinding.tvType.setText(R.string.strict_single);
                mDataBinding.llInterval.setVisibility(View.GONE);
                mDataBinding.llCount.setVisibility(View.GONE);
            } else if (currentType == 2) {
                mDataBinding.tvType.setText(R.string.strict_recycle);
                mDataBinding.llInterval.setVisibility(View.VISIBLE);
                mDataBinding.llCount.setVisibility(View.VISIBLE);
            }
        } else {
            mDataBinding.etName.setText(strictModeBean.name);

            resultDuration = strictModeBean.lockDuration;
            resultCount = strictModeBean.repeatCount;
            resultIntervalDuration = strictModeBean.interval;

            // The unit strings are quoted so they print as literal text, and GMT makes the
            // milliseconds read as a plain duration: 5,400,000 ms shows as 01 hours 30 minutes. HH
            // is the hour of the day, so 24 hours or more wraps back to 00.
            SimpleDateFormat format = new SimpleDateFormat("HH'" + getString(R.string.strict_hour) + "'mm'" + getString(R.string.strict_minute) + "'");
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            mDataBinding.tvTime.setText(format.format(new Date(resultDuration)));
            mDataBinding.tvInterval.setText(format.format(new Date(resultIntervalDuration)));
            mDataBinding.tvCount.setText(resultCount + getString(R.string.strict_count));

            String nextStrictTime = TimeUtils.millis2String(System.currentTimeMillis() + resultDuration, "yyyy/MM/dd HH:mm");
            mDataBinding.tvEndTime.setText(nextStrictTime);

            // currentType is reset from the stored type so Lock and Save keep it; any other
            // lockType leaves currentType unchanged.
            if (strictModeBean.lockType == LockType.SINGLE) {
                currentType = 1;
                mDataBinding.tvType.setText(R.string.strict_single);
                mDataBinding.llInterval.setVisibility(View.GONE);
                mDataBinding.llCount.setVisibility(View.GONE);
            } else if (strictModeBean.lockType == LockType.RECYCLE) {
                currentType = 2;
                mDataBinding.tvType.setText(R.string.strict_recycle);
                mDataBinding.llInterval.setVisibility(View.VISIBLE);
                mDataBinding.llCount.setVisibility(View.VISIBLE);
            }
        }

        getWhiteListData();
    }

    private void getWhiteListData() {
        List<String> appList = WhiteAppManager.getInstance().getAppList();
        mWhiteListAdapter.setList(appList);
    }

    /**
     * Back and the three value pickers are handled here; all other ids go to the base class.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvTime) {
            SelectTimeDialog selectTimeDialog = new SelectTimeDialog(mContext);
            // Only the duration updates the end-time preview (ActionDispatcher); the interval
            // listener below (MultiHandler) shows and stores the interval.
            selectTimeDialog.setListener(new ActionDispatcher(this, 30));
            selectTimeDialog.setCurrentType(1);
            selectTimeDialog.show();
        } else if (id == R.id.tvInterval) {
            SelectTimeDialog selectTimeDialog = new SelectTimeDialog(mContext);
            selectTimeDialog.setListener(new MultiHandler(this, 30));
            selectTimeDialog.setCurrentType(2);
            selectTimeDialog.show();
        } else if (id == R.id.tvCount) {
            // The dialog opens on the current count.
            LoopCountDialog loopCountDialog = new LoopCountDialog(mContext);
            loopCountDialog.setListener(new CallbackHandler(this, 30));
            loopCountDialog.setCurrentCount(resultCount);
            loopCountDialog.show();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.more) {
            startActivity(GlobalSettingActivity.class);
        } else if (id == R.id.btn_lock) {
            // A blank name stops Lock with a toast and nothing is saved.
            if (TextUtils.isEmpty(mDataBinding.etName.getText().toString())) {
                ToastUtils.showShort(R.string.strict_write_password);
                return;
            }

            if (strictModeBean == null) {
                LockTask lockTask = new LockTask();
                lockTask.name = mDataBinding.etName.getText().toString();
                lockTask.lockDuration = resultDuration;

                // For a single task the interval and repeat count keep the LockTask defaults.
                if (currentType == 1) {
                    lockTask.lockType = LockType.SINGLE;
                } else if (currentType == 2) {
                    lockTask.lockType = LockType.RECYCLE;
                    lockTask.interval = resultIntervalDuration;
                    lockTask.repeatCount = resultCount;
                }

                // The task is stored before the permission check. If a permission is missing, the
                // task stays saved but is not started, the screen stays under the permission
                // dialog, and a later Lock updates this task.
                LockTaskDbHelper.insert(lockTask);
                SPUtils.getInstance("").put("passwordName", "");
                if (checkPermission()) {
                    LockService.startTask(mContext, lockTask);
                } else {
                    strictModeBean = lockTask;
                    return;
                }
            } else {
                // Overwrites the edited task in place; switching from recycle to single keeps its
                // old interval and repeat count.
                strictModeBean.name = mDataBinding.etName.getText().toString();
                strictModeBean.lockDuration = resultDuration;

                if (currentType == 1) {
                    strictModeBean.lockType = LockType.SINGLE;
                } else if (currentType == 2) {
                    strictModeBean.lockType = LockType.RECYCLE;
                    strictModeBean.interval = resultIntervalDuration;
                    strictModeBean.repeatCount = resultCount;
                }

                LockTaskDbHelper.update(strictModeBean);
                SPUtils.getInstance("").put("passwordName", "");
                if (checkPermission()) {
                    LockService.startTask(mContext, strictModeBean);
                } else {
                    // The screen stays open behind the permission dialog so Lock can be pressed
                    // again after granting.
                    return;
                }
            }

            // Reached only after the task has been started in LockService.
            finish();
        } else if (id == R.id.btn_save) {
            // Save stores the task the same way as Lock but never checks permissions or starts the
            // service.
            if (TextUtils.isEmpty(mDataBinding.etName.getText().toString())) {
                ToastUtils.showShort(R.string.strict_write_password);
                return;
            }

            if (strictModeBean == null) {
                LockTask lockTask = new LockTask();
                lockTask.name = mDataBinding.etName.getText().toString();
                lockTask.lockDuration = resultDuration;

                if (currentType == 1) {
                    lockTask.lockType = LockType.SINGLE;
                } else if (currentType == 2) {
                    lockTask.lockType = LockType.RECYCLE;
                    lockTask.interval = resultIntervalDuration;
                    lockTask.repeatCount = resultCount;
                }

                LockTaskDbHelper.insert(lockTask);
                ToastUtils.showShort(R.string.strict_save_task_success);
            } else {
                strictModeBean.name = mDataBinding.etName.getText().toString();
                strictModeBean.lockDuration = resultDuration;

                if (currentType == 1) {
                    strictModeBean.lockType = LockType.SINGLE;
                } else if (currentType == 2) {
                    strictModeBean.lockType = LockType.RECYCLE;
                    strictModeBean.interval = resultIntervalDuration;
                    strictModeBean.repeatCount = resultCount;
                }

                LockTaskDbHelper.update(strictModeBean);
                ToastUtils.showShort(R.string.modify_successful);
            }

            finish();
        }
    }

    // Accessors for the dialogs' listeners (ActionDispatcher, MultiHandler, CallbackHandler) and
    // for StrictModeClickListener.
    public static void setResultDuration(StrictModeActivity activity, long duration) {
        activity.resultDuration = duration;
    }

    public static long getResultDuration(StrictModeActivity activity) {
        return activity.resultDuration;
    }

    public static void setResultIntervalDuration(StrictModeActivity activity, long interval) {
        activity.resultIntervalDuration = interval;
    }

    public static void setLoopCount(StrictModeActivity activity, int count) {
        activity.resultCount = count;
    }

    public static void invokeInitViewClick(StrictModeActivity activity, View v) {
        activity.openWhiteList(v);
    }

    /**
     * Lets the permission dialog start the usage-stats request through the static accessor.
     */
    public static void invokePermissionRequestClick(StrictModeActivity activity, View v) {
        activity.requestUsageStats(v);
    }

    private void openWhiteList(View v) {
        // Request code 100 is the one onActivityResult checks before reloading the whitelist.
        startActivityForResult(new Intent(mContext, WhiteListActivity.class), 100);
    }


    /**
     * 检查权限
     *
     * @return true 代表都有
     */
    private boolean checkPermission() {
        // Usage-stats access is checked first, and each call shows at most one dialog, so the
        // overlay request appears only once usage stats is granted.
        if (!PermissionUtil.hasUsageStatsPermission()) {
            GeneralEvtDialog dialog = new GeneralEvtDialog.Builder(this)
                    .content(getString(R.string.permission_grant_usage_stats))
                    .rightBtnListener(this::requestUsageStats)
                    .build();
            dialog.show();
            return false;
        }

        if (!PermissionUtils.isGrantedDrawOverlays()) {
            GeneralEvtDialog dialog = new GeneralEvtDialog.Builder(this)
                    .content(getString(R.string.permission_grant_overlay))
                    .rightBtnListener(StrictModeActivity::requestOverlayPermission)
                    .build();
            dialog.show();
            return false;
        }

        return true;
    }


    private void requestUsageStats(View v) {
        // Request code 1 is not handled in onActivityResult.
        PermissionUtil.reqUsageStatsPermission(this, 1);
    }

    @SuppressLint("ObsoleteSdkInt")
    private static void requestOverlayPermission(View v) {
        // Called with null, so no result callback follows; the permission is checked again on the
        // next Lock.
        PermissionUtils.requestDrawOverlays(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the whitelist picker reloads the row from WhiteAppManager.
        if (resultCode == RESULT_OK && requestCode == 100) {
            mWhiteListAdapter.getData().clear();
            getWhiteListData();
        }
    }

}
