package com.valtaza.screenshot.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.Arrays;

/**
 * Joins the frames of a long screenshot. The new frame is laid under the picture so far, less the
 * rows that both show: the largest band at the top of the new frame that equals the band at the
 * bottom of the picture (rows compared by their pixels' hash, then in full).
 */
public final class SewUtils {
    private SewUtils() {
    }

    /**
     * The picture with next sewn under it. base may be null: then next is the picture. When next
     * shows nothing new, the result is base itself. The inputs that are not returned are recycled.
     */
    public static Bitmap stitch(Bitmap base, Bitmap next) {
        if (base == null) {
            return next;
        }
        if (next == null) {
            return base;
        }
        int width = Math.min(base.getWidth(), next.getWidth());
        int window = Math.min(base.getHeight(), next.getHeight());
        long[] baseRows = rowHashes(base, base.getHeight() - window, window, width);
        long[] nextRows = rowHashes(next, 0, window, width);
        int overlap = 0;
        for (int k = window; k > 0; k--) {
            int offset = window - k;
            boolean same = true;
            for (int i = 0; i < k; i++) {
                if (baseRows[offset + i] != nextRows[i]) {
                    same = false;
                    break;
                }
            }
            if (same && rowsEqual(base, base.getHeight() - k, next, 0, k, width)) {
                overlap = k;
                break;
            }
        }
        int added = next.getHeight() - overlap;
        if (added <= 0) {
            next.recycle();
            return base;
        }
        Bitmap result = Bitmap.createBitmap(Math.max(base.getWidth(), next.getWidth()),
                base.getHeight() + added, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(base, 0, 0, null);
        Rect src = new Rect(0, overlap, next.getWidth(), next.getHeight());
        Rect dst = new Rect(0, base.getHeight(), next.getWidth(), base.getHeight() + added);
        canvas.drawBitmap(next, src, dst, null);
        base.recycle();
        next.recycle();
        return result;
    }

    private static long[] rowHashes(Bitmap bitmap, int fromRow, int rows, int width) {
        long[] hashes = new long[rows];
        int[] line = new int[width];
        for (int r = 0; r < rows; r++) {
            bitmap.getPixels(line, 0, width, 0, fromRow + r, width, 1);
            long h = 1125899906842597L;
            for (int px : line) {
                h = 31 * h + px;
            }
            hashes[r] = h;
        }
        return hashes;
    }

    private static boolean rowsEqual(Bitmap a, int aRow, Bitmap b, int bRow, int rows, int width) {
        int[] lineA = new int[width];
        int[] lineB = new int[width];
        for (int r = 0; r < rows; r++) {
            a.getPixels(lineA, 0, width, 0, aRow + r, width, 1);
            b.getPixels(lineB, 0, width, 0, bRow + r, width, 1);
            if (!Arrays.equals(lineA, lineB)) {
                return false;
            }
        }
        return true;
    }
}
