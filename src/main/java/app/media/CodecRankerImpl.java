/*
 * Scores a codec by its name so that it can act as a B_2 ranker. DEFAULT uses mode 0. Mode 1 also
 * accepts the c2.android prefix and adds a -1 case.
 */
package app.media;

import B2.B_2;
import B2.o_2;

public final class CodecRankerImpl implements B_2 {
    public static final CodecRankerImpl DEFAULT = new CodecRankerImpl(0);
    public final int mode;

    public CodecRankerImpl(int mode) {
        this.mode = mode;
    }

    @Override
    public final int a(Object obj) {
        int mode = this.mode;
        o_2 codecInfo = (o_2) obj;
        switch (mode) {
            case 1:
                // Software codecs rank first; the raw MTK audio decoder is skipped before API 26.
                String name = codecInfo.a;
                // For example, "OMX.google.aac" gives 1, "OMX.MTK.AUDIO.DECODER.RAW" gives -1 only
                // while l3.y_2.a is below 26, and every other name gives 0.
                return (name.startsWith("OMX.google") || name.startsWith("c2.android")) ? 1 : (l3.y_2.a >= 26 || !name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
            default:
                // Every mode other than 1 lands here and checks only the OMX.google prefix.
                return codecInfo.a.startsWith("OMX.google") ? 1 : 0;
        }
    }
}
