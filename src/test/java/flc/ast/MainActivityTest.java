/*
 * Taps each entry of MainActivity's tab bar in order. Each tap must put the expected fragment
 * class in fragmentContainer, with its data binding set and a marker view of that page visible.
 * pages and pageViews are parallel arrays indexed by tab position.
 */
package flc.ast;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import flc.ast.fragment.CastFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.OrientationFragment;
import flc.ast.fragment.RecordScreenFragment;
import flc.ast.fragment.SameStepFragment;
import flc.ast.fragment.TimeControlFragment;
import flc.ast.fragment.TimeFragment;
import stark.common.basic.base.BaseNoModelFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherOpensEachTabPageWithItsViews() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Class<?>[] pages = {HomeFragment.class, SameStepFragment.class, CastFragment.class,
                OrientationFragment.class, TimeControlFragment.class, TimeFragment.class, RecordScreenFragment.class};
        int[] pageViews = {R.id.llHomeOne, R.id.ivTransferAll, R.id.tvCastScreen, R.id.ivScreenOrientationApp,
                R.id.tvQuicklyLock, R.id.topList, R.id.ivRecording};

        // The loop indexes both arrays by tab position, so the bar must have exactly as many tabs
        // as there are expected pages.
        assertTrue(activity.mDataBinding.tabBar.getChildCount() == pages.length);
        for (int i = 0; i < pages.length; i++) {
            activity.mDataBinding.tabBar.getChildAt(i).performClick();
            // The tap commits a fragment transaction through the main looper, and that transaction
            // has to run before the container is queried.
            ShadowLooper.idleMainLooper();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            assertSame(pages[i], shown.getClass());
            assertNotNull(((BaseNoModelFragment<?>) shown).mDataBinding);
            View view = shown.requireView().findViewById(pageViews[i]);
            // The page's class name is the failure message, so a missing view names the page it
            // was missing from.
            assertNotNull(pages[i].getSimpleName(), view);
            assertTrue(view.isShown());
            // The main clock moves 600 ms between tabs, so each tap comes well after the one
            // before it.
            ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }
}
