/*
 * An exception that carries the mime type, the codec info, a diagnostic string and whether a
 * secure decoder was required. The four-argument constructor builds the message and the diagnostic
 * name from an error code, then delegates with null codec info.
 */
package app.media;

import B2.o_2;
import B2.y_2;

import i2.L_2;

public final class DecoderInitException extends Exception {
    public final String mimeType;
    public final o_2 codecInfo;
    public final String diagnosticInfo;
    public final boolean secureDecoderRequired;

    public DecoderInitException(L_2 format, y_2 cause, boolean secureDecoderRequired, int errorCode) {
        // The sign is kept in the suffix text, so errorCode -5 gives "..._neg_5" and 5 gives
        // "..._5". format.l becomes mimeType.
        this("Decoder init failed: [" + errorCode + "], " + format, cause, format.l, secureDecoderRequired, null, "com.google.android.exoplayer2.mediacodec.MediaCodecRenderer_" + (errorCode < 0 ? "neg_" : "") + Math.abs(errorCode));
    }

    /**
     * All four fields are final and set only here, and the cause goes to Exception.
     */
    public DecoderInitException(String message, Throwable cause, String mimeType, boolean secureDecoderRequired, o_2 codecInfo, String diagnosticInfo) {
        super(message, cause);
        this.mimeType = mimeType;
        this.secureDecoderRequired = secureDecoderRequired;
        this.codecInfo = codecInfo;
        this.diagnosticInfo = diagnosticInfo;
    }
}
