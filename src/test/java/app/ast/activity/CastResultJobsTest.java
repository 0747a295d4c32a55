/*
 * Robolectric tests for the cast result screens (picture strip, video player, audio player) and
 * for the cast history screen. Each test starts from the cast state reset by the shared helper in
 * CastMediaJobsTest and reuses its tapRow and toast helpers. Media playback relies on
 * ShadowMediaPlayer entries registered per data source. History is read back as a list of paths in
 * recorded order. Timed UI behaviour is driven by advancing the main looper by fixed amounts
 * instead of waiting in real time.
 */
package app.ast.activity;

import static flc.ast.fragment.func.CastMediaJobsTest.tapRow;
import static flc.ast.fragment.func.CastMediaJobsTest.toast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bean.CastMediaBean;
import flc.ast.MainActivity;
import flc.ast.R;
import flc.ast.fragment.func.CastMediaJobsTest;
import flc.ast.fragment.func.CastMediaStore;
import flc.ast.manager.CastRecordManager;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class CastResultJobsTest {
    @Before
    public void setUp() throws Exception {
        CastMediaJobsTest.resetCast();
    }

    @After
    public void tearDown() {
        // Clears any scheduler overrides the shared reset helper installed, so they do not leak
        // into other test classes.
        RxJavaPlugins.reset();
    }

    /**
     * Returns the paths held by CastRecordManager in their stored order; the tests compare this
     * order exactly.
     */
    private static List<String> history() {
        List<String> paths = new ArrayList<>();
        for (Object o : CastRecordManager.getInstance().getCollectList()) paths.add(((CastMediaBean) o).path);
        return paths;
    }

    /**
     * Advances the paused main looper by the given time, so delayed posts such as progress updates
     * run.
     */
    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void pictureStripPushesTappedPictureAndRecordsAll() {
        ResultPictureActivity.resultPictureLists = new ArrayList<>(Arrays.asList(new CastMediaBean("/sdcard/a.jpg"), new CastMediaBean("/sdcard/b.jpg")));
        ResultPictureActivity page = Robolectric.buildActivity(ResultPictureActivity.class).setup().get();
        // Both pictures are recorded as soon as the page opens, before any tap.
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"), history());

        // Tapping row 1 casts b.jpg and moves the selected flag from the first bean to the second.
        tapRow(page.findViewById(R.id.rvList), 1);
        assertEquals("/sdcard/b.jpg", LelinkSourceSDK.getLastPlayMedia().getLocalPath());
        assertFalse(ResultPictureActivity.resultPictureLists.get(0).selected);
        assertTrue(ResultPictureActivity.resultPictureLists.get(1).selected);
    }

    @Test
    public void videoPlaysAndRecordsOrToastsWhenItCannot() {
        // ShadowMediaPlayer can prepare a source only after media info is registered for it; here
        // the info gives a 5000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/v.mp4"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ResultVideoActivity.sSelBean = new CastMediaBean("/sdcard/v.mp4");
        ResultVideoActivity page = Robolectric.buildActivity(ResultVideoActivity.class).setup().get();
        com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer player = page.findViewById(R.id.videoPlayer);
        player.getStartButton().performClick();
        // 100 ms lets the asynchronous prepare finish, so the player reaches the playing state.
        idle(100);
        assertEquals(com.shuyu.gsyvideoplayer.video.base.GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertEquals(Arrays.asList("/sdcard/v.mp4"), history());

        ResultVideoActivity.sSelBean = new CastMediaBean("/sdcard/broken.mp4");
        // A registered IOException makes the prepare fail for this source, which leads to the
        // play-failed toast.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/broken.mp4"), new java.io.IOException());
        page = Robolectric.buildActivity(ResultVideoActivity.class).setup().get();
        ((com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) page.findViewById(R.id.videoPlayer)).getStartButton().performClick();
        assertEquals(page.getString(R.string.tip_play_failed), toast());
    }

    @Test
    public void audioPlaysPausesResumesWithSeekBarAndTimes() {
        // A duration of 65000 ms is 1 min 5 s, which is why the total label below reads 01:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/s.mp3"), new ShadowMediaPlayer.MediaInfo(65000, 0));
        // The intent that start builds is captured and passed to buildActivity, so the screen
        // receives the bean.
        ResultAudioActivity.start(RuntimeEnvironment.getApplication(), new CastMediaBean("/sdcard/s.mp3"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<ResultAudioActivity> screen =
                Robolectric.buildActivity(ResultAudioActivity.class, intent).setup();
        ResultAudioActivity page = screen.get();
        // 2100 ms of progress ticks ensure the seek bar has moved past 2000 ms.
        idle(2100);
        android.widget.SeekBar bar = page.findViewById(R.id.sbValue);
        assertEquals(65000, bar.getMax());
        assertEquals("01:05", ((android.widget.TextView) page.findViewById(R.id.tvValue)).getText().toString());
        assertTrue(bar.getProgress() >= 2000);
        // The elapsed label shows the current progress formatted as mm:ss, so it must match the
        // seek bar position.
        assertEquals(com.blankj.utilcode.util.TimeUtils.millis2String(bar.getProgress(), "mm:ss"),
                ((android.widget.TextView) page.findViewById(R.id.tvNext10)).getText().toString());
        assertEquals(Arrays.asList("/sdcard/s.mp3"), history());

        View play = page.findViewById(R.id.tvSpeed);
        // The play control is selected while the audio plays; each click toggles it between paused
        // and playing.
        assertTrue(play.isSelected());
        play.performClick();
        assertFalse(play.isSelected());
        // The other tests in this file also wait 600 ms between clicks on the same control; the
        // same wait is used here.
        idle(600);
        play.performClick();
        assertTrue(play.isSelected());

        // After destroy the label must stay frozen for another 2100 ms, which shows the progress
        // updates have stopped.
        screen.pause().stop().destroy();
        String left = ((android.widget.TextView) page.findViewById(R.id.tvNext10)).getText().toString();
        idle(2100);
        assertEquals(left, ((android.widget.TextView) page.findViewById(R.id.tvNext10)).getText().toString());
    }

    @Test
    public void videoRecordCaptionIsDateAndTimeOfChange() throws Exception {
        java.io.File video = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "v.mp4");
        // createNewFile returns false if the file already exists, so the test needs a fresh cache
        // directory; the timestamp is fixed so the expected caption is fixed too.
        assertTrue(video.createNewFile() && video.setLastModified(1700000000000L));
        CastRecordManager.getInstance().add(new CastMediaBean(video.getPath()));
        CastRecordActivity page = Robolectric.buildActivity(CastRecordActivity.class).setup().get();
        RecyclerView records = page.findViewById(R.id.rvContent);
        // Measuring and laying out the list makes it create its rows; without this, getChildAt(0)
        // would return null.
        records.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        records.layout(0, 0, 1080, 1920);
        assertEquals(com.blankj.utilcode.util.TimeUtils.millis2String(1700000000000L, "yyyy.MM.dd HH:mm:ss"),
                ((android.widget.TextView) records.getChildAt(0).findViewById(R.id.tvDateTime)).getText().toString());
    }

    @Test
    public void historyFiltersByTabOpensRecordAndClearsOneTab() {
        // Each path returned here is the one stored in the history and opened by the record
        // screen.
        String video = CastMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "/sdcard/v.mp4", "video/mp4");
        String photo = CastMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/sdcard/a.jpg", "image/jpeg");
        String song = CastMediaStore.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "/sdcard/s.mp3", "audio/mpeg");
        for (String p : new String[]{video, photo, song}) CastRecordManager.getInstance().add(new CastMediaBean(p));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llHomeFour).performClick();
        CastRecordActivity page = CastMediaJobsTest.next(main, CastRecordActivity.class);
        RecyclerView records = page.findViewById(R.id.rvContent);
        // Three records of different media types exist, but the first tab shows only one of them.
        assertEquals(1, records.getAdapter().getItemCount());

        // Tab 1 holds the photo; tapping it opens an ACTION_VIEW intent with the photo's path and
        // image type.
        tapRow(page.findViewById(R.id.rvTab), 1);
        assertEquals(1, records.getAdapter().getItemCount());
        tapRow(records, 0);
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(photo, open.getDataString());
        assertEquals("image/jpeg", open.getType());

        idle(600);
        page.findViewById(R.id.iv_del).performClick();
        ShadowLooper.idleMainLooper();
        // Confirms the clear dialog, which empties only the current tab.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPopupConfirm).performClick();
        assertEquals(page.getString(R.string.cast_record_cleared), toast());
        // Only the photo is removed; the video and the song stay in their original order.
        assertEquals(Arrays.asList(video, song), history());
        assertEquals(View.GONE, records.getVisibility());

        idle(600);
        page.findViewById(R.id.iv_del).performClick();
        // On an empty tab, delete gives the empty-history toast instead of opening the dialog.
        assertEquals(page.getString(R.string.cast_record_empty), toast());
    }
}
