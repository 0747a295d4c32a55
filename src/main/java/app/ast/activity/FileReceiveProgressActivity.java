/*
 * Receiver side of a transfer. It hands the sender address string to the receive manager
 * singleton, registers itself as that manager's listener, and then reacts to its callbacks. Each
 * received item raises a per-kind counter and is added to the TransferManager collection with a
 * numeric kind. Progress callbacks set the level of the right-hand image. When all items are in,
 * the title switches to the finished text and the counters are listed, and destroying the screen
 * clears the manager.
 */
package app.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.LabeledTextAdapter;
import bean.TransferResource;
import app.binding.RecycleListPanelBinding;

import com.blankj.utilcode.util.UriUtils;
import com.valtaza.file.transfer.core.FileInfo;
import com.valtaza.file.transfer.core.TfContactInfo;
import com.valtaza.file.transfer.core.Transferable;
import com.valtaza.file.transfer.core.TransferableReceiveManager;
import com.valtaza.file.transfer.core.TransferableType;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.manager.TransferManager;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.collect.BaseCollectManager;
import stark.common.basic.constant.FileType;
import stark.common.basic.utils.IntentUtil;

public class FileReceiveProgressActivity extends BaseAc<RecycleListPanelBinding> implements TransferableReceiveManager.IReceiveListener {
    /**
     * Shows the per-kind counts; it stays empty until the last item has been received.
     */
    private LabeledTextAdapter mClassifyCountAdapter;

    /**
     * Counters for this session, raised in onReceivedTransferable; a contact batch adds one per
     * contact, not one per batch.
     */
    private int picCount = 0;
    private int videoCount = 0;
    private int audioCount = 0;
    private int contactCount = 0;
    private int appCount = 0;

    /**
     * Builds the summary rows as strings in a fixed order: video, audio, pictures, contacts, apps,
     * so the rows appear in that order.
     */
    private List<String> getList() {
        List<String> list = new ArrayList<>();
        list.add(videoCount + "");
        list.add(audioCount + "");
        list.add(picCount + "");
        list.add(contactCount + "");
        list.add(appCount + "");
        return list;
    }

    /**
     * The content string is the sender address (FileScanQrActivity passes its scanned ip here) and
     * is read back in initView.
     */
    public static void start(Context context, String content) {
        Intent intent = IntentUtil.getIntent(context, FileReceiveProgressActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_file_receive_progress;
    }

    @Override
    public void initView() {
        mDataBinding.leftImage.setOnClickListener(v -> onBackPressed());
        mClassifyCountAdapter = new LabeledTextAdapter();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerView.setAdapter(mClassifyCountAdapter);
        String content = getIntent().getStringExtra("content");
        TransferableReceiveManager manager = TransferableReceiveManager.getInstance();
        // The listener is set before connectSender, so callbacks the connection triggers reach
        // this screen.
        manager.setListener(this);
        manager.connectSender(content);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving this screen ends the session: receiving stops and the manager drops this listener.
        TransferableReceiveManager.getInstance().clear();
    }

    @Override
    public void onGetTotalReceiveCount(int count) {

    }

    @Override
    public void onCompleteCount(int totalCount, int currentCount) {
        // Percent from the two counts, scaled to the 0–10000 Drawable level range: 3 of 4 gives
        // 75, so level 7500.
        int percent = (int) (currentCount * 1f / totalCount * 100);
        mDataBinding.rightImage.getDrawable().setLevel(percent * 100);
        // The summary appears only when the counts meet, using the counters gathered so far.
        if (currentCount == totalCount) {
            mDataBinding.titleView.setText(R.string.receive_finish);
            mClassifyCountAdapter.setList(getList());
        }
    }

    @Override
    public void onReceivedTransferable(Transferable transferable) {
        // Files are sorted by FileType and stored as a path with kind 1 for images, 2 for video, 4
        // for audio and 5 for APK; other file types are neither counted nor stored. Contacts use
        // kind 3.
        TransferableType type = transferable.getTransferType();
        if (type == TransferableType.FILE) {
            FileInfo fileInfo = (FileInfo) transferable;
            if (fileInfo.getFileType() == FileType.IMAGE) {
                picCount++;
                // The uri string is turned into a File so that its path can be stored.
                TransferManager.getInstance().add(new TransferResource(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getPath(), 1));
            } else if (fileInfo.getFileType() == FileType.VIDEO) {
                videoCount++;
                TransferManager.getInstance().add(new TransferResource(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getPath(), 2));
            } else if (fileInfo.getFileType() == FileType.AUDIO) {
                audioCount++;
                TransferManager.getInstance().add(new TransferResource(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getPath(), 4));
            } else if (fileInfo.getFileType() == FileType.APK) {
                appCount++;
                TransferManager.getInstance().add(new TransferResource(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getPath(), 5));
            }
        } else if (type == TransferableType.CONTACT) {
            TfContactInfo tfContactInfo = (TfContactInfo) transferable;
            // Each contact of the batch becomes its own unselected kind-3 entry carrying name and
            // phone.
            for (ContactInfo contactInfo : tfContactInfo.getContactInfoList()) {
                contactCount++;
                BaseCollectManager manager = TransferManager.getInstance();
                String name = contactInfo.getName();
                String phone = contactInfo.getPhone();
                TransferResource appInfo = new TransferResource();
                appInfo.name = name;
                appInfo.phone = phone;
                appInfo.type = 3;
                appInfo.selected = false;
                manager.add(appInfo);
            }
        }
    }
}
