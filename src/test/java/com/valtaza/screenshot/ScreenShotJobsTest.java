/*
 * Robolectric tests of the long-screenshot flow, run with native graphics so bitmaps really hold
 * pixels and compress to PNG. ScreenShotEntry.start opens TransitionActivity, whose consent result
 * starts ScreenShotService. The service's floating control starts capture and then saves, and the
 * saved file goes to DefShowRetActivity, which copies it to the gallery and reports the new Uri
 * through ScreenShotEntry.sRetCallback. Other tests check that a consent request survives activity
 * recreation and that SewUtils.stitch joins two frames where they overlap.
 */
package com.valtaza.screenshot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtaza.screenshot.activity.DefShowRetActivity;
import com.valtaza.screenshot.activity.TransitionActivity;
import com.valtaza.screenshot.util.SewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import host.ProjectionConsent;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenShotJobsTest {
    /**
     * The single application every shadow lookup below reads started activities and services from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startAsksConsentCapturesOnTapAndSavesPictureForResultScreen() {
        // The test later asserts that the float panel is attached, and drawing over other apps
        // needs this permission first.
        ShadowSettings.setCanDrawOverlays(true);
        ScreenShotEntry.start();
        // start() only fires an intent, so the test builds the activity it names; setup() runs it
        // to resumed, where it asks for capture consent with startActivityForResult.
        TransitionActivity consent = Robolectric.buildActivity(TransitionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Answering that request with RESULT_OK makes TransitionActivity start ScreenShotService,
        // and the service is then built from the intent it recorded and given one start command.
        shadowOf(consent).receiveResult(shadowOf(consent).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, ProjectionConsent.granted());
        ScreenShotService service = Robolectric.buildService(ScreenShotService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        assertTrue(service.floatPanel.attached);

        // The same text view both starts and stops capture, and its label tells the two states
        // apart.
        TextView control = service.floatHolder.textView;
        control.performClick();
        assertTrue(service.recording);
        assertNotNull(service.virtualDisplay);
        assertEquals("Stop and save", control.getText().toString());
        // The frames are the device's: this stands for what they stitched so far.
        service.capturedBitmap = Bitmap.createBitmap(8, 30, Bitmap.Config.ARGB_8888);
        // The second tap stops and saves. The save runs on workThread, so its looper is advanced
        // first. The main looper is idled after that so the result screen's start, posted back
        // from the work thread, is delivered before it is read.
        control.performClick();
        shadowOf(service.workThread.getLooper()).idleFor(Duration.ofMillis(50));
        ShadowLooper.idleMainLooper();

        // The result screen gets the picture as a file path in the "path" extra, and the file must
        // already exist on disk.
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(DefShowRetActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(new File(result.getStringExtra("path")).isFile());
        assertFalse(service.recording);
        assertEquals("Long screenshot", control.getText().toString());
    }

    @Test
    public void consentAnsweredAfterRotationReachesTheListenerWithoutAskingAgain() {
        // A one-element array lets the lambda store the answer where the test can read it.
        Boolean[] granted = new Boolean[1];
        TransitionActivity.start(app, (ok, code, data) -> granted[0] = ok);
        ActivityController<TransitionActivity> screen = Robolectric.buildActivity(TransitionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        Intent ask = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        // Clearing the started activities and then asserting that the recreated instance asks
        // nothing shows that recreation does not open a second consent request.
        shadowOf(app).clearNextStartedActivities();
        screen.recreate();
        assertNull(shadowOf(screen.get()).getNextStartedActivityForResult());
        // The result goes to the recreated instance, yet the listener given before rotation still
        // receives it.
        shadowOf(screen.get()).receiveResult(ask, Activity.RESULT_OK, ProjectionConsent.granted());
        assertEquals(Boolean.TRUE, granted[0]);
    }

    @Test
    public void stitchJoinsTwoFramesAtTheirOverlap() {
        // Rows 0..9, then rows 6..15: the last four of the first are the first four of the second.
        Bitmap first = Bitmap.createBitmap(4, 10, Bitmap.Config.ARGB_8888);
        Bitmap second = Bitmap.createBitmap(4, 10, Bitmap.Config.ARGB_8888);
        // The red channel encodes the source row: 10 per row in the first frame, and (row+6)*10 in
        // the second. The four shared rows give a height of 10+10-4=16. Row 15 is the second
        // frame's row 9, so red is (9+6)*10=150. Row 9 is the first frame's last row, so red is
        // 9*10=90.
        for (int y = 0; y < 10; y++) {
            for (int x = 0; x < 4; x++) {
                first.setPixel(x, y, Color.rgb(y * 10, 0, 0));
                second.setPixel(x, y, Color.rgb((y + 6) * 10, 0, 0));
            }
        }
        Bitmap joined = SewUtils.stitch(first, second);
        assertEquals(16, joined.getHeight());
        assertEquals(Color.rgb(150, 0, 0), joined.getPixel(2, 15));
        assertEquals(Color.rgb(90, 0, 0), joined.getPixel(2, 9));
    }

    @Test
    public void resultScreenSavesToGalleryAndReportsToTheCaller() throws Exception {
        // An 8x8 PNG in the app's files directory is the picture the result screen opens.
        File picture = new File(app.getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery is the device's: its first new picture is written here.
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // Writes to the first new image Uri land in this buffer, so its size can be compared with
        // the source file to show a byte-for-byte copy.
        shadowOf(app.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        Uri[] reported = new Uri[1];
        // The callback is static and must be set before the screen is built, because the screen
        // reports through it.
        ScreenShotEntry.sRetCallback = uri -> reported[0] = uri;
        DefShowRetActivity screen = Robolectric.buildActivity(DefShowRetActivity.class,
                new Intent(app, DefShowRetActivity.class).putExtra("path", picture.getPath())).setup().get();
        // The save action is the title bar's third child.
        TextView save = (TextView) ((ViewGroup) screen.getTitleBar()).getChildAt(2);
        assertEquals("Save", save.getText().toString());
        save.performClick();
        // The save happens off the main thread. The loop polls up to 200 times, 10 ms apart (about
        // 2 s), and idles the main looper each time so the posted report can run. It stops as soon
        // as a Uri arrives.
        for (int i = 0; i < 200 && reported[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(reported[0]);
        assertEquals(picture.length(), gallery.size());
        // After a successful save the screen finishes itself and shows a confirmation toast.
        assertTrue(screen.isFinishing());
        assertEquals("Saved to the gallery", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString());
    }
}
