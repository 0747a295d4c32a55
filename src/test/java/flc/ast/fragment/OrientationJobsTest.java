/*
 * Tests of the orientation page (page 3 of MainActivity) and of ScreenAppActivity's per-app list.
 * Before each test the default SPUtils store and the "screenApp" store are cleared, so switches
 * start off and no app choice remains. The tests cover four things: switch flags and their labels,
 * icons that set the host's requested orientation, a single broadcast receiver after the page is
 * rebuilt, and app choices kept in ScreenOrientationManager across a restart.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ast.activity.ScreenAppActivity;
import app.binding.ImageRecyclerBase;
import flc.ast.MainActivity;
import flc.ast.R;
import flc.ast.bean.AppScreenBean;
import flc.ast.manager.ScreenOrientationManager;

@RunWith(RobolectricTestRunner.class)
public class OrientationJobsTest {
    /**
     * The package of the fake app installed for the list test.
     */
    private static final String PKG = "com.example.game";

    @Before
    public void setUp() {
        SPUtils.getInstance("").clear();
        SPUtils.getInstance("screenApp").clear();
    }

    /**
     * After the tap the main clock moves 600 ms, so the tap's work runs and the next tap is not
     * too close.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void switchesStoreStateIconsRotateHostAndAppEntryOpensList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.showPage(3);
        OrientationFragment page = (OrientationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);

        // All three switches start off, so a single tap turns each one on and stores its key as
        // true.
        click(page.mDataBinding.ivProjectionScreenSwitch);
        click(page.mDataBinding.ivLockScreenOrientationSwitch);
        click(page.mDataBinding.ivExtendedDisplaySwitch);
        assertTrue(SPUtils.getInstance("").getBoolean("toastKey"));
        assertTrue(page.mDataBinding.ivProjectionScreenSwitch.isSelected());
        assertEquals(activity.getString(R.string.screen_notification_yes), page.mDataBinding.tvProjectionScreen.getText().toString());
        assertEquals(activity.getString(R.string.screen_rotation_on), page.mDataBinding.tvLockScreenOrientation.getText().toString());
        assertTrue(SPUtils.getInstance("").getBoolean("extendsKey"));
        // Two taps on the same switch turn it on and then off again, so its key ends false and the
        // label shows the off text.
        click(page.mDataBinding.ivScreenOrientationSwitch);
        click(page.mDataBinding.ivScreenOrientationSwitch);
        assertFalse(SPUtils.getInstance("").getBoolean("appOrientationKey"));
        assertEquals(activity.getString(R.string.screen_orientation_off), page.mDataBinding.tvScreenOrientation.getText().toString());

        // RecyclerView binds rows during layout, and findViewHolderForAdapterPosition returns null
        // for unbound rows, so the looper is idled before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView icons = page.mDataBinding.rvOrientation;
        // The icon at position 2 sets landscape on the host activity and shows no toast.
        icons.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertNull(ShadowToast.getLatestToast());
        // Position 5 may be off screen, so the list is scrolled and laid out before its holder is
        // looked up.
        icons.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        icons.findViewHolderForAdapterPosition(5).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // That icon sets BEHIND and also shows the toast_prompt message, unlike the icon at
        // position 2.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_BEHIND, activity.getRequestedOrientation());
        assertEquals(activity.getString(R.string.toast_prompt), ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());

        page.mDataBinding.ivScreenOrientationApp.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScreenAppActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pageRebuiltKeepsOneRotateReceiver() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.showPage(3);
        // Leaving the page and coming back rebuilds it. The count below, of receivers filtered for
        // "morgan.broadcast.systemReqSuccess", shows the rebuild leaves exactly one registered,
        // not one per build.
        activity.showPage(0);
        activity.showPage(3);
        long registered = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.intentFilter.hasAction("morgan.broadcast.systemReqSuccess")).count();
        assertEquals(1, registered);
    }

    @Test
    public void appListDefaultsStoredAndChosenOrientationKeptAfterRestart() throws InterruptedException {
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        // Installing the package through the shadow package manager puts it in the list the
        // activity loads.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ScreenAppActivity activity = Robolectric.buildActivity(ScreenAppActivity.class).setup().get();
        RecyclerView list = ((ImageRecyclerBase) activity.mDataBinding).recyclerView;
        // The list loads off the main thread. The loop polls up to 500 times, 10 ms apart (about 5
        // s), and idles the main looper so the posted data can reach the adapter.
        for (int i = 0; i < 500 && ScreenAppActivity.getScreenAppAdapter(activity).getData().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // indexOf finds the row by AppScreenBean equality. A new entry carries the value 9, and
        // that same pair is also in the manager's collect list.
        int row = ScreenAppActivity.getScreenAppAdapter(activity).getData().indexOf(new AppScreenBean(PKG, 9));
        assertTrue(row >= 0);
        assertTrue(ScreenOrientationManager.getInstance().getCollectList().contains(new AppScreenBean(PKG, 9)));

        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the app row opens a dialog of options. Choosing the third option row stores the
        // value 3 for the package.
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.rvContent);
        options.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ScreenOrientationManager.getInstance().getCollectList().contains(new AppScreenBean(PKG, 3)));
        // A fresh activity reads the stored choice back. Its row label is the entry at index 2 of
        // the string array, matching the option row that was chosen.
        ScreenAppActivity again = Robolectric.buildActivity(ScreenAppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView shown = ((ImageRecyclerBase) again.mDataBinding).recyclerView;
        shown.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        TextView label = shown.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvTitleText);
        assertEquals(again.getResources().getStringArray(2130903050)[2], label.getText().toString());

        // Confirm without a tap keeps the app's current orientation.
        shown.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Confirming without a tap leaves the stored value at 3.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPopupConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ScreenOrientationManager.getInstance().getCollectList().contains(new AppScreenBean(PKG, 3)));
    }
}
