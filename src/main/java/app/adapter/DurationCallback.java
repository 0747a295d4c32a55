/*
 * Shows a media file's length in a text view through RxUtil. doBackground reads the duration of
 * path with MediaUtil, formats it as mm:ss and emits it, and accept receives the emitted string
 * and sets it on textView.
 */
package app.adapter;

import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.StkTextView;

public final class DurationCallback implements RxUtil.Callback<String> {
    public final String path;
    public final StkTextView textView;

    public DurationCallback(String path, StkTextView textView) {
        this.path = path;
        this.textView = textView;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        String duration = TimeUtils.millis2String(MediaUtil.getDuration(this.path), "mm:ss");
        emitter.onNext(duration);
    }

    @Override
    public void accept(String duration) {
        this.textView.setText(duration);
    }
}
