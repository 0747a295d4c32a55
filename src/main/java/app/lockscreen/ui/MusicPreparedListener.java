/*
 * Starts playback once asynchronous preparation finishes, pairing with prepareAsync in playBgm.
 */
package app.lockscreen.ui;

import android.media.MediaPlayer;

public final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer media) {
        media.start();
    }
}
