package task;

import java.util.List;

import flc.ast.fragment.func.SelAudioFragment;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

/**
 * Loads the device's audio files for {@link SelAudioFragment} off the main thread and puts them into its
 * list.
 */
public final class SelAudioLoadTask implements RxUtil.Callback<List<AudioBean>> {

    public final SelAudioFragment fragment;

    public SelAudioLoadTask(SelAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
        emitter.onNext(MediaLoader.loadAudio());
    }

    @Override
    public void accept(List<AudioBean> list) {
        if (SelAudioFragment.getAudioAdapter(fragment) != null) {
            SelAudioFragment.getAudioAdapter(fragment).setList(list);
        }
    }
}
