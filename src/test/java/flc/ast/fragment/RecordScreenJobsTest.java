/*
 * Drives the record page (page 6 of MainActivity) against a ScreenRecordService that the test
 * builds but never starts. Every startService intent the app sends is caught by the shadow
 * application, and deliver() hands it to the service by hand, so the test decides when each
 * command runs. setUp does four things: it clears the "screenshot" settings store, drops the
 * ScreenRecordManager singleton, grants RECORD_AUDIO, and clears the service start the launcher
 * makes. Each test then begins with a fresh recorder and an empty queue of started services.
 */
package flc.ast.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.valtaza.screenshot.FloatController;
import com.valtaza.screenshot.RecAction;
import com.valtaza.screenshot.ResolutionMode;
import com.valtaza.screenshot.ScreenRecordManager;
import com.valtaza.screenshot.ScreenRecordService;
import com.valtaza.screenshot.SettingManager;
import com.valtaza.screenshot.activity.TransitionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import flc.ast.MainActivity;
import flc.ast.R;
import host.ProjectionConsent;

@RunWith(RobolectricTestRunner.class)
// Instrumented so that the recorder's clock (System.currentTimeMillis) follows the test's looper time.
@Config(instrumentedPackages = "com.valtaza.screenshot")
public class RecordScreenJobsTest {
    private Application app;
    private RecordScreenFragment page;
    private ScreenRecordService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SPUtils.getInstance("screenshot").clear();
        // With sInstance cleared, the next getInstance builds a new recorder, so state and
        // listeners from an earlier test never leak in.
        ScreenRecordManager.sInstance = null;
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.showPage(6);
        shadowOf(app).clearStartedServices(); // the launcher's start of the lock service
        page = (RecordScreenFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The service goes through onCreate only, so it sees a command only when deliver() passes
        // one in.
        service = Robolectric.buildService(ScreenRecordService.class).create().get();
    }

    private View popup(int id) {
        click(id);
        // The popup's own root view is the first child of the dialog's content frame.
        return ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** A tap on the page, past the page's repeat-click guard. */
    private void click(int id) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        page.requireView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private void tapRow(int id, int list, int row) {
        ((RecyclerView) popup(id).findViewById(list)).getChildAt(row).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void confirm(int id, int button) {
        popup(id).findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    /** Hands the next command the app sent to the recording service to it. */
    private RecAction deliver() {
        // The command rides in the "cmd" extra, and the intent is passed to onStartCommand exactly
        // as the app sent it.
        Intent command = shadowOf(app).getNextStartedService();
        RecAction action = (RecAction) command.getSerializableExtra("cmd");
        service.onStartCommand(command, 0, 1);
        return action;
    }

    /** The user allows screen capture in the consent screen TransitionActivity opens. */
    private void consent(int result) {
        // The activity is built from the intent the app just started, and its consent request is
        // answered with the given result code.
        TransitionActivity consent = Robolectric.buildActivity(TransitionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(consent).receiveResult(shadowOf(consent).getNextStartedActivityForResult().intent,
                result, ProjectionConsent.granted());
    }

    @Test
    public void eachPopupSetsItsLabelAndSettingOnRowTapAndOnConfirm() {
        ShadowSettings.setCanDrawOverlays(true);
        // The taps pick these rows: ratio row 2 is 480P, voice row 1 is Mute, orientation row 1 is
        // Portrait and float row 0 is show. Each tap updates both the label and the stored
        // setting.
        tapRow(R.id.ivRatio, R.id.rvList, 2);
        tapRow(R.id.ivVoice, R.id.rvList, 1);
        tapRow(R.id.ivOrientation, R.id.rvList, 1);
        tapRow(R.id.ivFloat, R.id.rvContent, 0);
        assertEquals("480P", text(R.id.tvResolution));
        assertEquals(ResolutionMode.RES_480P, SettingManager.getResolutionMode());
        assertEquals("Mute", text(R.id.tvVoice));
        assertTrue(SettingManager.getRecMute());
        assertEquals("Portrait", text(R.id.tvOrientation));
        assertFalse(SettingManager.getIsLandscape());
        assertEquals("Show floating control", text(R.id.tvFloat));
        // Showing the float control sends SHOW_FLOAT to the service.
        assertEquals(RecAction.SHOW_FLOAT, deliver());

        // Confirm applies the highlighted row: the first, or the second for the float sheet.
        confirm(R.id.ivRatio, R.id.tvSubtitle);
        confirm(R.id.ivVoice, R.id.tvSubtitle);
        confirm(R.id.ivOrientation, R.id.tvSubtitle);
        confirm(R.id.ivFloat, R.id.tvPopupConfirm);
        // After confirm the values are 1080P, sound on and landscape, and the float tap sends
        // HIDE_FLOAT.
        assertEquals(ResolutionMode.RES_1080P, SettingManager.getResolutionMode());
        assertFalse(SettingManager.getRecMute());
        assertTrue(SettingManager.getIsLandscape());
        assertEquals("Hide floating control", text(R.id.tvFloat));
        assertEquals(RecAction.HIDE_FLOAT, deliver());
    }

    @Test
    public void recordingStartsAfterConsentShowsTimeRefusesEarlyStopThenStopsKeepingFile() {
        // The 480P choice gives the recorder its 480x720 size checked below.
        tapRow(R.id.ivRatio, R.id.rvList, 2);
        click(R.id.ivRecording);
        consent(Activity.RESULT_OK);
        // The first command sent after consent carries no "cmd" extra. START_REC only follows
        // after 500 ms.
        assertNull(deliver());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(RecAction.START_REC, deliver());
        ScreenRecordManager recorder = ScreenRecordManager.getInstance();
        // While it records, the recorder's state is 2. Elsewhere in these tests state 1 is the
        // ready state and state 3 is the paused state.
        assertEquals(2, recorder.state);
        assertEquals(480, recorder.videoWidth);
        assertEquals(720, recorder.videoHeight);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("00:03", text(R.id.tvTimeText));

        // Timeline: click waits 600 ms first, so this tap comes at about 3.6 s. That is under 5 s,
        // so it brings the toast, sends no command and leaves the state at 2.
        click(R.id.ivRecording);
        assertEquals("Record at least 5 seconds before stopping", toast());
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(2, recorder.state);

        // Another 2 s plus click's 600 ms brings the time to about 6.2 s, so this tap sends
        // STOP_REC and the label reads 00:06.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        click(R.id.ivRecording);
        assertEquals(RecAction.STOP_REC, deliver());
        ShadowLooper.idleMainLooper();
        assertEquals(1, recorder.state);
        File file = new File(recorder.outputPath);
        // The recording is an .mp4 in files/work/screenRec. The label then shows the duration, a
        // newline and the file path.
        assertEquals(new File(app.getFilesDir(), "work/screenRec"), file.getParentFile());
        assertTrue(file.getName().endsWith(".mp4"));
        assertEquals("00:06\n" + recorder.outputPath, text(R.id.tvTimeText));
    }

    @Test
    public void refusedConsentToastsAndStaysReady() {
        // Refused consent sends no command and leaves the recorder in state 1.
        click(R.id.ivRecording);
        consent(Activity.RESULT_CANCELED);
        ShadowLooper.idleMainLooper();
        assertEquals("Permission denied", toast());
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(1, ScreenRecordManager.getInstance().state);
    }

    @Test
    public void leavingThePageDropsItsRecorderListenerAndComingBackAddsItAgain() {
        MainActivity activity = (MainActivity) page.requireActivity();
        activity.showPage(0);
        // Leaving the page removes its listener from the recorder, and coming back adds exactly
        // one listener, not two.
        assertTrue(ScreenRecordManager.getInstance().listeners.isEmpty());
        activity.showPage(6);
        assertEquals(1, ScreenRecordManager.getInstance().listeners.size());
    }

    @Test
    public void floatControlStartsPausesResumesStopsAndCloses() {
        ShadowSettings.setCanDrawOverlays(true);
        // Row 0 of the float sheet sends SHOW_FLOAT, and delivering it creates the floatWindow
        // read below.
        tapRow(R.id.ivFloat, R.id.rvContent, 0);
        deliver();
        FloatController control = service.floatWindow;
        // No projection yet: the left button asks for it, then records.
        control.leftButton.performClick();
        // The button sends START_REC at once. After consent and the command that follows it,
        // START_REC is sent again 500 ms later, and that one begins recording.
        assertEquals(RecAction.START_REC, deliver());
        consent(Activity.RESULT_OK);
        deliver();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(RecAction.START_REC, deliver());
        assertEquals("Finish", control.leftButton.getText().toString());
        assertEquals("Pause", control.rightButton.getText().toString());

        // Pause moves the state to 3 and changes the right button's label to Continue.
        control.rightButton.performClick();
        assertEquals(RecAction.PAUSE_REC, deliver());
        assertEquals(3, ScreenRecordManager.getInstance().state);
        assertEquals("Continue", control.rightButton.getText().toString());
        // The notification offers the same while paused: stop and resume; its body opens the app.
        View notice = shadowOf(service).getLastForegroundNotification().contentView.apply(app, null);
        TextView resume = notice.findViewById(com.valtaza.screenshot.R.id.btn_stk_pause_or_resume);
        assertEquals("Resume", resume.getText().toString());
        resume.performClick();
        assertEquals(RecAction.RESUME_REC, deliver());
        assertEquals(2, ScreenRecordManager.getInstance().state);
        notice.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Five seconds pass the minimum length checked by the page test, so Finish sends STOP_REC
        // and the left button goes back to Start recording.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        control.leftButton.performClick();
        assertEquals(RecAction.STOP_REC, deliver());
        assertEquals("Start recording", control.leftButton.getText().toString());
        // The close button is found from the float window's root view. Closing the window removes
        // the controller from the recorder's listeners.
        control.timerText.getRootView().findViewById(com.valtaza.screenshot.R.id.btn_close).performClick();
        assertFalse(ScreenRecordManager.getInstance().listeners.contains(control));
    }
}
