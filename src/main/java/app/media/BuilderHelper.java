/*
 * Wraps single setter calls on the platform media-metrics and content-info builders as static
 * methods, plus two factories that create a PlaybackStateEvent builder and a ContentInfo builder.
 * Each apply method forwards its argument unchanged to one setter on the builder it is given and
 * returns nothing. Callers keep their own builder reference, because nothing is chained back
 * through these helpers.
 */
package app.media;

import android.content.ClipData;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Every member is static and the class is abstract, so it is used through the class name and never
 * instantiated.
 */
public abstract class BuilderHelper {
    public static void applyVideoFramesPlayed(PlaybackMetrics.Builder builder, int arg) {
        builder.setVideoFramesPlayed(arg);
    }

    public static void applyNetworkBytesRead(PlaybackMetrics.Builder builder, long arg) {
        builder.setNetworkBytesRead(arg);
    }

    public static void applyStreamSource(PlaybackMetrics.Builder builder, int arg) {
        builder.setStreamSource(arg);
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder(){
        return new PlaybackStateEvent.Builder();
    }

    /**
     * The clip and its source value go straight to the ContentInfo.Builder constructor; flags,
     * link and extras are set afterwards through the apply methods.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData arg, int source) {
        return new ContentInfo.Builder(arg, source);
    }

    public static void applyVideoFramesDropped(PlaybackMetrics.Builder builder, int arg) {
        builder.setVideoFramesDropped(arg);
    }

    public static void applyNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long arg) {
        builder.setNetworkTransferDurationMillis(arg);
    }

    public static void applyAudioSampleRate(TrackChangeEvent.Builder builder, int arg) {
        builder.setAudioSampleRate(arg);
    }

    public static void applyLanguage(TrackChangeEvent.Builder builder, String arg) {
        builder.setLanguage(arg);
    }

    public static void applyFlags(ContentInfo.Builder builder, int arg) {
        builder.setFlags(arg);
    }

    public static void applyLinkUri(ContentInfo.Builder builder, Uri arg) {
        builder.setLinkUri(arg);
    }

    public static void applyExtras(ContentInfo.Builder builder, Bundle arg) {
        builder.setExtras(arg);
    }
}
