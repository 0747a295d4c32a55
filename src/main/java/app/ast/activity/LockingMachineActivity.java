/*
 * Creates or edits one timed lock task, which has a daily start time, a lock duration, a set of
 * weekdays and a name, and shows the white-listed apps. When the static sLockTask is set, initData
 * fills the form from it and Create or Save update that task; otherwise they insert a new one. The
 * time dialogs write back through applyDuration and applyLockTime, and weekday taps toggle
 * WeekBean flags. Create or Save then ORs those flags into weekFlag before writing through
 * LockTaskDbHelper, and Create also needs usage-stats and overlay permissions before LockService
 * starts the task. initView must run before initData, which fills the adapters and the list that
 * initView creates.
 */
package app.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.playphone.lib.LockService;
import com.valtaza.playphone.lib.WhiteAppManager;
import com.valtaza.playphone.lib.db.LockTask;
import com.valtaza.playphone.lib.db.LockTaskDbHelper;
import com.valtaza.playphone.lib.db.LockType;

import app.adapter.ExtraProviderAdapter;
import app.adapter.WhiteListAdapter;
import app.binding.LockingMachineBinding;
import app.delegate.CallbackHandler;
import app.delegate.ConfirmListener;
import app.lockscreen.ui.MultiTypeItemProvider;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.bean.WeekBean;
import flc.ast.dialog.SelectTimeDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.PermissionUtil;

public class LockingMachineActivity extends BaseAc<LockingMachineBinding> {
    /**
     * Holds the seven WeekBean items; its data is what Create and Save scan for selected days.
     */
    private ExtraProviderAdapter mWeekAdapter;
    private List<WeekBean> mWeekBeanList;
    /**
     * Lock start in milliseconds since midnight, read as a GMT time of day, e.g. 30,600,000 shows
     * as 08:30.
     */
    private long resultLockTime;
    /**
     * Lock length in milliseconds; a new task gets 30 minutes (1,800,000).
     */
    private long resultDuration;
    private WhiteListAdapter mWhiteListAdapter;
    /**
     * When non-null, the task being edited. Being static, it is not reset by finish(), and Create
     * also sets it when permissions are missing, so a retry updates that row instead of inserting
     * a second one.
     */
    public static LockTask sLockTask;

    @Override
    public void initData() {
        // A new task defaults to 30 minutes starting at midnight (0 ms, shown as 00:00).
        if (sLockTask == null) {
            resultDuration = 30 * 60 * 1000L;
            resultLockTime = 0;
            mDataBinding.tvStartTime.setText("0" + getString(R.string.lock_hour) + "30" + getString(R.string.lock_minute));
            mDataBinding.tvLockTime.setText("00:00");
        } else {
            resultDuration = sLockTask.lockDuration;
            resultLockTime = sLockTask.lockTime;
            mDataBinding.editText.setText(sLockTask.name);

            // The duration is formatted as a date counted from epoch in GMT, so HH and mm read as
            // the hours and minutes of the length, e.g. 5,400,000 ms gives 01 and 30; HH only
            // reaches 23.
            DateFormat durationFormat = new SimpleDateFormat("HH'" + getString(R.string.lock_hour) + "'mm'" + getString(R.string.lock_minute) + "'");
            // Without GMT the local zone offset would shift both fields.
            durationFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            mDataBinding.tvStartTime.setText(durationFormat.format(new Date(resultDuration)));

            DateFormat dateFormat = new SimpleDateFormat("HH:mm");
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            mDataBinding.tvLockTime.setText(dateFormat.format(new Date(resultLockTime)));
        }
        // The repeat-name toggle is a global preference, not a field of the task.
        mDataBinding.tvRepeatName.setSelected(SPUtils.getInstance("").getBoolean("hasRepeatName"));
        getWhiteListData();
        getWeekData();
    }

    /**
     * Checks usage-stats access first, then overlay drawing, and shows the dialog for only the
     * first missing one; it returns true only when both are granted. Both callers run it after the
     * task is already written.
     */
    private boolean checkPermission() {
        if (!PermissionUtil.hasUsageStatsPermission()) {
            new GeneralEvtDialog.Builder(this).content(getString(R.string.usage_stats_permission_request_tip))
                    .rightBtnListener(clickView -> PermissionUtil.reqUsageStatsPermission(this, 1)).build().show();
            return false;
        }

        if (!PermissionUtils.isGrantedDrawOverlays()) {
            new GeneralEvtDialog.Builder(this).content(getString(R.string.float_window_permission_request_tip))
                    .rightBtnListener(clickView -> PermissionUtils.requestDrawOverlays(null)).build().show();
            return false;
        }

        return true;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        getStartEvent5(mDataBinding.event5Container);
        mWeekBeanList = new ArrayList<>();
        mDataBinding.ivLeftTitleBack.setOnClickListener(this);
        mDataBinding.tvStartTime.setOnClickListener(this);
        mDataBinding.tvLockTime.setOnClickListener(this);
        mDataBinding.tvRepeatName.setOnClickListener(this);
        mDataBinding.tvGlobalSetting.setOnClickListener(this);
        mDataBinding.tvCreate.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);

        // The week row scrolls horizontally, and its item clicks go to onItemClickCallback.
        mDataBinding.rvWeek.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mWeekAdapter = new ExtraProviderAdapter();
        mWeekAdapter.addItemProvider(new MultiTypeItemProvider(8));
        mDataBinding.rvWeek.setAdapter(mWeekAdapter);
        mWeekAdapter.setOnItemClickListener(this);

        mDataBinding.rvWhiteList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mWhiteListAdapter = new WhiteListAdapter();
        mDataBinding.rvWhiteList.setAdapter(mWhiteListAdapter);
        // White-list entries report only child clicks; the footer opens WhiteListActivity with
        // request code 100, which onActivityResult uses to reload the list.
        mWhiteListAdapter.setOnItemChildClickListener(this);

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_white_list_null, null);
        mWhiteListAdapter.setFooterView(view);
        view.setOnClickListener(clickView -> startActivityForResult(new Intent(mContext, WhiteListActivity.class), 100));

        mDataBinding.editText.addTextChangedListener(new PasswordLengthWatcher(this, 1));
    }

    @Override
    public int onCreate() {
        return R.layout.f_locking_machine;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeftTitleBack) {
            finish();
        } else if (id == R.id.tvStartTime) {
            SelectTimeDialog selectDurationDialog = new SelectTimeDialog(mContext);
            selectDurationDialog.setListener(new CallbackHandler(this, 26));
            selectDurationDialog.setCurrentType(1);
            selectDurationDialog.show();
        } else if (id == R.id.tvLockTime) {
            SelectTimeDialog selectTimeDialog = new SelectTimeDialog(mContext);
            selectTimeDialog.setListener(new ConfirmListener(this, 26));
            selectTimeDialog.setCurrentType(3);
            selectTimeDialog.show();
        } else if (id == R.id.tvRepeatName) {
            // Flips the stored flag and then reads it back to set the view, so the view matches
            // the preference.
            SPUtils.getInstance("").put("hasRepeatName", !SPUtils.getInstance("").getBoolean("hasRepeatName"));
            mDataBinding.tvRepeatName.setSelected(SPUtils.getInstance("").getBoolean("hasRepeatName"));
        } else {
            // Remaining ids, including the three handled in onClickCallback, go to the base class.
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.tvGlobalSetting) {
            startActivity(GlobalSettingActivity.class);
        } else if (id == R.id.tvCreate) {
            // Create and Save both require a non-empty alias and at least one selected day before
            // anything is written.
            if (TextUtils.isEmpty(mDataBinding.editText.getText().toString())) {
                ToastUtils.showShort(R.string.lock_please_enter_alias);
                return;
            }
            boolean hasSelectedDay = false;
            for (WeekBean weekBean : (List<WeekBean>) mWeekAdapter.getData()) {
                if (weekBean.isSelected()) {
                    hasSelectedDay = true;
                    break;
                }
            }
            if (!hasSelectedDay) {
                ToastUtils.showShort(R.string.lock_choose_least_once_cycle_tip);
                return;
            }

            // Each selected day ORs in its bit, e.g. Monday 1, Wednesday 4 and Sunday 64 give 69;
            // all seven give 127, which still fits in a byte.
            byte weekFlag = 0;
            for (WeekBean weekBean : (List<WeekBean>) mWeekAdapter.getData()) {
                if (weekBean.isSelected()) {
                    weekFlag |= weekBean.getWeekFlag();
                }
            }
            // With no task being edited, a new active TIMING task is inserted.
            if (sLockTask == null) {
                LockTask lockTask = new LockTask();
                lockTask.lockType = LockType.TIMING;
                lockTask.name = mDataBinding.editText.getText().toString();
                lockTask.lockTime = resultLockTime;
                lockTask.lockDuration = resultDuration;
                lockTask.weekFlag = weekFlag;
                lockTask.isActive = true;
                LockTaskDbHelper.insert(lockTask);

                // Create clears the stored passwordName; Save leaves it as it is.
                SPUtils.getInstance("").put("passwordName", "");

                // The task is already stored at this point, so missing permissions leave it saved
                // and marked active but not started by LockService. The screen then stays under
                // the permission dialog, and a later Create updates this task.
                if (checkPermission()) {
                    LockService.startTask(mContext, lockTask);
                } else {
                    sLockTask = lockTask;
                    return;
                }

                ToastUtils.showShort(R.string.lock_create_lock_task_success);
            } else {
                sLockTask.name = mDataBinding.editText.getText().toString();
                sLockTask.lockTime = resultLockTime;
                sLockTask.lockDuration = resultDuration;
                sLockTask.weekFlag = weekFlag;
                sLockTask.isActive = true;
                // Editing keeps the row and the lockType of sLockTask and overwrites the other
                // fields.
                LockTaskDbHelper.update(sLockTask);

                SPUtils.getInstance("").put("passwordName", "");

                // As with a new task, the update is already written; missing permissions keep the
                // screen open under the dialog so Create can be pressed again.
                if(checkPermission()) {
                    LockService.startTask(mContext, sLockTask);
                } else {
                    return;
                }

                ToastUtils.showShort(R.string.lock_modify_lock_task_success);
            }
            // Reached only after LockService has been asked to start the task.
            finish();
        } else if (id == R.id.tvSave) {
            // Save runs the same checks and writes as Create, but never checks permissions or
            // calls LockService, and it always finishes; the task is still stored with isActive
            // true.
            if (TextUtils.isEmpty(mDataBinding.editText.getText().toString())) {
                ToastUtils.showShort(R.string.lock_please_enter_alias);
                return;
            }
            boolean hasSelectedDay = false;
            for (WeekBean weekBean : (List<WeekBean>) mWeekAdapter.getData()) {
                if (weekBean.isSelected()) {
                    hasSelectedDay = true;
                    break;
                }
            }
            if (!hasSelectedDay) {
                ToastUtils.showShort(R.string.lock_choose_least_once_cycle_tip);
                return;
            }

            byte weekFlag = 0;
            for (WeekBean weekBean : (List<WeekBean>) mWeekAdapter.getData()) {
                if (weekBean.isSelected()) {
                    weekFlag |= weekBean.getWeekFlag();
                }
            }
            if (sLockTask == null) {
                LockTask lockTask = new LockTask();
                lockTask.lockType = LockType.TIMING;
                lockTask.name = mDataBinding.editText.getText().toString();
                lockTask.lockTime = resultLockTime;
                lockTask.lockDuration = resultDuration;
                lockTask.weekFlag = weekFlag;
                lockTask.isActive = true;
                LockTaskDbHelper.insert(lockTask);

                ToastUtils.showShort(R.string.lock_create_lock_task_success);
            } else {
                sLockTask.name = mDataBinding.editText.getText().toString();
                sLockTask.lockTime = resultLockTime;
                sLockTask.lockDuration = resultDuration;
                sLockTask.weekFlag = weekFlag;
                sLockTask.isActive = true;
                LockTaskDbHelper.update(sLockTask);

                ToastUtils.showShort(R.string.lock_modify_lock_task_success);
            }
            finish();
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only the week adapter has an item-click listener, so the position always indexes
        // mWeekAdapter; the tap flips that day and redraws just that row.
        WeekBean weekBean = (WeekBean) mWeekAdapter.getItem(position);
        weekBean.setSelected(!weekBean.isSelected());
        mWeekAdapter.notifyItemChanged(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return leaves the current list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // 从 WhiteListActivity 返回结果
            getWhiteListData();
        }
    }

    // Accessors for the time dialogs' listeners (CallbackHandler: duration, ConfirmListener: time of
    // day) and for LockingMachineClickListener.
    public static void applyDuration(LockingMachineActivity activity, long duration) {
        activity.resultDuration = duration;
    }

    public static void applyLockTime(LockingMachineActivity activity, long timeOfDay) {
        activity.resultLockTime = timeOfDay;
    }

    /**
     * Sends the same request as the usage-stats dialog button in checkPermission, with code 1.
     */
    public static void handleCheckPermissionClick(LockingMachineActivity activity, View view) {
        PermissionUtil.reqUsageStatsPermission(activity, 1);
    }

    /**
     * Does the same as the white-list footer click and opens WhiteListActivity for request code
     * 100.
     */
    public static void handleInitViewClick(LockingMachineActivity activity, View view) {
        activity.startActivityForResult(new Intent(activity.mContext, WhiteListActivity.class), 100);
    }

    /**
     * Builds the weekdays Monday to Sunday, each owning one bit from 1 to 64. It appends to
     * mWeekBeanList, so it must run once per screen; a second call would show fourteen items.
     */
    private void getWeekData() {
        mWeekBeanList.add(new WeekBean("一", (byte) 1));
        mWeekBeanList.add(new WeekBean("二", (byte) 2));
        mWeekBeanList.add(new WeekBean("三", (byte) 4));
        mWeekBeanList.add(new WeekBean("四", (byte) 8));
        mWeekBeanList.add(new WeekBean("五", (byte) 16));
        mWeekBeanList.add(new WeekBean("六", (byte) 32));
        mWeekBeanList.add(new WeekBean("日", (byte) 64));
        if (sLockTask != null) {
            for (WeekBean weekBean : mWeekBeanList) {
                // A day is selected when its bit is set in the stored flag, e.g. 69 selects
                // Monday, Wednesday and Sunday.
                if ((sLockTask.weekFlag & weekBean.getWeekFlag()) == weekBean.getWeekFlag()) {
                    weekBean.setSelected(true);
                }
            }
        }
        mWeekAdapter.setList(mWeekBeanList);
    }

    /**
     * Reloads from WhiteAppManager on each call, so changes made in WhiteListActivity show after
     * it returns RESULT_OK.
     */
    private void getWhiteListData() {
        List<String> appList = WhiteAppManager.getInstance().getAppList();
        mWhiteListAdapter.setList(appList);
    }
}
