package stark.common.basic.media.audio;

/**
 * Replacement for the stark framework's {@code IAudioPlayer}: plays one audio source at a time and
 * reports its state to a listener on the main thread.
 */
public interface IAudioPlayer {

    void setListener(IListener listener);

    /** Plays a file path or a URI string (for example content://...) from the start. */
    void play(String path);

    boolean isPlaying();

    void pause();

    void resume();

    /** Stops playback and frees the player; it is not used again. */
    void release();

    /** Receives player updates on the main thread. */
    interface IListener {
        void onPlayChange(boolean isPlaying);

        /** Called about once a second while playing; both values in milliseconds. */
        void onUpdatePlayTime(int curPlayTime, int duration);
    }
}
