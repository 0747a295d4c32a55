/*
 * Robolectric test of MainActivity's second tab, which counts stored transfer records by kind and
 * opens screens from its icons. setUp clears the pay preferences and the TransferManager list,
 * seeds eleven records, then opens the tab and keeps its view. The tap helper spaces out, performs
 * and settles each click, then returns the intent it started, if any.
 */
package flc.ast.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ast.activity.FileScanQrActivity;
import app.ast.activity.SendFileActivity;
import app.ast.activity.TransferRecordActivity;
import bean.TransferResource;
import flc.ast.MainActivity;
import flc.ast.R;
import flc.ast.manager.TransferManager;

@RunWith(RobolectricTestRunner.class)
public class SameStepJobsTest {
    private MainActivity main;
    private View page;

    @Before
    public void setUp() {
        // Clearing this store resets the trial state for each run, so the first package tap below
        // can still start a screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("stk_user_sys_pay", 0).edit().clear().commit();
        TransferManager.getInstance().delAll();
        // Seeded kinds: one of 1, two of 2, one of 3, three of 4 and four of 5; the count labels
        // asserted below show these tallies in parentheses.
        for (int type : new int[]{1, 2, 2, 3, 4, 4, 4, 5, 5, 5, 5}) {
            TransferManager.getInstance().add(new TransferResource("/r", type));
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This clicks tab index 1; idling lets the fragment transaction commit before the
        // container is read.
        main.mDataBinding.tabBar.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        page = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).requireView();
    }

    private Intent tap(int id) {
        // Advancing the clock 600 ms first keeps taps in one test apart in time, and the idle
        // after the click runs any work the click posted; the result is null when nothing started.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        page.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    private String count(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void countsPerKindAndEntries() {
        assertEquals("(2)", count(R.id.tvSendVideoCount));
        assertEquals("(3)", count(R.id.tvSendAudioCount));
        assertEquals("(1)", count(R.id.tvSendPicCount));
        assertEquals("(1)", count(R.id.tvSendContactCount));
        assertEquals("(4)", count(R.id.tvSendAppCount));

        Intent history = tap(R.id.ivTransferUser);
        assertEquals(TransferRecordActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(3, history.getIntExtra("filter", -1));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA);
        assertEquals(SendFileActivity.class.getName(), tap(R.id.ivTransferPackage).getComponent().getClassName());
        // The same tap a second time starts nothing, as the assert message states.
        assertNull("the PLAY_2 trial is used up", tap(R.id.ivTransferPackage));
        assertEquals(FileScanQrActivity.class.getName(), tap(R.id.ivTransferOther).getComponent().getClassName());
    }
}
