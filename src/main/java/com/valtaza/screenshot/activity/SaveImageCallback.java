/*
 * Copies the activity's image to the public gallery in the background. Back in accept it closes
 * the saving dialog, shows a toast, reports the Uri to ScreenShotEntry.sRetCallback and finishes
 * the screen on success.
 */
package com.valtaza.screenshot.activity;

import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.screenshot.R;
import com.valtaza.screenshot.ScreenShotEntry;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class SaveImageCallback implements RxUtil.Callback {
    public final BaseShowRetActivity activity;

    public SaveImageCallback(BaseShowRetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        emitter.onNext(FileP2pUtil.copyPrivateImgToPublic(activity, activity.mImgPath));
    }

    @Override
    public void accept(Object obj) {
        Uri uri = (Uri) obj;
        BaseShowRetActivity activity = this.activity;
        activity.dismissDialog();
        ToastUtils.showShort(uri == null ?
                R.string.save_failed : R.string.save_success);
        if (ScreenShotEntry.sRetCallback != null) {
            ScreenShotEntry.sRetCallback.onResult(uri);
        }
        // On failure the screen stays open, so saving can be tried again.
        if (uri != null) {
            activity.finish();
        }
    }
}
