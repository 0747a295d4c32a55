/*
 * Robolectric tests of MainActivity's page 4, the phone-lock controls. open sets the usage-stats
 * app op and the overlay permission before the activity is built, then reads the page fragment;
 * click and toast settle the main looper before the next step reads state. setUp empties both
 * preference stores, drops the LockStats singleton and deletes every stored lock task, so each
 * test starts with no tasks, password or totals. The tests follow the page's entries through the
 * dialogs they open, down to the saved LockTask and the started LockService.
 */
package flc.ast.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.valtaza.playphone.lib.LockService;
import com.valtaza.playphone.lib.LockStats;
import com.valtaza.playphone.lib.db.LockTask;
import com.valtaza.playphone.lib.db.LockTaskDbHelper;
import com.valtaza.playphone.lib.db.LockType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ast.activity.LockPhoneInfoActivity;
import app.ast.activity.LockTaskActivity;
import app.ast.activity.PermissionActivity;
import app.ast.activity.WhiteListActivity;
import app.binding.FormBinding;
import flc.ast.MainActivity;
import flc.ast.R;
import flc.ast.dialog.LockingTimeDialog;
import flc.ast.dialog.PasswordDialog;
import flc.ast.dialog.SupervisionModeDialog;

@RunWith(RobolectricTestRunner.class)
public class TimeControlJobsTest {
    private MainActivity activity;
    private TimeControlFragment page;

    /**
     * usage chooses MODE_ALLOWED or MODE_IGNORED for this uid and package; both flags must be set
     * before setup, since the page is built during it.
     */
    private void open(boolean usage, boolean overlay) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), usage ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
        ShadowSettings.setCanDrawOverlays(overlay);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.showPage(4);
        page = (TimeControlFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private void click(int id) {
        page.requireView().findViewById(id).performClick();
        // The 600 ms advance spaces consecutive clicks apart and runs delayed work the click
        // posted.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    static String toast() {
        ShadowLooper.idleMainLooper();
        // Reads the message view inside the latest toast; idling first lets a posted toast appear.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Before
    public void setUp() {
        SPUtils.getInstance("lockData").clear();
        SPUtils.getInstance("").clear();
        LockStats.instance = null;
        LockTaskDbHelper.delete(LockTaskDbHelper.getAll());
    }

    @Test
    public void showsLockedMinutesAndOpensEachScreen() {
        // 150000 ms is 2.5 minutes; the label shows "2", so only whole minutes are displayed.
        SPUtils.getInstance("lockData").put("total_lock_duration", 150000L);
        open(true, true);
        assertEquals("2", ((TextView) page.requireView().findViewById(R.id.tvLockMinutes)).getText().toString());
        int[] ids = {R.id.ivSetting, R.id.tvQuicklyLock, R.id.tvTimeLock, R.id.tvAppWhiteList, R.id.tvLockDetails};
        Class<?>[] screens = {PermissionActivity.class, LockTaskActivity.class, LockTaskActivity.class,
                WhiteListActivity.class, LockPhoneInfoActivity.class};
        // Each click should start exactly its paired screen; getNextStartedActivity takes intents
        // one at a time, so the two arrays must stay in the same order.
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Both quick lock and timed lock open LockTaskActivity; after the loop the static type
        // holds TIMING.
        assertEquals(LockType.TIMING, LockTaskActivity.sLockType);
    }

    @Test
    public void quickLockWithEmptyMinutesStartsOneMinuteSimpleLock() {
        open(true, true);
        // firstText confirms the dialog; with the minutes field left empty, the task gets 60000
        // ms, which is one minute.
        click(R.id.ivLockingTime);
        LockingTimeDialog dialog = (LockingTimeDialog) ShadowDialog.getLatestDialog();
        dialog.mDataBinding.firstText.performClick();
        List<LockTask> tasks = LockTaskDbHelper.getByType(LockType.SIMPLE);
        assertEquals(1, tasks.size());
        assertEquals(60000, tasks.get(0).lockDuration);
        assertEquals(activity.getString(R.string.simple_lock), tasks.get(0).name);
        assertEquals(LockService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void supervisionModeAsksMinutesThenPasswordTwice() {
        open(true, true);
        click(R.id.tvSupervisionMode);
        // With overlay access Blankj shows toasts in a window of its own; off, they are plain toasts.
        ShadowSettings.setCanDrawOverlays(false);
        ((SupervisionModeDialog) ShadowDialog.getLatestDialog()).mDataBinding.textView.performClick();
        LockingTimeDialog minutes = (LockingTimeDialog) ShadowDialog.getLatestDialog();
        // Five minutes produce the 300000 ms duration asserted at the end.
        minutes.mDataBinding.editText.setText("5");
        minutes.mDataBinding.firstText.performClick();
        PasswordDialog dialog = (PasswordDialog) ShadowDialog.getLatestDialog();
        FormBinding form = dialog.mDataBinding;

        // Three digits leave the fourth field blank and only raise a toast. Four digits move the
        // form on to its second entry. A second entry that does not match shows another message,
        // and no task is saved.
        type(form, "123");
        form.labelText.performClick();
        assertEquals(activity.getString(2131886738), toast());
        type(form, "1234");
        form.labelText.performClick();
        assertEquals(activity.getString(2131886118), form.valueText.getText().toString());
        type(form, "4321");
        form.labelText.performClick();
        assertEquals(activity.getString(2131886902), form.valueText.getText().toString());
        assertTrue(LockTaskDbHelper.getAll().isEmpty());

        // Two matching entries store the password under "passwordName" in the default store, save
        // the SIMPLE task and start the service.
        type(form, "1234");
        form.labelText.performClick();
        type(form, "1234");
        form.labelText.performClick();
        assertEquals("1234", SPUtils.getInstance("").getString("passwordName"));
        LockTask task = LockTaskDbHelper.getAll().get(0);
        assertEquals(LockType.SIMPLE, task.lockType);
        assertEquals(300000, task.lockDuration);
        assertEquals(activity.getString(2131886745), task.name);
        assertNotNull(shadowOf(activity).getNextStartedService());
    }

    /**
     * Puts one character in each of the four fields and clears the fields past the string's end,
     * so "123" leaves the fourth field empty.
     */
    private static void type(FormBinding form, String digits) {
        TextView[] fields = {form.firstInput, form.secondInput, form.thirdInput, form.fourthInput};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(i < digits.length() ? digits.substring(i, i + 1) : "");
        }
    }

    @Test
    public void missingUsageAccessLeadsToItsSettingsBeforeAnyDialog() {
        open(false, false);
        click(R.id.ivLockingTime);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertFalse(prompt instanceof LockingTimeDialog);
        // The prompt is not the minutes dialog. Its content view's first child holds the buttons
        // in its last child, and the second child of that row is the button that leads to
        // settings.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) prompt.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup row = (ViewGroup) ((ViewGroup) buttons).getChildAt(buttons.getChildCount() - 1);
        row.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, next.getAction());
    }
}
