/*
 * Loads the device's videos or pictures on a background thread and hands the list to the
 * fragment's album grid. doBackground emits one list from MediaPicker. accept then gives that list
 * to the fragment's album adapter.
 */
package task;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.List;

import app.dispatch.MediaPicker;
import flc.ast.fragment.func.SelAlbumFragment;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;

/**
 * Loads the device's videos (video mode) or pictures (photo mode) for {@link SelAlbumFragment} off the
 * main thread and puts them into its grid.
 */
public final class SelAlbumLoadTask implements RxUtil.Callback<List<SelectMediaEntity>> {

    public final SelAlbumFragment fragment;

    public SelAlbumLoadTask(SelAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
        // Uses the application context when the fragment has no context of its own.
        Context context = fragment.mContext != null ? fragment.mContext : Utils.getApp();
        boolean video = SelAlbumFragment.hasVideo(fragment);
        // In the fragment's video mode this loads TYPE_VIDEO, and otherwise TYPE_IMAGE.
        emitter.onNext(MediaPicker.loadMedia(context, video ? MediaPicker.TYPE_VIDEO : MediaPicker.TYPE_IMAGE));
    }

    @Override
    public void accept(List<SelectMediaEntity> list) {
        // When there is no adapter, the loaded list is dropped without any notice.
        if (SelAlbumFragment.getAlbumAdapter(fragment) != null) {
            SelAlbumFragment.getAlbumAdapter(fragment).setList(list);
        }
    }
}
