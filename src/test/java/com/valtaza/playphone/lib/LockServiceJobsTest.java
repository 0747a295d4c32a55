/*
 * Drives LockService and its lock overlay end to end under Robolectric. Tasks enter through
 * LockService.startTask; the service Intent is taken from the shadow application and delivered
 * through one ServiceController per test, and the LockScreenFloatView held in mFloatView is read
 * by reflection to check countdowns, stored records and totals, toolbar panels, white-app
 * launches, the gravity alarm, the weekly scheduler and saved settings. Countdowns use a real
 * Timer, so waits sleep real time and advance the paused main looper together. Singletons and
 * three SPUtils stores are reset before each test; the timer and service are stopped after it.
 */
package com.valtaza.playphone.lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.playphone.lib.data.DataProvider;
import com.valtaza.playphone.lib.db.LockRecDbHelper;
import com.valtaza.playphone.lib.db.LockRecord;
import com.valtaza.playphone.lib.db.LockTask;
import com.valtaza.playphone.lib.db.LockTaskDbHelper;
import com.valtaza.playphone.lib.db.LockType;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowUsageStatsManager;
import org.robolectric.util.ReflectionHelpers;

import app.ast.activity.LockingMachineActivity;
import app.binding.FloatContentBinding;
import app.handlers.MultiHandler;
import app.lockscreen.ui.BgmListAdapter;
import app.lockscreen.ui.LockScreenFloatView;
import flc.ast.MainActivity;
import flc.ast.R;
import flc.ast.dialog.SelectTimeDialog;

@RunWith(RobolectricTestRunner.class)
public class LockServiceJobsTest {
    private Application app;
    private ServiceController<LockService> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clearing all three stores keeps totals, white apps and config from an earlier test out
        // of this one.
        for (String name : new String[]{"lockData", "lockGlobalConfig", "whiteApp"}) {
            SPUtils.getInstance(name).clear();
        }
        // Each instance set to null is built again by its next getInstance call from the cleared
        // stores; GlobalConfig and WhiteAppManager are reset by reflection on their sInstance
        // fields.
        MultiHandler.instance = null;
        LockManager.instance = null;
        LockStats.instance = null;
        ReflectionHelpers.setStaticField(GlobalConfig.class, "sInstance", null);
        ReflectionHelpers.setStaticField(WhiteAppManager.class, "sInstance", null);
        // Every media source reports 1000 ms with no prepare delay, so music and alarm players can
        // be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        LockManager lock = LockManager.instance;
        if (lock != null) {
            // The countdown runs on a real timer thread, so it is cancelled here or it could keep
            // firing into the next test.
            if (lock.countdownTimer != null) {
                lock.countdownTimer.cancel();
            }
            lock.locked = false;
        }
        if (service != null) {
            service.destroy();
        }
        LockManager.instance = null;
    }

    private static LockTask task(LockType type, long duration) {
        // Only name, type and duration are set; tests assign any other field they need.
        LockTask t = new LockTask();
        t.name = "t";
        t.lockType = type;
        t.lockDuration = duration;
        return t;
    }

    /** Starts the task as the app does, then runs the service start the system would make. */
    private LockScreenFloatView start(LockTask task) {
        LockService.startTask(app, task);
        // startTask does not run the service itself; Robolectric only records the Intent, which is
        // taken here and delivered below.
        Intent intent = shadowOf(app).getNextStartedService();
        // The service is created once per test and later starts reuse it, as a running service
        // would; the refusal test relies on this for its three starts.
        if (service == null) {
            service = Robolectric.buildService(LockService.class, intent).create();
        }
        // Flags 0 and start id 1.
        service.withIntent(intent).startCommand(0, 1);
        // Runs the work posted on the main looper, so the overlay is in place before mFloatView is
        // read.
        ShadowLooper.idleMainLooper();
        return ReflectionHelpers.getField(service.get(), "mFloatView");
    }

    /** Lets real time (the lock Timer) and the looper clocks run until done holds, at most 10 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 passes of 50 ms, 10 s in all; each pass sleeps so the timer thread moves on
        // and advances the looper clock by the same 50 ms, keeping posted delays in step with real
        // time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // Checked once more so a timeout fails the test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void clickItem(View panel, int listId, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) panel.findViewById(listId)).getAdapter();
        // Calls the adapter's click listener directly with the panel as the view, so no row view
        // has to exist; the idle then runs what the click posted.
        adapter.getOnItemClickListener().onItemClick(adapter, panel, position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void lockShowsOverlayCountsDownAndEndsWithRecordAndTotals() throws Exception {
        LockScreenFloatView view = start(task(LockType.SIMPLE, 2000));
        View root = view.binding.getRoot();
        // A running lock keeps the service in the foreground with a notification, and the overlay
        // is already in the window after start.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        assertTrue(root.isAttachedToWindow());

        // A 2000 ms lock shows 00:01 once a second is left, and the date, week and clock texts
        // must be filled by then.
        await(() -> "00:01".equals(text(root, R.id.tvRemaining)));
        assertFalse(text(root, R.id.tvDate).isEmpty() || text(root, R.id.tvWeek).isEmpty() || text(root, R.id.tvClock).isEmpty());
        // The lock is over when LockManager has dropped its task and the overlay has left the
        // window.
        await(() -> LockManager.getInstance().task == null && !root.isAttachedToWindow());
        List<LockRecord> records = LockRecDbHelper.getAll();
        assertEquals(1, records.size());
        // A normal end writes one record with the full 2000 ms, not marked as a forced exit, and
        // adds one count and 2000 ms to the lockData totals.
        assertEquals(2000, records.get(0).lockDuration);
        assertFalse(records.get(0).isForceExit);
        assertEquals(1, SPUtils.getInstance("lockData").getInt("total_lock_count"));
        assertEquals(2000, SPUtils.getInstance("lockData").getLong("total_lock_duration"));
    }

    @Test
    public void secondTaskAndTaskWithoutDurationAreRefused() {
        LockTask first = task(LockType.SIMPLE, 60000);
        // A task with zero duration is refused and leaves nothing locked.
        start(task(LockType.SIMPLE, 0));
        assertFalse(LockManager.getInstance().locked);
        start(first);
        // The SINGLE task arrives while first is locked and is ignored: first stays the task, and
        // more than 30000 ms remaining can only come from its 60000 ms.
        start(task(LockType.SINGLE, 30000));
        assertSame(first, LockManager.getInstance().task);
        assertTrue(LockManager.getInstance().remainingMillis > 30000);
    }

    @Test
    public void recycleTaskRunsAnotherRoundAfterItsInterval() throws Exception {
        LockTask task = task(LockType.RECYCLE, 1000);
        // One repeat with a 300 ms interval gives two rounds in all: the first record appears
        // after about 1 s, the next round starts 300 ms later, and the end shows two records and a
        // lockCount of 2.
        task.repeatCount = 1;
        task.interval = 300;
        View root = start(task).binding.getRoot();
        await(() -> LockRecDbHelper.getAll().size() == 1);
        await(() -> LockManager.getInstance().task == null && !root.isAttachedToWindow());
        assertEquals(2, LockRecDbHelper.getAll().size());
        assertEquals(2, LockStats.getInstance().lockCount);
    }

    @Test
    public void toolbarPanelsPlayMusicSwitchThemeSetModeAndForceEnd() {
        LockTask task = task(LockType.SINGLE, 60000);
        // The task is stored first so the forced exit can write forceExitTime back into its row.
        LockTaskDbHelper.insert(task);
        LockScreenFloatView view = start(task);
        FloatContentBinding bar = view.binding.includedContent;
        View panel = view.binding.rootLayout;

        // Each toolbar button opens its panel inside rootLayout, where the lists and controls
        // below are looked up.
        bar.bgmButton.performClick();
        BgmListAdapter bgm = (BgmListAdapter) ((RecyclerView) panel.findViewById(R.id.rvBgm)).getAdapter();
        // Index 0 is preselected; choosing item 1 stores that list entry as the view's bgm and
        // starts its player.
        assertEquals(0, bgm.selectedIndex);
        clickItem(panel, R.id.rvBgm, 1);
        assertEquals(1, bgm.selectedIndex);
        assertSame(DataProvider.getBgmList().get(1), view.bgm);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(view.bgmPlayer).getState());

        bar.themeButton.performClick();
        // The theme list fills only after this short looper advance, so its children are counted
        // afterwards.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(((RecyclerView) panel.findViewById(R.id.rvTheme)).getChildCount() > 0);
        // Item 8 is the last of the nine themes; the chosen index is kept as the theme container's
        // tag, and the new layout still holds a tvRemaining view.
        clickItem(panel, R.id.rvTheme, 8);
        assertEquals(8, view.binding.themeContainer.getTag());
        assertEquals(R.id.tvRemaining, view.binding.themeContainer.findViewById(R.id.tvRemaining).getId());

        bar.modeButton.performClick();
        panel.findViewById(R.id.glassRadio).performClick();
        // The glass radio sets window mode 2 and the window must still keep the screen on; the
        // mask checks just that bit whatever other flags are set.
        assertEquals(2, view.windowMode);
        int flags = ((WindowManager.LayoutParams) view.binding.getRoot().getLayoutParams()).flags;
        assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        bar.actionButton.performClick();
        // Ending from the action panel is a forced exit: the overlay leaves the window, the
        // record, the stats and the lockData total each count it once, the stored task gets a
        // forceExitTime and LockManager drops the task.
        panel.findViewById(R.id.tvEndLock).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(view.binding.getRoot().isAttachedToWindow());
        assertTrue(LockRecDbHelper.getAll().get(0).isForceExit);
        assertEquals(1, LockStats.getInstance().forceExitCount);
        assertEquals(1, SPUtils.getInstance("lockData").getInt("total_force_exit_count"));
        assertTrue(LockTaskDbHelper.getAll().get(0).forceExitTime > 0);
        assertNull(LockManager.getInstance().task);
    }

    @Test
    public void whiteAppHidesOverlayAndAnotherAppBringsItBack() throws Exception {
        ComponentName white = new ComponentName("com.white.app", "com.white.app.Main");
        // A MAIN/LAUNCHER filter lets the package manager resolve a launch intent for the white
        // app, so it can be started from the list.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(white);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(white, launcher);
        WhiteAppManager.getInstance().addApp("com.white.app");
        LockScreenFloatView view = start(task(LockType.SIMPLE, 60000));
        View root = view.binding.getRoot();

        view.binding.includedContent.appButton.performClick();
        // The position is looked up in the manager's own list rather than assumed.
        clickItem(view.binding.rootLayout, R.id.rvWhiteApp, WhiteAppManager.getInstance().getAppList().indexOf("com.white.app"));
        assertEquals("com.white.app", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        // Launching a white app hides the overlay but keeps the lock on.
        assertFalse(root.isAttachedToWindow());
        assertTrue(LockManager.getInstance().locked);

        long now = System.currentTimeMillis();
        ShadowUsageStatsManager usage = shadowOf(app.getSystemService(UsageStatsManager.class));
        // The usage entry shows another package used just now; within the 10 s wait the service
        // must notice it and put the overlay back.
        usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.other.app").setFirstTimeStamp(now - 1000).setLastTimeStamp(now).setLastTimeUsed(now).build());
        await(root::isAttachedToWindow);
    }

    @Test
    public void liftingPlaysAlarmWithPromptAndLyingFlatStopsIt() {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // The sensor is added before start so it exists when the lock begins; lifted puts gravity
        // on the y axis, as when the phone is held upright, and flat puts it on the z axis, as
        // when it lies face up.
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        shadowOf(sensors).addSensor(gravity);
        LockScreenFloatView view = start(task(LockType.SIMPLE, 60000));
        float[] lifted = {0, 9.8f, 0}, flat = {0, 0, 9.8f};

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, lifted).build());
        // Lifting starts the alarm and shows the stop prompt; lying flat stops it and sets the
        // player to null, and lifting again starts a new one.
        assertTrue(view.alarmPlayer.isPlaying());
        assertNotNull(view.binding.rootLayout.findViewById(R.id.tvStopPrompt));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, flat).build());
        assertNull(view.alarmPlayer);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, lifted).build());
        assertTrue(view.alarmPlayer.isPlaying());

        // The stop button ends the alarm for the rest of this lock: a later lift makes no player,
        // and with the prompt gone rootLayout is empty.
        view.binding.rootLayout.findViewById(R.id.tvStopAlarm).performClick();
        assertNull(view.alarmPlayer);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, lifted).build());
        assertNull(view.alarmPlayer);
        assertEquals(0, view.binding.rootLayout.getChildCount());
    }

    @Test
    public void schedulerStartsActiveTimingTaskOnlyOnItsWeekDay() throws Exception {
        Calendar now = Calendar.getInstance();
        // Milliseconds since midnight now, e.g. 14:30:15 gives ((14 * 60 + 30) * 60 + 15) * 1000 =
        // 52215000, the form lockTime takes below.
        long msOfDay = ((now.get(Calendar.HOUR_OF_DAY) * 60L + now.get(Calendar.MINUTE)) * 60 + now.get(Calendar.SECOND)) * 1000;
        byte today = TimingManager.weekFlagOf(now.get(Calendar.DAY_OF_WEEK));
        LockTask due = task(LockType.TIMING, 60000), otherDay = task(LockType.TIMING, 60000);
        due.isActive = otherDay.isActive = true;
        due.lockTime = otherDay.lockTime = msOfDay;
        // due covers today plus FLAG_WEEK_7; otherDay covers all of the low seven bits except
        // today's, so it is never due today, as the assert confirms.
        due.weekFlag = (byte) (today | PpConst.FLAG_WEEK_7);
        otherDay.weekFlag = (byte) (127 & ~today);
        // otherDay is stored first, so picking due cannot come from just taking the first row.
        LockTaskDbHelper.insert(otherDay);
        LockTaskDbHelper.insert(due);
        assertFalse(otherDay.isInWeek(today));

        // Created without an Intent, the service's own scheduler must find the task due now and
        // start the service for it.
        service = Robolectric.buildService(LockService.class).create();
        await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        // The started Intent carries the task under data; only due is started, and no second
        // Intent appears for otherDay.
        assertEquals(due.id, ((LockTask) started.getSerializableExtra("data")).id);
        assertNull(shadowOf(app).getNextStartedService());
        service.withIntent(started).startCommand(0, 1);
        assertTrue(LockManager.getInstance().locked);
    }

    @Test
    @Config(instrumentedPackages = "com.valtaza.playphone.lib") // the scheduler's clock is SystemClock.uptimeMillis
    public void timedLockSavedAfterLaunchComesOnAtItsTime() throws Exception {
        // Launching the main activity starts LockService, which is created and started from that
        // Intent before any task exists.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent launch = shadowOf(app).getNextStartedService();
        assertEquals(LockService.class.getName(), launch.getComponent().getClassName());
        service = Robolectric.buildService(LockService.class, launch).create().startCommand(0, 1);

        Calendar at = Calendar.getInstance();
        // The target is one minute ahead on that same clock, read as a calendar time.
        at.setTimeInMillis(SystemClock.uptimeMillis() + 60000);
        LockingMachineActivity.sLockTask = null;
        LockingMachineActivity editor = Robolectric.buildActivity(LockingMachineActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        editor.mDataBinding.editText.setText("Night");
        // Maps Calendar's Sunday 1 to Saturday 7 onto a list that starts with Monday: Monday (2)
        // gives (2 + 5) % 7 = 0 and Sunday (1) gives 6.
        editor.mDataBinding.rvWeek.findViewHolderForAdapterPosition((at.get(Calendar.DAY_OF_WEEK) + 5) % 7).itemView.performClick();
        editor.mDataBinding.tvLockTime.performClick();
        SelectTimeDialog time = (SelectTimeDialog) ShadowDialog.getLatestDialog();
        time.mDataBinding.firstPicker.setValue(at.get(Calendar.HOUR_OF_DAY));
        time.mDataBinding.secondPicker.setValue(at.get(Calendar.MINUTE));
        // The pickers take the target's hour and minute, and startText confirms them into the
        // editor.
        time.mDataBinding.startText.performClick();
        editor.mDataBinding.tvSave.performClick();
        // Saving starts nothing yet, since the saved time is a minute away.
        assertNull(shadowOf(app).peekNextStartedService());

        // Second 30 of the target minute lies past the saved hour and minute, so the looper is
        // advanced to that point and the real-time wait lets the scheduler start the service.
        at.set(Calendar.SECOND, 30);
        ShadowLooper.idleMainLooper(at.getTimeInMillis() - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        await(() -> shadowOf(app).peekNextStartedService() != null);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        ShadowLooper.idleMainLooper();
        LockScreenFloatView view = ReflectionHelpers.getField(service.get(), "mFloatView");
        // Delivering the scheduled Intent must put the overlay in the window.
        assertTrue(view.binding.getRoot().isAttachedToWindow());
    }

    @Test
    public void settingsComeFromAssetsPersistAndSeedDialerAndSmsOnce() {
        // Resolvers for ACTION_DIAL on tel: and ACTION_SENDTO on smsto: make the manager add the
        // dialer and SMS packages on first use, in that order.
        ResolveInfo dialer = new ResolveInfo(), sms = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.dialer";
        sms.activityInfo = new ActivityInfo();
        sms.activityInfo.packageName = "com.sms";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:")), dialer);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")), sms);
        assertEquals(List.of("com.dialer", "com.sms"), WhiteAppManager.getInstance().getAppList());
        // Removing the dialer and building the instance again shows the removal is stored and the
        // dialer is not added a second time.
        WhiteAppManager.getInstance().removeApp("com.dialer");
        ReflectionHelpers.setStaticField(WhiteAppManager.class, "sInstance", null);
        assertEquals(List.of("com.sms"), WhiteAppManager.getInstance().getAppList());

        GlobalConfig config = GlobalConfig.getInstance();
        // Defaults: nine themes, the first bgm file, theme 0, the default personal text string and
        // the raise alert on.
        assertEquals(9, DataProvider.getThemeList().size());
        assertEquals("bgm/bgm_0.wav", config.getBgmBean().bgmPath);
        assertEquals(0, config.getThemeBean().themeId);
        assertEquals(app.getString(R.string.lock_default_personal_text), config.getPersonalText());
        assertTrue(config.isPhoneRaiseAlert());
        config.setBgmBean(DataProvider.getBgmList().get(1));
        config.setThemeBean(DataProvider.getThemeList().get(3));
        config.setPersonalText("hi");
        config.setPhoneRaiseAlert(false);
        // Dropping the instance forces a reload from storage, so all four values set above must
        // come back.
        ReflectionHelpers.setStaticField(GlobalConfig.class, "sInstance", null);
        config = GlobalConfig.getInstance();
        assertEquals(DataProvider.getBgmList().get(1), config.getBgmBean());
        assertEquals(3, config.getThemeBean().themeId);
        assertEquals("hi", config.getPersonalText());
        assertFalse(config.isPhoneRaiseAlert());
    }
}
