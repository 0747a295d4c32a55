/*
 * Locates two bar patterns in a binarized BitMatrix and returns their corner points.
 * findPatternGroups searches for patternFirst from the top-left, then for patternSecond from that
 * pattern's top-right corner. locatePatterns finds a matching row, walks up to the top row and
 * follows the match down to the bottom row. matchRunPattern slides a window of run lengths along
 * one row, and computeVariance scores that window against the pattern after scaling, so any module
 * width can fit.
 */
package codec.scan;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class LinePatternScanner {

    /**
     * Result slots for the first pattern's top start, top end, bottom start and bottom end, in the
     * order locatePatterns returns them.
     */
    public static final int[] pointOrderA = {0, 4, 1, 5};

    /**
     * Same order for the second pattern, which goes into slots 6, 2, 7 and 3.
     */
    public static final int[] pointOrderB = {6, 2, 7, 3};

    /**
     * Relative run widths, beginning with a set run; 17 modules in total.
     */
    public static final int[] patternFirst = {8, 1, 1, 1, 1, 1, 1, 3};

    public static final int[] patternSecond = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    /**
     * Returns at most one eight-point array. Points of a pattern that was not found stay null, and
     * the list is empty when neither pattern is found.
     */
    public static ArrayList findPatternGroups(BitMatrix matrix) {
        ArrayList patternGroups = new ArrayList<>();
        int matrixHeight = matrix.getHeight();
        if (matrixHeight > 0) {

            int currX = 0, currY = 0;
            ResultPoint[] resultPointAry = new ResultPoint[8];
            ResultPoint[] patterns;

            patterns = locatePatterns(matrix, matrixHeight,
                    matrix.getWidth(), currY, currX, patternFirst);
            for (int i = 0; i < pointOrderA.length; i++) {
                resultPointAry[pointOrderA[i]] = patterns[i];
            }

            // the second pattern is searched from the end of the first one
            if (resultPointAry[4] != null) {
                currX = (int) resultPointAry[4].getX();
                currY = (int) resultPointAry[4].getY();
            }

            patterns = locatePatterns(matrix, matrixHeight,
                    matrix.getWidth(), currY, currX, patternSecond);
            for (int i = 0; i < pointOrderB.length; i++) {
                resultPointAry[pointOrderB[i]] = patterns[i];
            }

            // locatePatterns fills all four points or none, so slot 0 stands for the whole first
            // pattern and slot 3 for the whole second.
            if (resultPointAry[0] == null && resultPointAry[3] == null) {
                return patternGroups;
            }

            patternGroups.add(resultPointAry);
        }
        return patternGroups;
    }

    /**
     * Returns the start and end x of the first window on row runStartY whose runs fit pattern, or
     * null. counters is scratch space that is reused across calls.
     */
    public static int[] matchRunPattern(BitMatrix matrix, int runStartX, int runStartY,
                                        int maxStartX, int[] pattern, int[] counters) {
        Arrays.fill(counters, 0, counters.length, 0);

        int e;

        // step left by up to 3 pixels while the current pixel is set
        for (e = 0; matrix.get(runStartX, runStartY) && runStartX > 0 && e < 3; e++) {
            runStartX--;
        }

        int patternLength = pattern.length;
        int counterPosition = 0;
        int patternStart = runStartX;

        int currentX = runStartX;
        for (; currentX < maxStartX; currentX++) {

            boolean currentPixel = matrix.get(currentX, runStartY);

            // even counter positions count unset pixels, odd ones set pixels
            if (currentPixel ^ (counterPosition & 1) != 0) {
                // Since != binds before ^, a pixel extends the current run when it is set at an
                // even position or unset at an odd one.
                counters[counterPosition]++;


            } else {

                if (counterPosition == patternLength - 1) {

                    float var = computeVariance(counters, pattern);
                    if (var < 0.42f) {
                        return new int[]{patternStart, currentX};
                    }

                    // When the window does not fit, it drops its first set-unset pair, and the
                    // current pixel starts the new second-to-last run. The parity of the positions
                    // is unchanged.
                    patternStart += (counters[0] + counters[1]);

                    int i = patternLength - 2;
                    System.arraycopy(counters, 2, counters, 0, i);
                    counters[i] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;

            }
        }

        if (counterPosition == patternLength - 1) {
            float variance = computeVariance(counters, pattern);
            if (variance < 0.42f) {
                // Here the end is the last scanned pixel, whereas the return above gives the pixel
                // after the window.
                return new int[]{patternStart, currentX - 1};
            }
        }
        return null;
    }

    public static ResultPoint[] locatePatterns(BitMatrix matrix, int matrixHeight,
                                       int maxPixels, int startY, int startX, int[] pattern) {
        ResultPoint[] results = new ResultPoint[4];

        int[] counters = new int[pattern.length];


        boolean found = false;

        int currY;

        // Probes every fifth row. The upward walk then finds the exact top row, which may lie
        // above startY.
        for (currY = startY; currY < matrixHeight; currY += 5) {

            int[] lineBox = matchRunPattern(matrix, startX, currY, maxPixels,
                    pattern, counters);
            if (lineBox != null) {
                // move up while the rows above still match
                while (currY > 0) {
                    int[] previousBox = matchRunPattern(matrix, startX, currY - 1, maxPixels,
                            pattern, counters);
                    if (previousBox == null) {
                        break;
                    }
                    lineBox = previousBox;
                    currY--;
                }
                results[0] = new ResultPoint(lineBox[0], currY);
                results[1] = new ResultPoint(lineBox[1], currY);
                found = true;
                break;
            }
        }

        int firstRowY = currY;
        currY++;


        if (found) {

            int[] lineBox;

            lineBox = new int[]{(int) results[0].getX(), (int) results[1].getX()};

            int skippedRowCount = 0;

            // A row extends the match only if both of its ends moved less than 5 pixels from the
            // last accepted row.
            for (; currY < matrixHeight; currY++) {
                int[] tmpBox = matchRunPattern(matrix, lineBox[0], currY, maxPixels,
                        pattern, counters);

                if (tmpBox != null
                        && Math.abs(lineBox[0] - tmpBox[0]) < 5
                        && Math.abs(lineBox[1] - tmpBox[1]) < 5) {
                    lineBox = tmpBox;
                    skippedRowCount = 0;
                } else {
                    if (skippedRowCount > 25) {
                        break;
                    } else {
                        skippedRowCount++;
                    }
                }
            }

            // Backs up to the last accepted row. For example, a match at row 100 followed by
            // misses on rows 101 to 127 stops the loop at 127 with 26 rows skipped, and 127 - 27
            // gives 100.
            currY -= skippedRowCount + 1;

            results[2] = new ResultPoint(lineBox[0], currY);
            results[3] = new ResultPoint(lineBox[1], currY);
        }
        // patterns spanning fewer than 10 rows are discarded
        if (currY - firstRowY < 10) {
            // Top and bottom must differ by at least 10: rows 40 to 49 are dropped, while rows 40
            // to 50 are kept.
            Arrays.fill(results, null);
        }
        return results;
    }

    /**
     * A lower score means a better fit, and callers accept scores below 0.42. For example,
     * patternFirst with counters {17,2,2,2,2,2,2,5} totals 34, giving a unit of 2. The first and
     * last runs each deviate by 1, so the score is 2/34 ≈ 0.06.
     */
    public static float computeVariance(int[] counters, int[] pattern) {
        float  variance=0,unitBarWidth;

        int patternLength=counters.length;
        int q, totalCounter = 0,totalPattern=0;

        for (int i = 0; i < patternLength; i++) {
            totalCounter += counters[i];
            totalPattern += pattern[i];
        }
        if (totalCounter < totalPattern) {
            return Float.POSITIVE_INFINITY;
        }

        unitBarWidth = totalCounter / (float) totalPattern;

        // Any single run off by more than 0.8 of a module rejects the window.
        float maxIndividualVariance = 0.8f * unitBarWidth;

        for (int i = 0; i < patternLength; i++) {
            q = counters[i];
            float scaledPattern = pattern[i] * unitBarWidth;
            float variance2 = q > scaledPattern ? q - scaledPattern : scaledPattern - q;

            if (variance2 > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }


            variance += variance2;

        }

        return variance / totalCounter;
    }
}
