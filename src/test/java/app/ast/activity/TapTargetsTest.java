/*
 * Opens each listed screen under Robolectric at a fixed phone-sized configuration, then walks its
 * whole view tree recursively. Every shown view that has a click listener must have a nonzero
 * width and height, and an image view must also have a drawable. Static fields on several screens
 * and the "cast" preference store are seeded before any screen is built. The screens are then
 * built one at a time: each is set up, its main looper drained, checked and destroyed before the
 * next.
 */
package app.ast.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bean.CastMediaBean;

/** Each control that a screen wires to a handler can be seen and tapped: it has a size, and an image control a picture. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class TapTargetsTest {
    @Test
    public void wiredControlsOfEachScreenHaveASizeAndAPicture() {
        // Empties the "cast" SPUtils store so values persisted by an earlier test cannot change
        // what the screens show.
        SPUtils.getInstance("cast").clear();
        AppActivity.sSendResourcesList = new ArrayList<>();
        AudioActivity.sSendResourcesList = new ArrayList<>();
        ContactActivity.sSendResourcesList = new ArrayList<>();
        SendResourceActivity.sSendResourcesList = new ArrayList<>();
        ResultVideoActivity.sSelBean = new CastMediaBean("/sdcard/v.mp4");
        ResultPictureActivity.resultPictureLists = new ArrayList<>(Arrays.asList(new CastMediaBean("/sdcard/a.jpg")));
        // Only this screen is prepared through its static start method rather than by assigning a
        // field; the activity itself is still built in the loop below.
        ResultAudioActivity.start(RuntimeEnvironment.getApplication(), new CastMediaBean("/sdcard/a.mp3"));
        List<Class<? extends Activity>> screens = Arrays.asList(FuncActivity.class, FileSendProgressActivity.class,
                FileSendShowQrActivity.class, AppActivity.class, AudioActivity.class, ContactActivity.class,
                CastRecordActivity.class, FileReceiveProgressActivity.class, FileScanQrActivity.class,
                ResultVideoActivity.class, ScreenAppActivity.class, SendFileActivity.class, SendResourceActivity.class,
                TransferRecordActivity.class, ResultAudioActivity.class, ResultPictureActivity.class);
        for (Class<? extends Activity> screen : screens) {
            // setup() runs create, start, resume and makes the window visible, so views have been
            // laid out and their sizes are real before the check.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            // Runs work the screen posted to the main thread during setup, so the tree is checked
            // in its settled state rather than mid-initialisation.
            ShadowLooper.idleMainLooper();
            check(controller.get(), controller.get().getWindow().getDecorView());
            // Each screen is destroyed before the next is built, so only one is alive at a time.
            controller.destroy();
        }
    }

    private static void check(Activity activity, View view) {
        // isShown() is false when this view or any ancestor is not VISIBLE, so a hidden subtree is
        // skipped whole, children included.
        if (!view.isShown()) return;
        if (view.hasOnClickListeners()) {
            // The failure message carries the activity class and the view's toString, which
            // identifies the offending control.
            String name = activity.getLocalClassName() + " " + view;
            assertTrue(name, view.getWidth() > 0 && view.getHeight() > 0);
            if (view instanceof ImageView) assertNotNull(name, ((ImageView) view).getDrawable());
        }
        if (view instanceof ViewGroup) {
            // Depth-first recursion over every child; leaf views end the recursion at the
            // instanceof test.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(activity, ((ViewGroup) view).getChildAt(i));
        }
    }
}
