/*
 * Checks that the list ScreenOrientationManager keeps outlives its instances: entries added
 * through two managers come back in adding order from a third, and a del or delAll on one fresh
 * manager is seen by the next.
 */
package flc.ast.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import flc.ast.bean.AppScreenBean;

@RunWith(RobolectricTestRunner.class)
public class ScreenOrientationManagerTest {
    @Test
    public void listIsKeptAcrossInstancesAndDeletesPersist() {
        Utils.init(RuntimeEnvironment.getApplication());
        AppScreenBean first = new AppScreenBean("com.example.one", 1);
        AppScreenBean second = new AppScreenBean("com.example.two", 4);
        // Each call builds a new manager, so the entries can only reach later ones through state
        // shared beyond the instance.
        new ScreenOrientationManager().add(first);
        new ScreenOrientationManager().add(second);

        assertEquals(Arrays.asList(first, second), new ScreenOrientationManager().getCollectList());

        new ScreenOrientationManager().del(first);
        assertEquals(Arrays.asList(second), new ScreenOrientationManager().getCollectList());

        new ScreenOrientationManager().delAll();
        assertTrue(new ScreenOrientationManager().getCollectList().isEmpty());
    }
}
