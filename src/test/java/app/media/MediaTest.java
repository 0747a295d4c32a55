/*
 * Checks small media helpers under Robolectric: how CodecRankerImpl scores codec names and how
 * CodecComparator orders codecs and surfaces, CacheKey equality and hashing, the fields and
 * message of DecoderInitException, BuilderHelper forwarding values to the platform ContentInfo and
 * PlaybackMetrics builders, and LogSessionHelper writing a session id into a MediaFormat. Each
 * test builds its inputs directly and reads the results back through public fields or platform
 * getters.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import B2.k_2;
import B2.o_2;
import B2.y_2;
import i2.L_2;
import j2.C_2;
import j2.D;
import u.Y_2;
import v.t_2;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * Collects the a field of each o_2 in list order, so a sorted list can be compared with a
     * plain list of strings.
     */
    private static List<String> names(List<o_2> codecs) {
        List<String> names = new ArrayList<>();
        for (o_2 codec : codecs) {
            names.add(codec.a);
        }
        return names;
    }

    /** CodecRankerImpl scores codec names; CodecComparator kind 0 sorts the higher score first, keeping ties in order. */
    @Test
    public void rankerScoresAndComparatorSortsHighestFirst() {
        CodecRankerImpl software = new CodecRankerImpl(1);
        assertEquals(1, software.a(new o_2("c2.android.aac.decoder")));
        assertEquals(1, software.a(new o_2("OMX.google.aac.decoder")));
        assertEquals(0, software.a(new o_2("OMX.qcom.video.decoder.avc")));
        // Robolectric runs API 35, so the raw MTK decoder is not skipped
        assertEquals(0, software.a(new o_2("OMX.MTK.AUDIO.DECODER.RAW")));
        // DEFAULT gives this c2.android name 0 where the ranker built with 1 gives it 1, which is
        // why the two sorts below end differently.
        assertEquals(0, CodecRankerImpl.DEFAULT.a(new o_2("c2.android.aac.decoder")));

        List<o_2> codecs = new ArrayList<>(Arrays.asList(new o_2("OMX.qcom.a"), new o_2("c2.android.b"),
                new o_2("OMX.google.c"), new o_2("OMX.qcom.d")));
        // List.sort is stable, so equal scores keep their current order; only OMX.google.c moves,
        // to the front, so DEFAULT must score it above the other three names, which tie.
        codecs.sort(new CodecComparator(CodecRankerImpl.DEFAULT, 0));
        assertEquals(Arrays.asList("OMX.google.c", "OMX.qcom.a", "c2.android.b", "OMX.qcom.d"), names(codecs));
        // This sort starts from the previous result: the software ranker's scores come out as 1,
        // 0, 1, 0 for google, qcom.a, c2.android.b, qcom.d, so the two 1s move up in the order
        // they already had.
        codecs.sort(new CodecComparator(software, 0));
        assertEquals(Arrays.asList("OMX.google.c", "c2.android.b", "OMX.qcom.a", "OMX.qcom.d"), names(codecs));
    }

    /** CodecComparator kind 1 puts Preview surfaces first and MediaCodec/VideoCapture surfaces last. */
    @Test
    public void surfacesSortByContainerClass() {
        t_2 codec = new t_2(MediaCodec.class);
        t_2 capture = new t_2(u.n0_2.class);
        t_2 other = new t_2(String.class);
        t_2 preview = new t_2(Y_2.class);
        List<t_2> surfaces = new ArrayList<>(Arrays.asList(codec, capture, other, preview));
        // Preview comes first and the unrelated class second, while codec and capture keep their
        // input order at the end.
        surfaces.sort(new CodecComparator(new C.a_2(), 1));
        assertEquals(Arrays.asList(preview, other, codec, capture), surfaces);
    }

    /** Equal CacheKeys find each other in a map; any differing part makes another key. */
    @Test
    public void cacheKeyEqualityAndHash() {
        HashMap<CacheKey, String> map = new HashMap<>();
        map.put(new CacheKey("video/avc", true, false), "avc");
        assertEquals("avc", map.get(new CacheKey("video/avc", true, false)));
        assertNull(map.get(new CacheKey("video/avc", false, false)));
        assertNotEquals(new CacheKey("video/avc", true, false), new CacheKey("video/avc", true, true));
        assertNotEquals(new CacheKey("video/avc", true, false), new CacheKey("audio/raw", true, false));
        // The expected value is the 31-based hash started at 1 over the mime type and both flags,
        // where Boolean.hashCode gives 1231 for true and 1237 for false: "a" hashes to 97, so ((31
        // + 97) * 31 + 1231) * 31 + 1237 = 162406.
        assertEquals((((31 + "a".hashCode()) * 31 + 1231) * 31) + 1237, new CacheKey("a", true, false).hashCode());
    }

    /** The format constructor names the failure, keeps the cause and builds the signed diagnostic name. */
    @Test
    public void decoderInitExceptionFromFormat() {
        y_2 cause = new y_2(new IllegalStateException());
        DecoderInitException negative = new DecoderInitException(new L_2("video/hevc"), cause, true, -5);
        // The bracketed code -5 comes first, then the text of the L_2 argument.
        assertEquals("Decoder init failed: [-5], Format(video/hevc)", negative.getMessage());
        assertSame(cause, negative.getCause());
        assertEquals("video/hevc", negative.mimeType);
        assertTrue(negative.secureDecoderRequired);
        // This constructor takes no codec details, so codecInfo stays null.
        assertNull(negative.codecInfo);
        // A negative code is written as neg_ plus its magnitude, so -5 gives the suffix _neg_5
        // while 5 below gives _5; the prefix before it is the same fixed class name in both.
        assertEquals("com.google.android.exoplayer2.mediacodec.MediaCodecRenderer_neg_5", negative.diagnosticInfo);
        assertEquals("com.google.android.exoplayer2.mediacodec.MediaCodecRenderer_5",
                new DecoderInitException(new L_2("audio/raw"), null, false, 5).diagnosticInfo);
    }

    /** BuilderHelper's values reach the platform builders unchanged. */
    @Test
    public void builderHelperFillsPlatformBuilders() {
        ClipData clip = ClipData.newPlainText("label", "text");
        ContentInfo.Builder content = BuilderHelper.newContentInfoBuilder(clip, ContentInfo.SOURCE_CLIPBOARD);
        Uri link = Uri.parse("https://example.invalid/x");
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        BuilderHelper.applyFlags(content, ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        BuilderHelper.applyLinkUri(content, link);
        BuilderHelper.applyExtras(content, extras);
        ContentInfo info = content.build();
        assertSame(clip, info.getClip());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, info.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags());
        assertEquals(link, info.getLinkUri());
        assertEquals("v", info.getExtras().getString("k"));

        // PlaybackMetrics.Builder needs API 31, which the runner's API 35 covers.
        PlaybackMetrics.Builder metrics = new PlaybackMetrics.Builder();
        BuilderHelper.applyVideoFramesPlayed(metrics, 120);
        BuilderHelper.applyVideoFramesDropped(metrics, 3);
        BuilderHelper.applyNetworkBytesRead(metrics, 4096L);
        BuilderHelper.applyStreamSource(metrics, PlaybackMetrics.STREAM_SOURCE_NETWORK);
        PlaybackMetrics built = metrics.build();
        assertEquals(120, built.getVideoFramesPlayed());
        assertEquals(3, built.getVideoFramesDropped());
        assertEquals(4096L, built.getNetworkBytesRead());
        assertEquals(PlaybackMetrics.STREAM_SOURCE_NETWORK, built.getStreamSource());
    }

    /** LogSessionHelper writes a real session id into the codec format and leaves it out for NONE. */
    @Test
    public void logSessionIdReachesTheFormatUnlessNone() {
        MediaFormat format = new MediaFormat();
        LogSessionHelper.setLogSessionIdToFormat(new k_2(format), new D(new C_2(new LogSessionId("abc"))));
        // A real id is stored as a string under the log-session-id key of the MediaFormat wrapped
        // by k_2.
        assertEquals("abc", format.getString("log-session-id"));

        MediaFormat untouched = new MediaFormat();
        // For LOG_SESSION_ID_NONE the helper must add no key at all.
        LogSessionHelper.setLogSessionIdToFormat(new k_2(untouched), new D(new C_2(LogSessionId.LOG_SESSION_ID_NONE)));
        assertFalse(untouched.containsKey("log-session-id"));
    }
}
