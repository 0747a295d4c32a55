/*
 * Shows the cast history kept by CastRecordManager in three tabs, video, image and audio, sorting
 * records by the MIME type of each path. The tab adapter's selectedPosition decides which records
 * getCurrentData keeps. It also decides which adapter, column count and padding firstRecycler
 * gets. getData rereads the collection at start, on every tab tap and after a clear. mHasData
 * records whether the open tab has records and gates the delete icon, which opens a confirm popup
 * whose callback runs clearData for that tab. Tapping a record opens its file with
 * IntentUtil.openDoc.
 */
package app.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import app.adapter.FileListAdapter;
import app.adapter.VideoRecordAdapter;
import app.adapter.ImageLoadAdapter;
import app.adapter.TextSelectAdapter;
import bean.CastMediaBean;
import app.binding.ListDetailBinding;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.manager.CastRecordManager;
import flc.ast.popup.ClearPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MimeUtils;

public class CastRecordActivity extends BaseAc<ListDetailBinding> {

    private VideoRecordAdapter mVideoAdapter;
    private ImageLoadAdapter mImageAdapter;
    private FileListAdapter mAudioRecordAdapter;
    private TextSelectAdapter mTabAdapter;
    /**
     * True only while the open tab has at least one record; the delete icon checks it before
     * offering to clear.
     */
    private boolean mHasData;

    /**
     * Filters the full collection to the open tab, then rebuilds firstRecycler for it. Example:
     * with tab 1 open, only image paths are kept and shown three per row with 18dp left and 6dp
     * right padding. A position outside 0 to 2 keeps nothing, so the empty state shows.
     */
    private void getCurrentData(List<CastMediaBean> audioBeans) {
        List<CastMediaBean> tabRecords = new ArrayList<>();
        for (CastMediaBean audioBean : audioBeans) {
            switch (mTabAdapter.selectedPosition) {
                case 0: {
                    if (MimeUtils.isVideoMimeType(audioBean.path)) {
                        tabRecords.add(audioBean);
                    }
                }
                break;

                case 1: {
                    if (MimeUtils.isImgMimeType(audioBean.path)) {
                        tabRecords.add(audioBean);
                    }
                }
                break;

                case 2: {
                    if (MimeUtils.isAudioMimeType(audioBean.path)) {
                        tabRecords.add(audioBean);
                    }
                }
                break;
            }
        }

        if (!CollectionUtils.isEmpty(tabRecords)) {
            mHasData = true;
            mDataBinding.titleView.setVisibility(View.GONE);
            mDataBinding.firstRecycler.setVisibility(View.VISIBLE);
            // Each tab sets its own layout manager and padding, since firstRecycler is shared by
            // all three record adapters.
            switch (mTabAdapter.selectedPosition) {
                case 0: {
                    mDataBinding.firstRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
                    mDataBinding.firstRecycler.setPadding(SizeUtils.dp2px(18.0F), 0, SizeUtils.dp2px(4.0F), 0);
                    mDataBinding.firstRecycler.setAdapter(mVideoAdapter);
                    mVideoAdapter.setList(tabRecords);
                }
                break;

                case 1: {
                    mDataBinding.firstRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                    mDataBinding.firstRecycler.setPadding(SizeUtils.dp2px(18.0F), 0, SizeUtils.dp2px(6.0F), 0);
                    mDataBinding.firstRecycler.setAdapter(mImageAdapter);
                    mImageAdapter.setList(tabRecords);
                }
                break;

                case 2: {
                    mDataBinding.firstRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                    mDataBinding.firstRecycler.setPadding(SizeUtils.dp2px(0.0F), 0, SizeUtils.dp2px(0.0F), 0);
                    mDataBinding.firstRecycler.setAdapter(mAudioRecordAdapter);
                    mAudioRecordAdapter.setList(tabRecords);
                }
                break;
            }
        } else {
            // An empty tab hides the list and shows titleView in its place, even when other tabs
            // have records.
            mHasData = false;
            mDataBinding.titleView.setVisibility(View.VISIBLE);
            mDataBinding.firstRecycler.setVisibility(View.GONE);
        }
    }

    private void getData() {
        // The collection is fetched again on every call, so changes made through CastRecordManager
        // elsewhere show on the next tab tap.
        List<CastMediaBean> audioBeans = CastRecordManager.getInstance().getCollectList();
        if (!CollectionUtils.isEmpty(audioBeans)) {
            // These visibility settings are provisional; getCurrentData may reverse them when the
            // open tab matches nothing.
            mDataBinding.titleView.setVisibility(View.GONE);
            mDataBinding.firstRecycler.setVisibility(View.VISIBLE);
            getCurrentData(audioBeans);
        } else {
            mHasData = false;
            mDataBinding.titleView.setVisibility(View.VISIBLE);
            mDataBinding.firstRecycler.setVisibility(View.GONE);
        }
    }

    private void showClearPopup() {
        ClearPopup clearPopup = new ClearPopup(mContext);
        // The popup keeps its own copy of the tab, and the lambda reads that field when it fires.
        clearPopup.position = mTabAdapter.selectedPosition;
        clearPopup.setListener(() -> clearData(clearPopup.position));

        // Outside taps do not dismiss it and it is destroyed on dismiss, so each request builds a
        // fresh popup.
        new XPopup.Builder(mContext).hasShadowBg(true).hasBlurBg(false).dismissOnTouchOutside(false).isDestroyOnDismiss(true).asCustom(clearPopup).show();
    }

    /**
     * Deletes each record whose path matches the given tab's MIME type, leaving other tabs'
     * records alone, then reloads so the list and mHasData reflect the removal. The toast shows
     * even if nothing matched.
     */
    private void clearData(int selectPos) {
        List<CastMediaBean> audioBeanList = CastRecordManager.getInstance().getCollectList();

        for (CastMediaBean record : audioBeanList) {
            switch (selectPos) {
                case 0: {
                    if (MimeUtils.isVideoMimeType(record.path)) {
                        CastRecordManager.getInstance().del(record);
                    }
                }
                break;

                case 1: {
                    if (MimeUtils.isImgMimeType(record.path)) {
                        CastRecordManager.getInstance().del(record);
                    }
                }
                break;

                case 2: {
                    if (MimeUtils.isAudioMimeType(record.path)) {
                        CastRecordManager.getInstance().del(record);
                    }
                }
                break;
            }
        }

        ToastUtils.showShort(R.string.cast_record_cleared);
        getData();
    }

    /** Lets ActionDispatcher (the popup's clear callback) clear a tab's records. */
    public static void clearDataFor(CastRecordActivity activity, int selectPos) {
        activity.clearData(selectPos);
    }

    /**
     * Static accessor to the private tab adapter, whose selectedPosition is the open tab.
     */
    public static TextSelectAdapter getTabAdapter(CastRecordActivity activity) {
        return activity.mTabAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_cast_record;
    }

    @Override
    public void initView() {
        mTabAdapter = new TextSelectAdapter();
        mVideoAdapter = new VideoRecordAdapter(R.layout.item_cast_record_video, 0);
        mImageAdapter = new ImageLoadAdapter(R.layout.item_cast_record_image, 0);
        mAudioRecordAdapter = new FileListAdapter(R.layout.item_audio, 0);

        mVideoAdapter.setOnItemClickListener(this);
        mImageAdapter.setOnItemClickListener(this);
        mAudioRecordAdapter.setOnItemClickListener(this);
        mVideoAdapter.setOnItemClickListener(this);

        // Starts with the layout getCurrentData uses for tab 0; getData then sets the one for the
        // open tab.
        mDataBinding.firstRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.firstRecycler.setAdapter(mVideoAdapter);

        mDataBinding.secondRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.secondRecycler.setAdapter(mTabAdapter);

        // The order of these labels must match the cases in getCurrentData and clearData: 0 video,
        // 1 image, 2 audio.
        String[] strTabName = getResources().getStringArray(R.array.cast_record_tab_arr);
        mTabAdapter.setList(Arrays.asList(strTabName));
        mTabAdapter.setOnItemClickListener(this);

        mDataBinding.leftImage.setOnClickListener(this);
        mDataBinding.rightImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * The instanceof checks tell which adapter was tapped: a tab tap stores the position, redraws
     * the strip and reloads, while a record tap opens that record's path.
     */
    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof TextSelectAdapter) {
            mTabAdapter.selectedPosition = position;
            mTabAdapter.notifyDataSetChanged();
            getData();
        } else if (adapter instanceof VideoRecordAdapter) {
            CastMediaBean fileBean = (CastMediaBean) mVideoAdapter.getItem(position);
            IntentUtil.openDoc(mContext, fileBean.path);
        } else if (adapter instanceof ImageLoadAdapter) {
            CastMediaBean fileBean = (CastMediaBean) mImageAdapter.getItem(position);
            IntentUtil.openDoc(mContext, fileBean.path);
        } else if (adapter instanceof FileListAdapter) {
            CastMediaBean fileBean = (CastMediaBean) mAudioRecordAdapter.getItem(position);
            IntentUtil.openDoc(mContext, fileBean.path);
        }
    }

    @Override
    public void onClick(View v) {
        // Quick repeated clicks reported by FastClickUtil are ignored; back goes straight to
        // onBackPressed and any other view goes to BaseAc.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Clearing an empty tab is refused with a toast instead of opening the popup.
        if (view.getId() == R.id.iv_del) {
            if (mHasData) {
                showClearPopup();
            } else {
                ToastUtils.showShort(R.string.cast_record_empty);
            }
        }
    }
}
