/*
 * Robolectric tests for the phone-lock screens: the task list, the strict and timed task editors,
 * the white list, global settings and the permission screen. Each test starts from cleared
 * preferences, an empty lock-task database and an empty white list. The IO scheduler is swapped
 * for trampoline, so database work finishes before control returns to the test. Usage access and
 * overlay access are switched together by grant, and several tests revoke them to check that a
 * lock is not started without access. Helpers synthesise clicks with a 600 ms looper advance, read
 * toasts, set time pickers and perform a left swipe on a list row.
 */
package app.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.valtaza.playphone.lib.LockService;
import com.valtaza.playphone.lib.WhiteAppManager;
import com.valtaza.playphone.lib.db.LockTask;
import com.valtaza.playphone.lib.db.LockTaskDbHelper;
import com.valtaza.playphone.lib.db.LockType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.playphone.lib.GlobalConfig;
import com.valtaza.playphone.lib.data.BgmBean;
import com.valtaza.playphone.lib.data.DataProvider;

import flc.ast.R;
import flc.ast.dialog.LoopCountDialog;
import flc.ast.dialog.SelLockTypeDialog;
import flc.ast.dialog.SelectTimeDialog;

@RunWith(RobolectricTestRunner.class)
public class LockScreensJobsTest {

    @Before
    public void setUp() {
        // Each test must start with no saved settings, no lock tasks and no white-listed apps,
        // because the screens read all three when they open.
        SPUtils.getInstance("").clear();
        LockTaskDbHelper.delete(LockTaskDbHelper.getAll());
        // The list is copied first, because removeApp changes the manager's list while the loop is
        // running over it.
        for (String app : new ArrayList<>(WhiteAppManager.getInstance().getAppList())) {
            WhiteAppManager.getInstance().removeApp(app);
        }
        grant(true);
        // Trampoline runs IO work on the calling thread, so database reads and writes are done by
        // the time the asserts run.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** With overlay access Blankj shows toasts in a window of its own, so toast checks run without it. */
    private static void grant(boolean granted) {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the usage-stats app op for this app's uid. Together with the overlay flag, this is
        // what the screens check before they start a lock.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
        ShadowSettings.setCanDrawOverlays(granted);
    }

    private static void click(View view) {
        view.performClick();
        // The 600 ms advance runs delayed work from each click; the tests also wait this long
        // between repeated clicks on one control.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    private static String toast() {
        ShadowLooper.idleMainLooper();
        // Reads the text of the latest toast's message view; this throws if no toast has been
        // shown.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static void pickTime(int hour, int minute) {
        SelectTimeDialog dialog = (SelectTimeDialog) ShadowDialog.getLatestDialog();
        // The first picker sets hours and the second sets minutes; startText confirms the dialog.
        dialog.mDataBinding.firstPicker.setValue(hour);
        dialog.mDataBinding.secondPicker.setValue(minute);
        click(dialog.mDataBinding.startText);
    }

    private static LockTask task(String name, LockType type) {
        LockTask task = new LockTask();
        task.name = name;
        task.lockType = type;
        // Every helper task locks for 60000 ms, which is one minute.
        task.lockDuration = 60000;
        LockTaskDbHelper.insert(task);
        return task;
    }

    private static void swipeLeft(RecyclerView list, View row) {
        // The swipe starts 10 px from the right edge, moves 30 px left every 10 ms for ten steps,
        // and ends 300 px left at 120 ms. This is enough to open the row's delete button fully.
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 300, y, 0));
    }

    @Test
    public void lockTaskListShowsStrictTasksCreatesEditsStartsAndSwipeDeletes() {
        task("once", LockType.SINGLE);
        task("again", LockType.RECYCLE);
        task("timer", LockType.TIMING);
        task("quick", LockType.SIMPLE);
        LockTaskActivity.sLockType = LockType.SINGLE;
        LockTaskActivity activity = Robolectric.buildActivity(LockTaskActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.mDataBinding.slideList;
        // Four tasks exist, but the SINGLE list shows only two: the SINGLE and RECYCLE tasks. The
        // TIMING and SIMPLE tasks are left out.
        assertEquals(2, list.getAdapter().getItemCount());

        click(activity.mDataBinding.titleView);
        SelLockTypeDialog type = (SelLockTypeDialog) ShadowDialog.getLatestDialog();
        // Choosing the repeating type and confirming opens a new strict task, with currentType 2
        // and no bean.
        type.mDataBinding.getRoot().findViewById(R.id.rbRecycle).performClick();
        click(type.getBinding().textView);
        assertEquals(StrictModeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, StrictModeActivity.currentType);
        assertNull(StrictModeActivity.strictModeBean);

        // Row 1 is the task named again; tapping it opens the editor with that task and its type.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        click(row);
        assertEquals("again", StrictModeActivity.strictModeBean.name);
        assertEquals(2, StrictModeActivity.currentType);
        // Removes this started activity from the queue, so the next check reads only started
        // services.
        shadowOf(activity).getNextStartedActivity();

        click(row.findViewById(R.id.startNow));
        assertEquals(LockService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        swipeLeft(list, row);
        // A full swipe scrolls the row by exactly the delete button's width.
        assertEquals(row.findViewById(R.id.swipeDelete).getWidth(), row.getScrollX());
        click(row.findViewById(R.id.swipeDelete));
        assertEquals(1, list.getAdapter().getItemCount());
        // The database goes from four tasks to three, so the swipe delete removed the row from the
        // database as well as from the list.
        assertEquals(3, LockTaskDbHelper.getAll().size());

        LockTaskActivity.sLockType = LockType.TIMING;
        LockTaskActivity timing = Robolectric.buildActivity(LockTaskActivity.class).setup().get();
        // The TIMING list shows only the timed task, and its title opens the timed-lock editor
        // instead of the type dialog.
        assertEquals(1, timing.mDataBinding.slideList.getAdapter().getItemCount());
        click(timing.mDataBinding.titleView);
        assertEquals(LockingMachineActivity.class.getName(), shadowOf(timing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startNowWithoutUsageAccessAsksForItAndStartsNothing() {
        task("once", LockType.SINGLE);
        grant(false);
        LockTaskActivity.sLockType = LockType.SINGLE;
        LockTaskActivity activity = Robolectric.buildActivity(LockTaskActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        click(activity.mDataBinding.slideList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.startNow));
        // Without usage access, no lock service starts; a dialog is shown instead.
        assertNull(shadowOf(activity).getNextStartedService());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void strictModeMakesARepeatingTaskThatIsSavedThenEditedAndLocked() {
        grant(false);
        StrictModeActivity.strictModeBean = null;
        // Type 2 makes the editor create a repeating task.
        StrictModeActivity.currentType = 2;
        StrictModeActivity activity = Robolectric.buildActivity(StrictModeActivity.class).setup().get();
        click(activity.mDataBinding.ivMore);
        assertEquals(GlobalSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.mDataBinding.tvSave);
        // Saving with nothing entered gives this toast and saves nothing.
        assertEquals(activity.getString(R.string.strict_write_password), toast());
        activity.mDataBinding.etName.setText("Homework");
        activity.mDataBinding.etName.setSelection(8);
        activity.mDataBinding.etName.getText().append("1");
        // The name keeps at most 8 characters, so appending a ninth character is refused.
        assertEquals("Homework", activity.mDataBinding.etName.getText().toString());

        click(activity.mDataBinding.tvTime);
        pickTime(0, 0);
        // A lock time of 0 h 0 min is refused with a toast.
        assertEquals(activity.getString(2131886768), toast());
        pickTime(1, 30);
        click(activity.mDataBinding.tvInterval);
        pickTime(0, 10);
        click(activity.mDataBinding.tvCount);
        LoopCountDialog loops = (LoopCountDialog) ShadowDialog.getLatestDialog();
        // The loop picker starts at 1 and shows one more than its value, so setting 4 displays a
        // count of 5.
        assertEquals(1, loops.mDataBinding.pickerView.getValue());
        loops.mDataBinding.pickerView.setValue(4);
        click(loops.mDataBinding.titleText);
        assertEquals("5" + activity.getString(R.string.strict_count), activity.mDataBinding.tvCount.getText().toString());
        assertEquals("1" + activity.getString(R.string.hours) + "30" + activity.getString(R.string.minutes),
                activity.mDataBinding.tvTime.getText().toString());

        click(activity.mDataBinding.tvSave);
        assertTrue(activity.isFinishing());
        LockTask saved = LockTaskDbHelper.getAll().get(0);
        assertEquals(LockType.RECYCLE, saved.lockType);
        assertEquals("Homework", saved.name);
        // 1 h 30 min is 5400000 ms and 10 min is 600000 ms; the repeat count saved is the
        // displayed 5.
        assertEquals(5400000, saved.lockDuration);
        assertEquals(600000, saved.interval);
        assertEquals(5, saved.repeatCount);

        grant(true);
        StrictModeActivity.strictModeBean = saved;
        StrictModeActivity.currentType = 1;
        StrictModeActivity edit = Robolectric.buildActivity(StrictModeActivity.class).setup().get();
        // When editing, the time is shown with two-digit hours, 01, and the strict unit strings.
        assertEquals("01" + edit.getString(R.string.strict_hour) + "30" + edit.getString(R.string.strict_minute),
                edit.mDataBinding.tvTime.getText().toString());
        // The count row stays visible for this saved repeating task, even though currentType is 1.
        assertEquals(View.VISIBLE, edit.mDataBinding.llCount.getVisibility());
        grant(false);
        click(edit.mDataBinding.tvLock);
        // Without access, the lock is refused and the editor stays open.
        assertFalse(edit.isFinishing());
        grant(true);
        click(edit.mDataBinding.tvLock);
        // Locking an edited task updates it in place, so the database still holds exactly one
        // task.
        assertEquals(1, LockTaskDbHelper.getAll().size());
        assertEquals(LockService.class.getName(), shadowOf(edit).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void strictModeWhiteListFooterOpensWhiteListAndReloadsOnReturn() {
        StrictModeActivity.strictModeBean = null;
        StrictModeActivity.currentType = 1;
        StrictModeActivity activity = Robolectric.buildActivity(StrictModeActivity.class).setup().get();
        // The interval row is hidden for type 1.
        assertEquals(View.GONE, activity.mDataBinding.llInterval.getVisibility());
        RecyclerView white = activity.mDataBinding.rvWhiteList;
        // With no white-listed apps, the list holds one item, the footer; its first child opens
        // the white list for a result.
        assertEquals(1, white.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper();
        click(((android.view.ViewGroup) white.findViewHolderForAdapterPosition(0).itemView).getChildAt(0));
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WhiteListActivity.class.getName(), open.getComponent().getClassName());
        WhiteAppManager.getInstance().addApp("com.example.maps");
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, new Intent());
        // Receiving the result reloads the list, so the added app and the footer make two items.
        assertEquals(2, white.getAdapter().getItemCount());
    }

    @Test
    public void lockingMachineNeedsAliasAndADayThenCreatesAndStartsATimedLock() {
        grant(false);
        LockingMachineActivity.sLockTask = null;
        LockingMachineActivity activity = Robolectric.buildActivity(LockingMachineActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        click(activity.mDataBinding.tvCreate);
        assertEquals(activity.getString(R.string.lock_please_enter_alias), toast());
        activity.mDataBinding.editText.setText("Night");
        click(activity.mDataBinding.tvCreate);
        // The alias is checked before the days, and neither failed attempt stores a task.
        assertEquals(activity.getString(R.string.lock_choose_least_once_cycle_tip), toast());
        assertTrue(LockTaskDbHelper.getAll().isEmpty());

        RecyclerView week = activity.mDataBinding.rvWeek;
        click(week.findViewHolderForAdapterPosition(0).itemView);
        // Days at positions 0 and 2 give weekFlag 5, because 1 plus 4, bits 0 and 2, equals 5.
        click(week.findViewHolderForAdapterPosition(2).itemView);
        click(activity.mDataBinding.tvStartTime);
        pickTime(2, 0);
        click(activity.mDataBinding.tvLockTime);
        // The start time sets lockDuration to 2 h, 7200000 ms. The lock time 08:30 becomes
        // lockTime 30600000 ms, which is 8.5 times 3600000.
        pickTime(8, 30);
        assertEquals("08:30", activity.mDataBinding.tvLockTime.getText().toString());
        click(activity.mDataBinding.tvRepeatName);
        assertTrue(activity.mDataBinding.tvRepeatName.isSelected());

        click(activity.mDataBinding.tvCreate);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        // Without access, create shows a dialog, keeps the editor open and starts no service.
        assertNull(shadowOf(activity).getNextStartedService());
        grant(true);
        click(activity.mDataBinding.tvCreate);
        assertEquals(1, LockTaskDbHelper.getAll().size());
        LockTask task = LockTaskDbHelper.getByType(LockType.TIMING).get(0);
        assertEquals("Night", task.name);
        assertEquals(5, task.weekFlag);
        assertEquals(7200000, task.lockDuration);
        // lockTime is stored as milliseconds from midnight; 08:30 gives 30600000 ms.
        assertEquals(30600000, task.lockTime);
        assertTrue(task.isActive);
        assertTrue(activity.isFinishing());
        assertEquals(LockService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        LockingMachineActivity.sLockTask = task;
        LockingMachineActivity edit = Robolectric.buildActivity(LockingMachineActivity.class).setup().get();
        // The editor shows the saved 2 h duration as 02 hours and 00 minutes.
        assertEquals("02" + edit.getString(R.string.lock_hour) + "00" + edit.getString(R.string.lock_minute),
                edit.mDataBinding.tvStartTime.getText().toString());
        click(edit.mDataBinding.tvStartTime);
        pickTime(0, 0);
        click(edit.mDataBinding.tvSave);
        // Setting 0 h 0 min and saving leaves the stored duration at 7200000 ms, and saving an
        // edit starts no service.
        assertEquals(7200000, LockTaskDbHelper.getAll().get(0).lockDuration);
        assertNull(shadowOf(edit).getNextStartedService());
    }

    @Test
    public void whiteListAddsLaunchableAppsOnceAndRemovesOnTap() {
        // Access is revoked so that toasts go through ShadowToast, as the grant helper notes.
        grant(false);
        WhiteListActivity activity = Robolectric.buildActivity(WhiteListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.mDataBinding.containerLayout.getVisibility());
        RecyclerView all = activity.mDataBinding.secondRecycler;
        assertTrue(all.getAdapter().getItemCount() > 0);
        click(all.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(View.VISIBLE, activity.mDataBinding.containerLayout.getVisibility());
        // Tapping an app adds it once and shows the container of white-listed apps.
        assertEquals(1, WhiteAppManager.getInstance().getAppList().size());
        click(all.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(activity.getString(R.string.exist_in_white_list), toast());
        // A second tap on the same app only shows the exists toast; the list size stays at 1.
        assertEquals(1, WhiteAppManager.getInstance().getAppList().size());

        ShadowLooper.idleMainLooper();
        click(activity.mDataBinding.firstRecycler.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(WhiteAppManager.getInstance().getAppList().isEmpty());
        // Tapping the white-listed app removes it, and the container hides once the list is empty.
        assertEquals(View.GONE, activity.mDataBinding.containerLayout.getVisibility());
        click(activity.mDataBinding.imageView);
        // The back icon finishes with RESULT_OK, which the strict editor uses to reload its list.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void globalSettingKeepsPersonalTextPictureAndMusic() {
        grant(false);
        GlobalSettingActivity activity = Robolectric.buildActivity(GlobalSettingActivity.class).setup().get();
        activity.mDataBinding.editText.setText("Be good!");
        activity.mDataBinding.editText.setSelection(8);
        activity.mDataBinding.editText.getText().append("x");
        // Appending a ninth character gives the max-length toast; the text stays Be good!.
        assertEquals(activity.getString(R.string.password_max_tip), toast());

        // The media read permissions are granted so the picker opens instead of asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO);
        click(activity.mDataBinding.containerLayout);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelThemeActivity.class.getName(), pick.getComponent().getClassName());
        // Robolectric does not launch started activities, so the theme picker is built separately
        // and its result is handed back to the settings screen by hand.
        SelThemeActivity theme = Robolectric.buildActivity(SelThemeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        List<SelectMediaEntity> images = new ArrayList<>();
        for (String path : new String[]{"/sdcard/a.png", "/sdcard/b.png"}) {
            SelectMediaEntity image = new SelectMediaEntity();
            image.setPath(path);
            images.add(image);
        }
        SelThemeActivity.getSelThemeAdapter(theme).setList(images);
        ShadowLooper.idleMainLooper();
        // Picks the second image; the back press returns it as the result.
        click(theme.mDataBinding.itemList.findViewHolderForAdapterPosition(1).itemView);
        theme.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(theme).getResultCode());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(theme).getResultIntent());
        // The chosen picture path is saved under selectPathName in the default preferences.
        assertEquals("/sdcard/b.png", SPUtils.getInstance("").getString("selectPathName"));

        click(activity.mDataBinding.labelView);
        android.app.Dialog popup = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        click(((RecyclerView) popup.findViewById(R.id.rvContent)).findViewHolderForAdapterPosition(1).itemView);
        // Picks the second music entry and confirms; the choice is stored and shown as the label.
        click(popup.findViewById(R.id.tvBgmConfirm));
        BgmBean chosen = GlobalConfig.getInstance().getBgmBean();
        assertEquals(DataProvider.getBgmList().get(1).bgmName, chosen.bgmName);
        assertEquals(chosen.bgmName, activity.mDataBinding.labelView.getText().toString());

        click(activity.mDataBinding.imageView);
        assertTrue(activity.isFinishing());
        // The personal text is saved when the screen is left through the back icon.
        assertEquals("Be good!", GlobalConfig.getInstance().getPersonalText());
    }

    @Test
    public void permissionScreenShowsEachGrantAndLockInfoCloses() {
        grant(false);
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity activity = controller.get();
        // While usage access is missing, the first line shows not-enabled, and tapping it opens
        // the usage access settings.
        assertEquals(activity.getString(R.string.f_not_enable), activity.mDataBinding.primaryText.getText().toString());
        click(activity.mDataBinding.primaryText);
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        grant(true);
        // Pausing and resuming makes the screen check access again, so both lines now show
        // enabled.
        controller.pause().resume();
        assertEquals(activity.getString(R.string.f_enable), activity.mDataBinding.primaryText.getText().toString());
        assertEquals(activity.getString(R.string.f_enable), activity.mDataBinding.secondaryText.getText().toString());

        LockPhoneInfoActivity info = Robolectric.buildActivity(LockPhoneInfoActivity.class).setup().get();
        click(info.mDataBinding.imageView);
        assertTrue(info.isFinishing());
    }
}
