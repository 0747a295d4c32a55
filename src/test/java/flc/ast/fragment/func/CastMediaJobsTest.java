/*
 * Robolectric tests of casting photos, videos and audio from FuncActivity's pickers, plus shared
 * helpers that CastScreenJobsTest also uses. resetCast clears state left by earlier tests and
 * installs CastMediaStore, so the pickers list only the rows a test adds. When nothing is
 * connected, a cast opens the receiver dialog; when a receiver is connected, it pushes the chosen
 * media through LelinkSourceSDK and starts a result screen. The tests also check the history, the
 * twenty-photo limit, empty selections and the pay trial. Step order within a test matters:
 * pickers read the store when they open, and each successful cast spends the trial.
 */
package flc.ast.fragment.func;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ast.activity.FuncActivity;
import app.ast.activity.ResultAudioActivity;
import app.ast.activity.ResultPictureActivity;
import app.ast.activity.ResultVideoActivity;
import cast.CastScreenManager;
import flc.ast.MainActivity;
import flc.ast.R;
import flc.ast.manager.CastRecordManager;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.basic.event.usersys.UserSysEventProxy;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class CastMediaJobsTest {
    /** Resets what the cast jobs keep between runs: the pay trials, the history, the receivers, the click clock. */
    public static void resetCast() throws Exception {
        // The "stk_user_sys_pay" store holds trial state and the "cast" store holds the cast
        // history.
        RuntimeEnvironment.getApplication().getSharedPreferences("stk_user_sys_pay", 0).edit().clear().commit();
        SPUtils.getInstance("cast").clear();
        CastScreenManager.instance = null;
        // Drops every connection the SDK still holds, so no receiver carries over between tests.
        for (LelinkServiceInfo info : LelinkSourceSDK.getInstance().getConnectInfos()) LelinkSourceSDK.getInstance().disConnect(info);
        // Sets the click guard's last-click time to -1 by reflection, so a click from an earlier
        // test does not count against the first click of this one.
        java.lang.reflect.Field f = stark.common.basic.utils.FastClickUtil.class.getDeclaredField("sLastClick");
        f.setAccessible(true);
        f.setLong(null, -1);
        // The trampoline scheduler runs io-scheduled work at once on the calling thread, so
        // queries finish before the asserts; tearDown resets it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        CastMediaStore.install();
    }

    /** Lays the list out and taps its row. */
    public static void tapRow(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        // Measuring and laying out at 1080 by 1920 makes the list create view holders, so
        // findViewHolderForAdapterPosition can return the row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static String toast() {
        ShadowLooper.idleMainLooper();
        return ((android.widget.TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Starts the activity the given one started last. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Fails if the last started activity is not cls; otherwise it builds cls from that intent
        // and returns it set up.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private FuncActivity func;

    private SelAlbumFragment openFromHome(int entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // entry is the home view to click; the FuncActivity it starts becomes func for the later
        // helpers.
        main.findViewById(entry).performClick();
        func = next(main, FuncActivity.class);
        ShadowLooper.idleMainLooper();
        return (SelAlbumFragment) func.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private void cast(Fragment picker) {
        // The one-second advance spaces this tap from earlier clicks; ivThumb is the view that
        // starts the cast.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        picker.requireView().findViewById(R.id.ivThumb).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void setUp() throws Exception {
        resetCast();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void photoPickedOnHomeReachesReceiverAndHistory() {
        CastMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/sdcard/a.jpg", "image/jpeg");
        String photo = CastMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/sdcard/b.jpg", "image/jpeg");
        SelAlbumFragment picker = openFromHome(R.id.llHomeOne);
        RecyclerView grid = picker.requireView().findViewById(R.id.rvList);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Selects b.jpg, the second row, whose uri is photo.
        tapRow(grid, 1);

        // Nothing is connected yet, so this first cast opens the receiver dialog instead of
        // pushing media.
        cast(picker);
        DialogFragment dialog = (DialogFragment) picker.getChildFragmentManager().findFragmentByTag("view");
        assertNotNull(dialog);
        tapRow(dialog.requireView().findViewById(R.id.rvCastScreen), 0);
        assertEquals("Lebo Receiver", CastScreenManager.getInstance().currentService.getName());
        dialog.dismiss();

        // Now that a receiver is connected, the same cast pushes b.jpg as an image and starts the
        // picture result screen.
        cast(picker);
        assertEquals(photo, LelinkSourceSDK.getLastPlayMedia().getLocalUri().toString());
        assertEquals(LelinkSourceSDK.MEDIA_TYPE_IMAGE, LelinkSourceSDK.getLastPlayMedia().getType());
        next(func, ResultPictureActivity.class);
        // The first history entry holds the photo uri as its path.
        assertEquals(photo, ((bean.CastMediaBean) CastRecordManager.getInstance().getCollectList().get(0)).path);
    }

    /**
     * type selects the picker: 1 for photos, 2 for videos and 3 for audio in these tests.
     */
    private <T extends Fragment> T openPicker(int type) {
        func = Robolectric.buildActivity(FuncActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FuncActivity.class).putExtra("type", type)).setup().get();
        ShadowLooper.idleMainLooper();
        return (T) func.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private static void connect() {
        // Connects straight through the SDK, so later casts skip the receiver dialog.
        CastScreenManager.getInstance().lelinkSourceSDK.connect(new LelinkServiceInfo("TV", "10.0.0.9"));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void videoAndAudioPushToConnectedReceiver() {
        String video = CastMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "/sdcard/v.mp4", "video/mp4");
        String song = CastMediaStore.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "/sdcard/s.mp3", "audio/mpeg");
        connect();
        SelAlbumFragment videos = openPicker(2);
        tapRow(videos.requireView().findViewById(R.id.rvList), 0);
        cast(videos);
        assertEquals(LelinkSourceSDK.MEDIA_TYPE_VIDEO, LelinkSourceSDK.getLastPlayMedia().getType());
        assertEquals("TV", LelinkSourceSDK.getLastPlayReceiver().getName());
        // The video result screen exposes the chosen item through its static sSelBean.
        assertEquals(video, next(func, ResultVideoActivity.class).sSelBean.path);

        SelAudioFragment audio = openPicker(3);
        tapRow(audio.requireView().findViewById(R.id.rvList), 0);
        cast(audio);
        assertEquals(LelinkSourceSDK.MEDIA_TYPE_AUDIO, LelinkSourceSDK.getLastPlayMedia().getType());
        assertEquals(song, LelinkSourceSDK.getLastPlayMedia().getLocalUri().toString());
        assertEquals(ResultAudioActivity.class.getName(), shadowOf(func).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nothingChosenToastsAndUncheckingRemovesPhoto() {
        CastMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/sdcard/a.jpg", "image/jpeg");
        SelAlbumFragment photos = openPicker(1);
        RecyclerView grid = photos.requireView().findViewById(R.id.rvList);
        // Two taps check and then uncheck the only photo, which leaves nothing selected.
        tapRow(grid, 0);
        tapRow(grid, 0);
        cast(photos);
        assertEquals(func.getString(R.string.cast_no_photo_selected), toast());
        cast(openPicker(2));
        assertEquals(func.getString(R.string.cast_no_video_selected), toast());
        cast(openPicker(3));
        assertEquals(func.getString(R.string.cast_no_audio_selected), toast());
        // None of the three empty casts started an activity.
        assertNull(shadowOf(func).getNextStartedActivity());
        // The wait spaces the back tap from the cast taps before it.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        func.findViewById(R.id.iv_back).performClick();
        assertTrue(func.isFinishing());
    }

    @Test
    public void photoLimitIsTwenty() {
        for (int i = 0; i < 21; i++) {
            CastMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/sdcard/" + i + ".jpg", "image/jpeg");
        }
        SelAlbumFragment photos = openPicker(1);
        RecyclerView grid = photos.requireView().findViewById(R.id.rvList);
        for (int i = 0; i < 21; i++) {
            // The 21st tap goes over the limit: it raises a toast and its row stays unchecked, so
            // twenty photos are cast and recorded.
            tapRow(grid, i);
        }
        assertEquals(func.getString(R.string.cast_photo_max_tip), toast());
        assertFalse(SelAlbumFragment.getAlbumAdapter(photos).getItem(20).isChecked());
        connect();
        cast(photos);
        next(func, ResultPictureActivity.class);
        assertEquals(20, CastRecordManager.getInstance().getCollectList().size());
    }

    @Test
    public void usedUpTrialAnswersNothingUntilPaid() {
        CastMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "/sdcard/a.jpg", "image/jpeg");
        connect();
        SelAlbumFragment photos = openPicker(1);
        tapRow(photos.requireView().findViewById(R.id.rvList), 0);
        cast(photos);
        // The first cast spends the trial; the second starts nothing until the "castPhoto1" item
        // is marked paid.
        assertNotNull(shadowOf(func).getNextStartedActivity());
        cast(photos);
        assertNull(shadowOf(func).getNextStartedActivity());
        UserSysEventProxy.getInstance().markPaid("castPhoto1");
        cast(photos);
        assertNotNull(shadowOf(func).getNextStartedActivity());
    }
}
