/*
 * Handles clicks on a VoicePopup's buttons. Each click dismisses the popup. For a nonzero action
 * with a listener set, it shows the chosen row's label on the record screen and sets whether
 * recording is muted.
 */
package app.popup.click;

import flc.ast.R;
import android.view.View;

import com.valtaza.screenshot.SettingManager;

import app.handlers.MultiHandler;

import flc.ast.fragment.RecordScreenFragment;
import flc.ast.popup.VoicePopup;

public final class VoicePopupListener implements View.OnClickListener {
    /** 0 only dismisses the popup; any other value applies the selection. */
    public final int action;
    public final VoicePopup popup;

    public VoicePopupListener(VoicePopup voicePopup, int action) {
        this.action = action;
        this.popup = voicePopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                popup.dismiss();
                return;
            default:
                popup.dismiss();
                VoiceCallback callback = popup.listener;
                if (callback != null) {
                    int position = popup.adapter.selectedPosition;
                    // The listener must be a MultiHandler targeting a RecordScreenFragment; any
                    // other kind throws ClassCastException.
                    RecordScreenFragment recordScreenFragment = (RecordScreenFragment) ((MultiHandler) callback).target;
                    recordScreenFragment.mDataBinding.tvVoice.setText(recordScreenFragment.getResources().getStringArray(R.array.record_voice_arr)[position]);
                    // Only row 1 mutes; row 0 and any other row turn mute off.
                    boolean mute = position == 1;
                    SettingManager.setRecMute(mute);
                    return;
                }
                return;
        }
    }
}
