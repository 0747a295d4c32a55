/*
 * Orders objects in one of two modes fixed at construction. Kind 0 sorts by the score from a B_2
 * ranker held in target. Every other kind sorts v.t_2 items by the class in their f_2 field.
 */
package app.media;

import android.media.MediaCodec;

import B2.B_2;

import java.util.Comparator;

import u.Y_2;
import u.n0_2;

public final class CodecComparator implements Comparator {
    public final int kind;
    public final Object target;

    public CodecComparator(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                B_2 codecRanker = (B_2) this.target;
                // Subtracts the first score from the second so that higher scores come first:
                // scores 1 for obj and 0 for obj2 give -1, which puts obj ahead.
                return codecRanker.a(obj2) - codecRanker.a(obj);
            default:
                v.t_2 first = (v.t_2) obj;
                v.t_2 second = (v.t_2) obj2;
                ((C.a_2) this.target).getClass();
                // MediaCodec-backed outputs sort last, Y_2 outputs first.
                Class cls = first.f_2;
                // Any class other than the three named ones ranks 1, so it falls between them;
                // ties return 0.
                int firstRank = (cls == MediaCodec.class || cls == n0_2.class) ? 2 : cls == Y_2.class ? 0 : 1;
                Class cls2 = second.f_2;
                int secondRank = (cls2 == MediaCodec.class || cls2 == n0_2.class) ? 2 : cls2 == Y_2.class ? 0 : 1;
                return firstRank - secondRank;
        }
    }
}
