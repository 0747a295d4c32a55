package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Replacement for GSYVideoPlayer's shared player manager (com.shuyu.gsyvideoplayer.GSYVideoManager, not
 * served): it knows every player view that currently holds a MediaPlayer, and
 * {@link #releaseAllVideos()} releases them all.
 */
public class GSYVideoManager {
    private static final List<WeakReference<GSYVideoView>> PLAYERS = new ArrayList<>();

    private GSYVideoManager() {
    }

    /** Called by a player view when it starts holding a MediaPlayer. */
    public static synchronized void register(GSYVideoView view) {
        unregister(view);
        PLAYERS.add(new WeakReference<>(view));
    }

    /** Called by a player view when it has released its MediaPlayer. */
    public static synchronized void unregister(GSYVideoView view) {
        Iterator<WeakReference<GSYVideoView>> it = PLAYERS.iterator();
        while (it.hasNext()) {
            GSYVideoView v = it.next().get();
            if (v == null || v == view) {
                it.remove();
            }
        }
    }

    /** Stops and releases the MediaPlayer of every player view. */
    public static void releaseAllVideos() {
        List<GSYVideoView> views = new ArrayList<>();
        synchronized (GSYVideoManager.class) {
            for (WeakReference<GSYVideoView> ref : PLAYERS) {
                GSYVideoView v = ref.get();
                if (v != null) {
                    views.add(v);
                }
            }
            PLAYERS.clear();
        }
        for (GSYVideoView v : views) {
            v.release();
        }
    }
}
