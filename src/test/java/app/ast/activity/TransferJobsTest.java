/*
 * Drives the file-send and file-receive screens end to end under Robolectric, with a fake content
 * provider standing in for the phone's audio files and contacts. setUp resets singletons, static
 * fields and the click guard, grants permissions and registers the provider and the audio byte
 * streams; tearDown clears the transfer managers. Helpers click a control, follow the intent a
 * screen started into the next screen, and poll a condition while draining the main looper so
 * results posted from background threads arrive. The tests cover a real loopback transfer, the
 * audio picker round trip, the picture grid, the history list and a receiver fed a hand-written
 * stream that is cut short.
 */
package app.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.file.transfer.core.TransferProtocol;
import com.valtaza.file.transfer.core.TransferableReceiveManager;
import com.valtaza.file.transfer.core.TransferableSendManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import bean.TransferResource;
import flc.ast.FileSendManager;
import flc.ast.R;
import flc.ast.ResourceHolder;
import flc.ast.manager.TransferManager;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class TransferJobsTest {
    /** The media store (two audio files) and the contacts (two) of the sending phone. */
    public static class Phone extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Dispatches on authority: contacts queries get two name/number rows in the caller's
         * projection, which must therefore have exactly two columns because MatrixCursor.addRow
         * rejects a row of another length. Any other URI whose path contains "audio" gets the
         * five-column audio table; everything else gets null.
         */
        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            if ("com.android.contacts".equals(uri.getAuthority())) {
                MatrixCursor c = new MatrixCursor(p);
                c.addRow(new Object[]{"Ann", "111"});
                c.addRow(new Object[]{"Bob", "222"});
                return c;
            }
            if (!uri.getPath().contains("audio")) return null;
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "_display_name", "duration", "_size"});
            c.addRow(new Object[]{1, "", "a1.mp3", 1000, 3});
            c.addRow(new Object[]{2, "", "a2.mp3", 1000, 4});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues v) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Drops any RxJava scheduler or error hooks left by another test.
        RxJavaPlugins.reset();
        // Empties the stored transfer records and forgets the FileSendManager singleton so each
        // test starts with no history and no pending selection.
        TransferManager.getInstance().delAll();
        FileSendManager.instance = null;
        ResourceHolder.getResourceList();
        // Resets FastClickUtil's private static sLastClick through reflection, so state left by an
        // earlier test cannot affect the first click in this one.
        java.lang.reflect.Field f = stark.common.basic.utils.FastClickUtil.class.getDeclaredField("sLastClick");
        f.setAccessible(true);
        f.setLong(null, -1);
        // Grants audio and contacts read permission up front, so the send screen's loaders run
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_CONTACTS);
        // The same provider class serves both authorities; its query method tells them apart.
        Robolectric.setupContentProvider(Phone.class, "media");
        Robolectric.setupContentProvider(Phone.class, "com.android.contacts");
        // Registers one byte stream per audio id, "song1" and "song2", so reading a row's content
        // URI yields known bytes that the loopback test checks on the receiving side.
        for (int id = 1; id <= 2; id++) {
            byte[] song = ("song" + id).getBytes();
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                    Uri.parse("content://media/external/audio/media/" + id), () -> new ByteArrayInputStream(song));
        }
    }

    @After
    public void tearDown() {
        // Removes the scan.text property set by the loopback test so it cannot reach later tests.
        System.clearProperty("scan.text");
        // Clears the send and receive manager singletons so a transfer started by one test does
        // not carry into the next.
        TransferableSendManager.getInstance().clear();
        TransferableReceiveManager.getInstance().clear();
    }

    /**
     * Checks the condition before each wait, so a condition that already holds returns without
     * idling. Otherwise it sleeps 10 ms and drains the main looper each round, giving background
     * threads time to post results. It fails with "timed out" once 10 s of wall-clock time have
     * passed.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    static void click(Activity a, int id) {
        // Advances the paused main looper by 600 ms of simulated time before each click, so
        // consecutive clicks are spaced apart. The idle after the click runs whatever the click
        // handler posted.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so each started screen can be
     * followed only once. The target class is checked before that screen is built with the same
     * intent. A screen that started nothing gives a null intent and this throws.
     */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The "0/2" counts, selected over total, show that both audio rows and both contacts have
     * loaded and nothing is selected yet.
     */
    static SendFileActivity loadedSendScreen() throws InterruptedException {
        SendFileActivity send = Robolectric.buildActivity(SendFileActivity.class).setup().get();
        await(() -> text(send, R.id.tvSendAudioCount).equals("0/2") && text(send, R.id.tvSendMailCount).equals("0/2"));
        return send;
    }

    /**
     * Reads the adapter's backing data list, which is what the assertions compare against.
     */
    static List<?> rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /**
     * Counts stored transfer records whose type field equals the argument.
     */
    static long records(int type) {
        return TransferManager.getInstance().getCollectList().stream().filter(r -> ((TransferResource) r).type == type).count();
    }

    @Test
    public void sendReachesReceiverOverLoopback() throws Exception {
        SendFileActivity left = loadedSendScreen();
        click(left, R.id.ivSendMailCbx);
        left.finish(); // its choice is not the next screen's
        SendFileActivity send = loadedSendScreen();
        // With nothing selected, confirm must not start any screen.
        click(send, R.id.tvPicSendConfirm);
        assertNull(shadowOf(send).getNextStartedActivity());
        click(send, R.id.ivSendAudioCbx);
        click(send, R.id.ivSendMailCbx);
        click(send, R.id.tvPicSendConfirm);
        FileSendShowQrActivity qr = next(send, FileSendShowQrActivity.class);

        // Both ends run in this process, so the address the scan screen works with is given as the
        // loopback address through the scan.text property before that screen is built.
        System.setProperty("scan.text", "127.0.0.1");
        FileScanQrActivity scan = Robolectric.buildActivity(FileScanQrActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        FileReceiveProgressActivity receive = next(scan, FileReceiveProgressActivity.class);
        // The QR screen starts its next screen asynchronously, so the test polls with peek,
        // leaving the intent for next() to consume.
        await(() -> shadowOf(qr).peekNextStartedActivity() != null);
        FileSendProgressActivity progress = next(qr, FileSendProgressActivity.class);
        await(() -> receive.mDataBinding.titleView.getText().toString().equals(receive.getString(R.string.receive_finish))
                && progress.mDataBinding.titleView.getText().toString().equals(progress.getString(R.string.send_finish)));

        // Both sides list five per-kind counts; only the two selected kinds show 2, matching the
        // two audio rows and the two contacts.
        List<String> counts = Arrays.asList("0", "2", "0", "2", "0");
        assertEquals(counts, rows(receive.mDataBinding.recyclerView));
        assertEquals(counts, rows(progress.mDataBinding.recycleView));
        // 10000 is the top of a Drawable's 0–10000 level range, so the progress image must show
        // full.
        assertEquals(10000, progress.mDataBinding.rightImage.getDrawable().getLevel());
        // The received audio is stored in the AUDIO folder of the receive directory under its
        // display name, and a1.mp3 must hold the "song1" bytes from the stream supplier.
        File dir = new File(TransferableReceiveManager.getReceiveDir(receive), "AUDIO");
        assertEquals("song1", new String(Files.readAllBytes(new File(dir, "a1.mp3").toPath())));
        assertEquals(2, dir.list().length);
        assertEquals(4, records(4)); // two sent, two received
        assertEquals(4, records(3));
        assertTrue(qr.hasGoFileSend);
        // Backing out of the progress screen must also finish the QR screen and the send screen
        // behind it.
        progress.onBackPressed();
        assertTrue(qr.isFinishing() && send.isFinishing());
    }

    @Test
    public void pickerOpensWithLoadedListAndReturnsChoice() throws Exception {
        SendFileActivity send = loadedSendScreen();
        click(send, R.id.ivSendAudioCbx);
        click(send, R.id.ivSendAudioCbx); // all off: confirm disabled
        // Calls the permission callback's onGranted directly, as if the user had granted access;
        // the picker is then started asynchronously, hence the wait.
        new AudioPermissionCallback(send).onGranted();
        await(() -> shadowOf(send).peekNextStartedActivity() != null);
        // The request intent is peeked and kept so the result can be delivered against it below,
        // after next() has consumed it.
        Intent request = shadowOf(send).peekNextStartedActivity();
        AudioActivity picker = next(send, AudioActivity.class);
        RecyclerView list = picker.mDataBinding.recyclerView;
        assertEquals(2, rows(list).size());
        // Adapter and view are passed as null; position 1 is the second row, a2.mp3.
        picker.onItemClickCallback(null, null, 1);
        click(picker, R.id.tvSendFinish);
        assertTrue(picker.isFinishing());

        // The result intent carries no extras; the assertions that follow check the count text,
        // the checkbox, FileSendManager's result list and the confirm button.
        shadowOf(send).receiveResult(request, Activity.RESULT_OK, new Intent());
        assertEquals("1/2", text(send, R.id.tvSendAudioCount));
        // Choosing one of two files leaves the select-all checkbox off, while the count shows 1/2
        // and confirm becomes enabled.
        assertFalse(send.findViewById(R.id.ivSendAudioCbx).isSelected());
        assertEquals(1, FileSendManager.instance.resultList.size());
        assertEquals("a2.mp3", FileSendManager.instance.resultList.get(0).name);
        assertTrue(send.findViewById(R.id.tvPicSendConfirm).isEnabled());
        assertNull(ResourceHolder.getSendResources());
    }

    @Test
    public void pictureGridSelectsAllHandsItBackAndGoesBack() {
        // The grid screen reads its kind and its items from these static fields when it is built,
        // so they are set first.
        SendResourceActivity.sendResourcesType = 1;
        SendResourceActivity.sSendResourcesList = Arrays.asList(new TransferResource("/sdcard/a.jpg", 1), new TransferResource("/sdcard/b.jpg", 1));
        SendResourceActivity grid = Robolectric.buildActivity(SendResourceActivity.class).setup().get();
        // Tapping the title selects every item, and the title switches to the cancel-select-all
        // text.
        click(grid, R.id.titleView);
        assertEquals(grid.getString(R.string.lock_cancel_select_all), text(grid, R.id.titleView));
        // Finishing returns RESULT_OK, and every resource in ResourceHolder must now be marked
        // selected.
        click(grid, R.id.tvSendFinish);
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        assertTrue(grid.isFinishing() && ResourceHolder.getResourceList().stream().allMatch(r -> r.selected));
        // A fresh instance is built only to check that the back icon finishes the screen.
        SendResourceActivity again = Robolectric.buildActivity(SendResourceActivity.class).setup().get();
        click(again, R.id.iv_back);
        assertTrue(again.isFinishing());
    }

    @Test
    public void historyShowsOneKindOpensItAndClearsIt() throws Exception {
        // A real file is needed for the type 2 record, because opening a row goes through the file
        // provider. The other records point at paths that do not exist.
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "r2.mp4");
        assertTrue(video.createNewFile());
        // Stores four records, one of type 2, two of type 3 and one of type 5; filter 0 must show
        // only the type 2 record.
        for (int type : new int[]{2, 3, 3, 5}) {
            TransferManager.getInstance().add(new TransferResource(type == 2 ? video.getPath() : "/r" + type, type));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferRecordActivity.class).putExtra("filter", 0);
        TransferRecordActivity history = Robolectric.buildActivity(TransferRecordActivity.class, intent).setup().get();
        RecyclerView list = history.mDataBinding.firstRecycler;
        await(() -> list.getAdapter() != null && rows(list).size() == 1);
        // The empty-state text stays hidden while the list has rows.
        assertEquals(View.GONE, history.mDataBinding.text.getVisibility());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The view intent's data is a file-provider URI: the authority plus the files_path root
        // mapped to the app's files directory, then the file name.
        assertEquals("content://flc.ast.utilcode.fileprovider/files_path/r2.mp4", open.getDataString());

        // Deleting clears only the kind on show: the type 2 record goes, the other three stay, and
        // the empty-state text appears.
        click(history, R.id.iv_del);
        await(() -> history.mDataBinding.text.getVisibility() == View.VISIBLE);
        assertEquals(0, records(2));
        assertEquals(3, TransferManager.getInstance().getCollectList().size());
    }

    @Test
    public void senderGoneMidTransferKeepsWhatArrived() throws Exception {
        try (ServerSocket sender = new ServerSocket(TransferProtocol.PORT)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileReceiveProgressActivity.class)
                    .putExtra("content", "127.0.0.1");
            FileReceiveProgressActivity receive = Robolectric.buildActivity(FileReceiveProgressActivity.class, intent).setup().get();
            // Writes the stream by hand: the magic value, a count of 2, one contact entry with its
            // count, name and number, then a file entry with its name and folder, two header
            // values and only ten content bytes.
            try (Socket s = sender.accept(); DataOutputStream out = new DataOutputStream(s.getOutputStream())) {
                out.writeInt(TransferProtocol.MAGIC);
                out.writeInt(2);
                out.writeByte(TransferProtocol.KIND_CONTACT);
                out.writeInt(1);
                out.writeUTF("Ann");
                out.writeUTF("111");
                out.writeByte(TransferProtocol.KIND_FILE);
                out.writeUTF("cut.mp3");
                out.writeUTF("AUDIO");
                out.writeLong(100);
                out.writeInt(100);
                out.write(new byte[10]);
                out.flush();
                // Blocks until the receiver answers with one ACK byte; the socket is then closed
                // by try-with-resources while the file is still incomplete.
                assertEquals(TransferProtocol.ACK, s.getInputStream().read());
            }
            // Waits until the contact record has been stored and the receiver has stopped
            // receiving.
            await(() -> records(3) == 1 && !TransferableReceiveManager.getInstance().isReceiving());
            ShadowLooper.idleMainLooper();
            // Afterwards the title must not show the finished text, only the contact record is
            // kept, and the partial file must not exist.
            assertNotEquals(receive.getString(R.string.receive_finish), receive.mDataBinding.titleView.getText().toString());
            assertEquals(1, TransferManager.getInstance().getCollectList().size());
            assertFalse(new File(TransferableReceiveManager.getReceiveDir(receive), "AUDIO/cut.mp3").exists());
        }
    }
}
