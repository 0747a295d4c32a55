/*
 * Robolectric tests of the receiver-picking dialog that MainActivity's home icon opens. The
 * receivers the Lelink source SDK finds come from a system property, a semicolon-separated list of
 * name@address entries. setUp resets the shared cast state, and tearDown clears the property and
 * the RxJava hooks. The tests cover listing receivers, connecting by tap, the disconnect
 * broadcast, the empty panel with its retry, and unregistering on dismiss.
 */
package flc.ast.fragment.cast;

import static flc.ast.fragment.func.CastMediaJobsTest.tapRow;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hpplay.sdk.source.api.LelinkSourceSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cast.CastScreenManager;
import flc.ast.MainActivity;
import flc.ast.R;
import flc.ast.fragment.func.CastMediaJobsTest;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class CastScreenJobsTest {
    private CastScreenFragment fragment;
    private View dialog;

    private void openFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ivHomeIcon).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is a child fragment, tagged "view", of the page in the activity's container.
        fragment = (CastScreenFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                .getChildFragmentManager().findFragmentByTag("view");
        dialog = fragment.requireView();
    }

    private RecyclerView list() {
        return dialog.findViewById(R.id.rvCastScreen);
    }

    @Before
    public void setUp() throws Exception {
        CastMediaJobsTest.resetCast();
    }

    @After
    public void tearDown() {
        System.clearProperty(LelinkSourceSDK.RECEIVERS_PROPERTY);
        RxJavaPlugins.reset();
    }

    @Test
    public void listsReceiversConnectsTappedOneAndSearchesAgainOnDisconnect() {
        // With two receivers, the list should show two rows and hide the searching panel.
        System.setProperty(LelinkSourceSDK.RECEIVERS_PROPERTY, "Hall TV@10.0.0.1;Room TV@10.0.0.2");
        openFromHome();
        assertTrue(CastScreenManager.getInstance().isBound);
        assertEquals(View.GONE, dialog.findViewById(R.id.llCastSearching).getVisibility());
        assertEquals(2, list().getAdapter().getItemCount());

        // Tapping row 1 connects its receiver and marks that row as selected.
        tapRow(list(), 1);
        assertEquals("Room TV", CastScreenManager.getInstance().currentService.getName());
        assertEquals(1, ((CastDeviceAdapter) list().getAdapter()).selectedPosition);

        // The disconnect broadcast clears the connection, resets the selection to -1 and searches
        // again, which lists both receivers anew.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("example.broadcast.castDialogDisconnect"));
        ShadowLooper.idleMainLooper();
        assertNull(CastScreenManager.getInstance().currentService);
        assertTrue(CastScreenFragment.isDisconnect);
        assertEquals(-1, ((CastDeviceAdapter) list().getAdapter()).selectedPosition);
        assertEquals(2, list().getAdapter().getItemCount());

        // Once the dialog is dismissed, no receiver remains registered for the disconnect action.
        fragment.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent("example.broadcast.castDialogDisconnect")).isEmpty());
    }

    @Test
    public void connectedReceiverIsListedAloneAndNoReceiverShowsEmptyPanel() {
        // An empty property means no receivers, so the no-data panel replaces the list.
        System.setProperty(LelinkSourceSDK.RECEIVERS_PROPERTY, "");
        openFromHome();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llNotData).getVisibility());
        assertEquals(View.GONE, list().getVisibility());

        System.setProperty(LelinkSourceSDK.RECEIVERS_PROPERTY, "Hall TV@10.0.0.1;Room TV@10.0.0.2");
        // The retry icon searches again with the property now set, so row 0 can be tapped.
        dialog.findViewById(R.id.ivCastScreenSuccessAgain).performClick();
        ShadowLooper.idleMainLooper();
        tapRow(list(), 0);
        // Reopening while connected lists only the connected receiver and shows the retry icon.
        openFromHome();
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ivCastScreenSuccessAgain).getVisibility());
    }
}
