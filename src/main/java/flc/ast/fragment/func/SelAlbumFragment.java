/*
 * Lets the user pick album media and cast it to a receiver, in one of two modes fixed by the
 * "type" argument from newInstance: single-select video, or multi-select photos capped at 20.
 * initView binds the cast SDK when needed and sets up a grid whose items are filled by
 * SelAlbumLoadTask, which reads the mode and adapter through the static accessors. Item taps
 * update the check flags and the selection fields. The cast button then runs the pay-or-free-use
 * check and either pushes the selection to the connected receiver and opens a result screen, or
 * shows the receiver picker when none is connected.
 */
package flc.ast.fragment.func;

import flc.ast.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;

import app.ast.activity.ResultPictureActivity;
import app.ast.activity.ResultVideoActivity;
import flc.ast.fragment.cast.CastScreenFragment;
import flc.ast.fragment.cast.CastScreenListener;

import app.adapter.SelectMediaAdapter;

import bean.CastMediaBean;

import app.binding.ImageRecyclerBinding;

import task.SelAlbumLoadTask;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

import cast.CastScreenManager;

public class SelAlbumFragment extends BaseNoModelFragment<ImageRecyclerBinding> {

    /**
     * Grid adapter whose items' checked flags mirror the selection held in mSelBean (video) or
     * mSelList (photos).
     */
    private SelectMediaAdapter mSelAlbumAdapter;

    /**
     * Video-mode selection; stays null until an item is tapped, and castVideo refuses to continue
     * while it is null.
     */
    private CastMediaBean mSelBean;
    private CastScreenManager mCastScreenManager;

    /**
     * Photo-mode selection, at most 20 entries, each built from an item's URI string so it can be
     * matched again on untick.
     */
    private List<CastMediaBean> mSelList;
    /**
     * Position of the checked video item; it starts at 0, so the first tap unchecks item 0 before
     * checking the new one.
     */
    private int mSelIndex;

    private boolean mHasVideo;

    /**
     * true selects video mode and false selects photo mode; the flag is stored under "type" and
     * read back in initView.
     */
    public static SelAlbumFragment newInstance(boolean value) {
        Bundle args = new Bundle();
        args.putBoolean("type", value);
        SelAlbumFragment fragment = new SelAlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Accessors used by the media load task
    public static boolean hasVideo(SelAlbumFragment fragment) {
        return fragment.mHasVideo;
    }

    public static SelectMediaAdapter getAlbumAdapter(SelAlbumFragment fragment) {
        return fragment.mSelAlbumAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_sel_album;
    }

    @Override
    public void initView() {
        mCastScreenManager = CastScreenManager.getInstance();
        // Bind the cast SDK only once
        if (!mCastScreenManager.isBound) {
            mCastScreenManager.lelinkSourceSDK.bindSdk(mCastScreenManager.application, CastScreenManager.APP_ID,
                    CastScreenManager.APP_SECRET, new CastScreenListener(mCastScreenManager, 22));
        }
        mSelList = new ArrayList<>();
        mSelIndex = 0;
        // When the key is absent, the fragment falls back to photo mode.
        mHasVideo = getArguments().getBoolean("type", false);
        mSelAlbumAdapter = new SelectMediaAdapter(R.layout.item_select_media, 0);
        // Four items per row.
        mDataBinding.listView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mDataBinding.listView.setAdapter(mSelAlbumAdapter);
        mSelAlbumAdapter.setOnItemClickListener(this);
        mDataBinding.iconView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        RxUtil.create(new SelAlbumLoadTask(this));
    }

    @Override
    public void onClickCallback(View view) {
        // Both modes share one button, and the mode flag decides which cast flow runs.
        if (view.getId() == R.id.ivThumb) {
            if (mHasVideo) {
                castVideo();
            } else {
                castPhoto();
            }
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (mHasVideo) {
            // Video mode is single-select: the previous item is cleared before the new one is
            // checked, then the whole grid is redrawn. Example: with item 3 checked, tapping 7
            // unchecks 3, checks 7, and mSelBean becomes a new bean for item 7's URI. Tapping the
            // checked item again leaves it checked.
            mSelAlbumAdapter.getItem(mSelIndex).setChecked(false);
            mSelAlbumAdapter.getItem(position).setChecked(true);
            mSelAlbumAdapter.notifyDataSetChanged();
            mSelIndex = position;
            String path = mSelAlbumAdapter.getItem(position).getUri();
            mSelBean = new CastMediaBean(path);
        } else {
            if (mSelAlbumAdapter.getItem(position).isChecked()) {
                mSelAlbumAdapter.getItem(position).setChecked(false);
                // Entries are matched by path string, because the list holds newly built beans
                // rather than the adapter items themselves.
                for (int i = 0; i < mSelList.size(); i++) {
                    if (mSelAlbumAdapter.getItem(position).getUri().equals(mSelList.get(i).path)) {
                        mSelList.remove(i);
                    }
                }
            } else {
                // Cap of 20 photos: once 20 are chosen, a further tap shows a toast and leaves
                // that item unchecked.
                if (mSelList.size() < 20) {
                    mSelAlbumAdapter.getItem(position).setChecked(true);
                    String path = mSelAlbumAdapter.getItem(position).getUri();
                    mSelList.add(new CastMediaBean(path));
                } else {
                    ToastUtils.showShort(R.string.cast_photo_max_tip);
                }
            }
            mSelAlbumAdapter.notifyDataSetChanged();
        }
    }

    private void castVideo() {
        if (mSelBean == null) {
            ToastUtils.showShort(R.string.cast_no_video_selected);
            return;
        }

        // A set currentService means a receiver is connected, so casting can start at once;
        // otherwise the picker is shown. Each branch passes its own event key to the pay proxy,
        // with 1 as the free count.
        if (mCastScreenManager.currentService != null) {
            UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(getActivity(), "castVideo1", 1,
                    vip -> openVideoResultPage(vip));
        } else {
            UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(getActivity(), "castVideo", 1,
                    vip -> showCastDialogForVideo(vip));
        }
    }

    private void showCastDialogForVideo(boolean vip) {
        // Only opens the receiver picker as a child fragment tagged "view"; nothing is cast here.
        new CastScreenFragment().show(getChildFragmentManager(), "view");
    }

    private void openVideoResultPage(boolean vip) {
        // Playback is started before the result screen opens, and the selection reaches that
        // screen through a static field rather than the Intent.
        pushVideoPlay(mSelBean.path);
        ResultVideoActivity.sSelBean = mSelBean;
        getActivity().startActivity(new Intent(mContext, ResultVideoActivity.class));
    }

    private void castPhoto() {
        if (CollectionUtils.isEmpty(mSelList)) {
            ToastUtils.showShort(R.string.cast_no_photo_selected);
            return;
        }

        if (mCastScreenManager.currentService != null) {
            UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(getActivity(), "castPhoto1", 1,
                    vip -> openPhotoResultPage(vip));
        } else {
            UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(getActivity(), "castPhoto", 1,
                    vip -> showCastDialogForPhoto(vip));
        }
    }

    private void showCastDialogForPhoto(boolean vip) {
        new CastScreenFragment().show(getChildFragmentManager(), "view");
    }

    private void openPhotoResultPage(boolean vip) {
        // Only the first selected photo is pushed here; the result page gets the whole list by
        // reference through its static field.
        pushImgPlay(mSelList.get(0).path);
        ResultPictureActivity.resultPictureLists = mSelList;
        getActivity().startActivity(new Intent(mContext, ResultPictureActivity.class));
    }

    private void pushImgPlay(String path) {
        LelinkPlayerInfo info = new LelinkPlayerInfo();
        info.setType(LelinkSourceSDK.MEDIA_TYPE_IMAGE);
        Uri uri = Uri.parse(path);
        if (UriUtil.isContentSchemeUri(uri)) {
            info.setLocalUri(uri);
        } else {
            info.setLocalPath(path);
        }
        mCastScreenManager.lelinkSourceSDK.startPlayMedia(info);
    }

    private void pushVideoPlay(String path) {
        LelinkPlayerInfo info = new LelinkPlayerInfo();
        info.setType(LelinkSourceSDK.MEDIA_TYPE_VIDEO);
        Uri uri = Uri.parse(path);
        if (UriUtil.isContentSchemeUri(uri)) {
            info.setLocalUri(uri);
        } else {
            info.setLocalPath(path);
        }
        mCastScreenManager.lelinkSourceSDK.startPlayMedia(info);
    }
}
