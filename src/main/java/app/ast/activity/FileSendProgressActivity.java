/*
 * Sender's progress screen. It registers as the send manager's listener, turns progress callbacks
 * into the right-hand image's level, and at completion shows the finished title and the rows held
 * in sCountList. Going back also closes the QR screen and the file-pick screen of the send flow.
 * Destroying the screen turns off the hotspot and clears the send manager.
 */
package app.ast.activity;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.LabeledTextAdapter;
import app.binding.AbsRecycleImageListBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.valtaza.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.R;

import java.util.List;

import stark.common.basic.utils.WiFiUtil;

public class FileSendProgressActivity extends BaseAc<AbsRecycleImageListBinding> implements TransferableSendManager.ISendListener {
    
    /**
     * The rows shown at completion; this screen only reads it.
     */
    public static List<String> sCountList;
    
    private LabeledTextAdapter mClassifyCountAdapter;

    @Override
    public int onCreate() {
        return R.layout.absrecycle_image_list;
    }

    @Override
    public void initView() {
        mClassifyCountAdapter = new LabeledTextAdapter();
        mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recycleView.setAdapter(mClassifyCountAdapter);
        TransferableSendManager manager = TransferableSendManager.getInstance();
        manager.setSendListener(this);
        
        mDataBinding.leftImage.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCompleteCount(int totalCount, int currentCount) {
        Drawable progressDrawable = mDataBinding.rightImage.getDrawable();
        // Same 0–10000 level scaling as the receive screen: 1 of 2 gives 50, so level 5000.
        int percent = (int) (currentCount * 1f / totalCount * 100);
        progressDrawable.setLevel(percent * 100);
        if (currentCount == totalCount) {
            mDataBinding.titleView.setText(R.string.send_finish);
            mClassifyCountAdapter.setList(sCountList);
            progressDrawable.setLevel(10000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WiFiUtil.closeHotSpot();
        TransferableSendManager manager = TransferableSendManager.getInstance();
        manager.clear();
    }

    @Override
    public void onBackPressed() {
        TransferableSendManager manager = TransferableSendManager.getInstance();
        //判断是否正在发送数据
        manager.isSendingData();
        super.onBackPressed();
        // Closing these two screens as well makes back leave the whole send flow in one step.
        ActivityUtils.finishActivity(FileSendShowQrActivity.class);
        ActivityUtils.finishActivity(SendFileActivity.class);
    }
}
