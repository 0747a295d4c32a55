/*
 * A permission callback that does nothing until the grant. Then it passes its stored
 * SendFileActivity to the static audio-loading method.
 */
package app.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Once permission is granted, loads audio for selection.
 */
public final class AudioPermissionCallback extends StkPermissionHelper.ACallback {
    public final SendFileActivity activity;

    public AudioPermissionCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        // This runs only on grant; a denial leaves audio unloaded.
        SendFileActivity.callGetAudioData2Sel(this.activity);
    }
}
