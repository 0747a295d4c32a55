/*
 * Tests of the cast tab, which is page 2 of MainActivity. Mirroring must open the system cast
 * settings once, and help must open UseSayingActivity, whose back button finishes it. Before each
 * test the cast state is reset through CastMediaJobsTest.resetCast and a fresh activity is built.
 * After each test the RxJava plugin hooks are reset so none carry into the next test.
 */
package flc.ast.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ast.activity.UseSayingActivity;
import flc.ast.MainActivity;
import flc.ast.R;
import flc.ast.fragment.func.CastMediaJobsTest;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class CastTabJobsTest {
    private MainActivity main;

    /**
     * Waits one second of main-looper time before tapping, then runs whatever the tap posted, so
     * every tap is handled before the test checks its effect.
     */
    private void click(int id) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void setUp() throws Exception {
        CastMediaJobsTest.resetCast();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showPage(2);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void mirroringOpensCastSettingsOnceInTrial() {
        click(R.id.tvCastScreen);
        assertEquals(Settings.ACTION_CAST_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        // The second tap must start no activity at all.
        click(R.id.tvCastScreen);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void helpOpensUseSayingPage() {
        click(R.id.ivPhraseStatement);
        UseSayingActivity page = CastMediaJobsTest.next(main, UseSayingActivity.class);
        page.findViewById(R.id.iv_back).performClick();
        // The back button finishes the help page.
        assertTrue(page.isFinishing());
    }
}
