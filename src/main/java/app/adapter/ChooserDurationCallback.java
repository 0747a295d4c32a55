/*
 * Formats one media file's duration for a text view: doBackground reads the length in milliseconds
 * from the path, renders it with the pattern "mm:ss" and emits it, and accept then writes the
 * emitted string into durationView.
 */
package app.adapter;

import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.StkTextView;

public final class ChooserDurationCallback implements RxUtil.Callback<String> {
    public final String path;
    public final StkTextView durationView;

    public ChooserDurationCallback(String path, StkTextView durationView) {
        this.path = path;
        this.durationView = durationView;
    }

    @Override
    public void accept(String s) {
        durationView.setText(s);
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        String duration = TimeUtils.millis2String(MediaUtil.getDuration(path), "mm:ss");
        emitter.onNext(duration);
    }
}
