/*
 * Shows a set of cast pictures as a horizontal strip of thumbnails with a large preview of the
 * selected one. The static resultPictureLists must be set and non-empty before launch. initView
 * marks item 0 selected and binds the list; initData then previews item 0, adds every picture to
 * the cast record list and broadcasts a cast-play success. Tapping a thumbnail moves the single
 * selection, updates the preview and pushes that picture to the cast receiver through pushPlay.
 */
package app.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;

import app.adapter.DefaultProviderAdapter;
import app.binding.TwoImageRecyclerBase;
import cast.CastScreenManager;
import bean.CastMediaBean;
import listener.BackClickListener;
import app.lockscreen.ui.MultiTypeItemProvider;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.manager.CastRecordManager;

import java.util.List;

import stark.common.basic.utils.UriUtil;

public class ResultPictureActivity extends BaseAc<TwoImageRecyclerBase> {
    /**
     * Must hold at least one item, because initView and initData both read index 0.
     */
    public static List<CastMediaBean> resultPictureLists;

    private DefaultProviderAdapter mResultPictureAdapter;
    private int selectedPosition;
    private CastScreenManager mCastScreenManager;

    @Override
    public void initData() {
        // Item 0 is only previewed here, not pushed to the receiver; pushing starts with the first
        // thumbnail tap.
        Glide.with(mDataBinding.secondImage.getContext()).load(((CastMediaBean) mResultPictureAdapter.getItem(0)).path).into(mDataBinding.secondImage);
        for (CastMediaBean picture : resultPictureLists) {
            CastRecordManager.getInstance().add(picture);
        }
        sendBroadcast(new Intent("example.broadcast.castPlaySuccess"));
    }

    /**
     * Content URIs are passed as a Uri and anything else as a file path, because the player info
     * takes them through different setters.
     */
    private void pushPlay(String url) {
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        lelinkPlayerInfo.setType(LelinkSourceSDK.MEDIA_TYPE_IMAGE);
        Uri uri = Uri.parse(url);
        if (UriUtil.isContentSchemeUri(uri)) {
            lelinkPlayerInfo.setLocalUri(uri);
        } else {
            lelinkPlayerInfo.setLocalPath(url);
        }
        mCastScreenManager.lelinkSourceSDK.startPlayMedia(lelinkPlayerInfo);
    }

    @Override
    public void initView() {
        // Starts on item 0, matching the flag set on the list just below. selectedPosition tracks the
        // single selected item.
        selectedPosition = 0;
        // Marks the first picture selected before the adapter receives the list, so the strip
        // first draws with it highlighted.
        resultPictureLists.get(0).selected = true;
        mCastScreenManager = CastScreenManager.getInstance();
        mDataBinding.itemList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mResultPictureAdapter = new DefaultProviderAdapter();
        mResultPictureAdapter.addItemProvider(new MultiTypeItemProvider(6));
        mDataBinding.itemList.setAdapter(mResultPictureAdapter);
        mResultPictureAdapter.setOnItemClickListener(this);

        mResultPictureAdapter.setNewInstance(resultPictureLists);

        mDataBinding.firstImage.setOnClickListener(new BackClickListener(this, 13));
    }

    @Override
    public int onCreate() {
        return R.layout.f_result_picture;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Clears the flag on the old selection before setting the new one, so exactly one item
        // stays selected, and notifyDataSetChanged redraws both. Tapping the item that is already
        // selected leaves it selected and pushes it again.
        if (adapter instanceof DefaultProviderAdapter) {
            ((CastMediaBean) mResultPictureAdapter.getItem(selectedPosition)).selected = false;
            ((CastMediaBean) mResultPictureAdapter.getItem(position)).selected = true;
            selectedPosition = position;
            mResultPictureAdapter.notifyDataSetChanged();
            Glide.with(mDataBinding.secondImage.getContext()).load(((CastMediaBean) mResultPictureAdapter.getItem(position)).path).into(mDataBinding.secondImage);
            pushPlay(((CastMediaBean) mResultPictureAdapter.getItem(selectedPosition)).path);
        }
    }
}
