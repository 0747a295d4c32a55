/*
 * Lists audio tracks in a vertical list filled by SelAudioLoadTask, which reaches the adapter
 * through getAudioAdapter, and casts the single chosen track. Tapping an item moves the selected
 * flag and records the track's URI and its duration formatted as mm:ss. The cast button requires a
 * selection and runs the pay-or-free-use check. It then either pushes the audio to the connected
 * receiver and opens ResultAudioActivity, or shows the receiver picker when no receiver is
 * connected.
 */
package flc.ast.fragment.func;

import flc.ast.R;
import app.lockscreen.ui.MultiTypeItemProvider;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;

import app.ast.activity.ResultAudioActivity;
import flc.ast.fragment.cast.CastScreenFragment;

import app.adapter.EmptyProviderAdapter;

import bean.CastMediaBean;

import app.binding.ImageRecyclerLabelBase;

import task.SelAudioLoadTask;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

import cast.CastScreenManager;

public class SelAudioFragment extends BaseNoModelFragment<ImageRecyclerLabelBase> {

    private CastScreenManager mCastScreenManager;
    private EmptyProviderAdapter mAudioAdapter;
    /**
     * Position of the selected item; it starts at 0, so the first tap clears item 0's flag.
     */
    private Integer mSelAudioPos;
    /**
     * URI of the chosen track; it is null until an item is tapped, and casting is refused while it
     * is null.
     */
    private String mSelectPath;
    /**
     * Track duration formatted with the date pattern mm:ss from its millisecond length.
     */
    private String mSelectTime;

    // Accessor used by the audio load task
    public static EmptyProviderAdapter getAudioAdapter(SelAudioFragment fragment) {
        return fragment.mAudioAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_sel_audio;
    }

    @Override
    public void initView() {
        mSelAudioPos = 0;
        mCastScreenManager = CastScreenManager.getInstance();
        mDataBinding.iconImage.setOnClickListener(this);
        mDataBinding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        mAudioAdapter = new EmptyProviderAdapter();
        MultiTypeItemProvider itemProvider = new MultiTypeItemProvider(4);
        mAudioAdapter.addItemProvider(itemProvider);
        mDataBinding.listView.setAdapter(mAudioAdapter);
        mAudioAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        RxUtil.create(new SelAudioLoadTask(this));
    }

    @Override
    public void onClickCallback(View view) {
        // Clicks from any view other than ivThumb are ignored.
        if (view.getId() == R.id.ivThumb) {
            if (mSelectPath == null) {
                ToastUtils.showShort(R.string.cast_no_audio_selected);
                return;
            }

            // A connected receiver lets casting start at once; without one, the picker dialog is
            // shown instead. Each branch passes its own event key to the pay proxy, with 1 as the
            // free count.
            if (mCastScreenManager.currentService != null) {
                UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(getActivity(), "castAudio1", 1,
                        vip -> openAudioResultPage(vip));
            } else {
                UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(getActivity(), "castAudio", 1,
                        vip -> showCastDialogForAudio(vip));
            }
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ((AudioBean) mAudioAdapter.getItem(mSelAudioPos)).setSelected(false);
        ((AudioBean) mAudioAdapter.getItem(position)).setSelected(true);

        // Items are cast to AudioBean, so the adapter is expected to hold only AudioBean. The old
        // flag is cleared before the new one is set, so tapping the selected item again keeps it
        // selected.
        mSelAudioPos = position;
        mSelectPath = ((AudioBean) mAudioAdapter.getItem(position)).getUri();
        mSelectTime = TimeUtils.millis2String(((AudioBean) mAudioAdapter.getItem(position)).getDuration(), "mm:ss");
        mAudioAdapter.notifyDataSetChanged();
    }

    private void openAudioResultPage(boolean aBoolean) {
        CastMediaBean item = new CastMediaBean(mSelectPath);
        // Casting starts before the result page opens, and the page receives a new bean built from
        // the same path.
        pushPlay(mSelectPath);
        ResultAudioActivity.start(mContext, item);
    }

    private void showCastDialogForAudio(boolean aBoolean) {
        new CastScreenFragment().show(getChildFragmentManager(), "view");
    }

    private void pushPlay(String path) {
        LelinkPlayerInfo info = new LelinkPlayerInfo();
        info.setType(LelinkSourceSDK.MEDIA_TYPE_AUDIO);
        Uri uri = Uri.parse(path);
        if (UriUtil.isContentSchemeUri(uri)) {
            info.setLocalUri(uri);
        } else {
            info.setLocalPath(path);
        }
        mCastScreenManager.lelinkSourceSDK.startPlayMedia(info);
    }
}
