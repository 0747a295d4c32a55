package com.valtaza.playphone.lib;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valtaza.playphone.lib.data.BgmBean;
import com.valtaza.playphone.lib.db.LockTask;
import com.valtaza.playphone.lib.db.LockTaskDbHelper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.lockscreen.ui.BgmListAdapter;
import app.lockscreen.ui.LockScreenFloatView;
import app.task.DispatchRunnable;

/**
 * Two roles under one name.
 * <p>
 * The process-wide instance ({@link #getInstance()}) holds LockService's "timing" thread and its
 * handler, and runs the scheduler of TIMING tasks on it ({@link #checkTimingTasks()}, posted as
 * DispatchRunnable kind 16): every {@link #CHECK_INTERVAL_MS} it looks at the active TIMING tasks
 * and starts, through LockService, each one whose week day is today and whose start time of day
 * (lockTime, milliseconds after midnight) has come within the last minute, once per day.
 * <p>
 * An instance made with the lock screen and its BGM adapter is the BGM panel's item-click
 * listener: the clicked BGM becomes the highlighted item and plays at once.
 */
public final class TimingManager implements OnItemClickListener {
    /** How often the scheduler looks at the TIMING tasks. */
    public static final long CHECK_INTERVAL_MS = 20_000L;
    /** How late after its start minute a task may still be started. */
    private static final long START_WINDOW_MS = 60_000L;

    private static TimingManager instance;

    /** LockService's "timing" HandlerThread, or null while the service is not created. */
    public HandlerThread thread;
    /** Handler on {@link #thread}'s looper. */
    public Handler handler;

    /** Task id → start of the day (local) on which the scheduler last started it. */
    private final Map<Integer, Long> startedOnDay = new HashMap<>();

    public final LockScreenFloatView floatView;
    public final BgmListAdapter adapter;
    public final int kind;
    public final boolean flag;

    private TimingManager() {
        this(null, null, 0, false);
    }

    public TimingManager(LockScreenFloatView floatView, BgmListAdapter adapter, int kind, boolean flag) {
        this.floatView = floatView;
        this.adapter = adapter;
        this.kind = kind;
        this.flag = flag;
    }

    public static synchronized TimingManager getInstance() {
        if (instance == null) {
            instance = new TimingManager();
        }
        return instance;
    }

    /** BGM panel click: highlight the clicked BGM and play it on the lock screen. */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        Object item = baseQuickAdapter.getItem(position);
        if (!(item instanceof BgmBean) || floatView == null) {
            return;
        }
        if (adapter != null && adapter.selectedIndex != position) {
            adapter.selectedIndex = position;
            adapter.notifyDataSetChanged();
        }
        floatView.playBgm((BgmBean) item);
    }

    /**
     * One pass of the TIMING scheduler, run on the timing thread; it posts the next pass on the
     * same handler. A task is due when today's week-day bit (PpConst: Monday 1 … Sunday 64) is set
     * in its weekFlag and the time of day has reached its lockTime by less than a minute. A due
     * task is started once per day; LockManager refuses it while another lock runs.
     */
    public void checkTimingTasks() {
        try {
            List<LockTask> tasks = LockTaskDbHelper.getActiveTimingTask();
            if (tasks != null && !tasks.isEmpty()) {
                long now = System.currentTimeMillis();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(now);
                byte todayFlag = weekFlagOf(calendar.get(Calendar.DAY_OF_WEEK));
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                long dayStart = calendar.getTimeInMillis();
                long msOfDay = now - dayStart;
                for (LockTask task : tasks) {
                    if (!task.isInWeek(todayFlag)) {
                        continue;
                    }
                    long late = msOfDay - task.lockTime;
                    if (late < 0 || late >= START_WINDOW_MS) {
                        continue;
                    }
                    Long started = startedOnDay.get(task.id);
                    if (started != null && started == dayStart) {
                        continue;
                    }
                    startedOnDay.put(task.id, dayStart);
                    final LockTask due = task;
                    new Handler(Looper.getMainLooper()).post(() -> LockService.startTask(Utils.getApp(), due));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        Handler timingHandler = handler;
        if (timingHandler != null) {
            timingHandler.postDelayed(new DispatchRunnable(this, 16), CHECK_INTERVAL_MS);
        }
    }

    /** The PpConst flag of a Calendar day of week: Monday FLAG_WEEK_1 … Sunday FLAG_WEEK_7. */
    public static byte weekFlagOf(int calendarDayOfWeek) {
        switch (calendarDayOfWeek) {
            case Calendar.MONDAY:
                return PpConst.FLAG_WEEK_1;
            case Calendar.TUESDAY:
                return PpConst.FLAG_WEEK_2;
            case Calendar.WEDNESDAY:
                return PpConst.FLAG_WEEK_3;
            case Calendar.THURSDAY:
                return PpConst.FLAG_WEEK_4;
            case Calendar.FRIDAY:
                return PpConst.FLAG_WEEK_5;
            case Calendar.SATURDAY:
                return PpConst.FLAG_WEEK_6;
            default:
                return PpConst.FLAG_WEEK_7;
        }
    }
}
