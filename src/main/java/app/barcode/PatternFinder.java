/*
 * Finds a bar pattern given as relative run widths in a BitMatrix. findGuardPattern slides a
 * window of run-length counters along one row and scores each full window with patternVariance.
 * findVertices calls it row by row: every fifth row until a hit, then upward to the top edge and
 * downward to the bottom edge, returning four corner points. Pattern entries start with a run of
 * set pixels and alternate set and unset runs.
 */
package app.barcode;

import com.google.zxing.ResultPoint;

import java.util.Arrays;

import com.google.zxing.common.BitMatrix;

public abstract class PatternFinder {
    public static final int[] EDGE_PATTERN_A = {0, 4, 1, 5};
    public static final int[] EDGE_PATTERN_B = {6, 2, 7, 3};
    public static final int[] START_PATTERN = {8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] CENTER_PATTERN = {7, 1, 1, 3, 1, 1, 1, 2, 1};
    public static final int[] ROTATION_DEGREES = {0, 180, 270, 90};

    /**
     * Largest accepted average deviation per pixel, as returned by patternVariance.
     */
    private static final float MAX_AVG_VARIANCE = 0.42f;
    /**
     * Any single run may be off by at most this fraction of one unit width.
     */
    private static final float MAX_INDIVIDUAL_VARIANCE = 0.8f;

    /**
     * Returns the start and end offsets of the expected pattern in the row.
     * Counters must have the same length as pattern.
     * <p>
     * Returns null if no match found.
     */
    public static int[] findGuardPattern(BitMatrix image, int rowOffset, int row, int width, int[] pattern, int[] counters) {
        // findVertices passes the same counters array to every call, so counts from the previous
        // row are cleared first.
        Arrays.fill(counters, 0, counters.length, 0);
        int patternLength = pattern.length;
        boolean isWhite = false;

        int counterPosition = 0;

        // Step back over at most three set pixels before the start offset.
        int preamble = 3;
        while (image.get(rowOffset, row) && rowOffset > 0) {
            if (preamble-- <= 0)
                break;
            rowOffset--;
        }
        int patternStart = rowOffset;

        int x = rowOffset;
        for (; x < width; x++) {
            // A pixel matching the colour expected for the current run lengthens it; any other
            // pixel closes the run and starts the next one with a count of 1.
            if (image.get(x, row) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    if (patternVariance(counters, pattern) < MAX_AVG_VARIANCE) {
                        // The end offset is x, the first pixel after the last run.
                        return new int[]{patternStart, x};
                    }
                    // On a miss the window drops its first set and unset runs: with eight
                    // counters, patternStart moves past counters[0] + counters[1], counters 2..7
                    // shift to 0..5, and the new run starts at index 6, so the window still begins
                    // on a set run.
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                    counters[counterPosition - 1] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        // A pattern that runs to the row's right edge is only complete after the loop; its end is
        // reported as width - 1.
        if (counterPosition == patternLength - 1 && patternVariance(counters, pattern) < MAX_AVG_VARIANCE)
            return new int[]{patternStart, x - 1};
        return null;
    }

    /**
     * Finds the first and last rows holding the pattern, scanning down from startRow.
     * All entries are null when fewer than nextStart rows are covered.
     */
    public static ResultPoint[] findVertices(BitMatrix image,
                                        int height,
                                        int width,
                                        int startRow,
                                        int startColumn,
                                        int nextStart,
                                        int[] pattern) {
        int row;
        int startRowLastPattern;

        boolean foundPattern = false;
        ResultPoint[] result = new ResultPoint[4];

        int[] counters = new int[pattern.length];

        for (row = startRow; row < height; row += 5) {
            int[] loc = findGuardPattern(image, startColumn, row, width, pattern, counters);
            if (loc != null) {
                // Walks up one row at a time while the pattern is still found at startColumn,
                // stopping at row 0 or restoring row to the last matching row after a miss.
                while (row > 0) {
                    int[] previousRowLoc = findGuardPattern(image, startColumn, --row, width, pattern, counters);
                    if (previousRowLoc != null) {
                        loc = previousRowLoc;
                    } else {
                        row++;
                        break;
                    }
                }
                result[0] = new ResultPoint(loc[0], row);
                result[1] = new ResultPoint(loc[1], row);
                foundPattern = true;
                break;
            }
        }
        startRowLastPattern = row;
        row = startRowLastPattern + 1;

        if (foundPattern) {
            int skippedRowCount = 0;
            int[] previousRowLoc = {(int) result[0].getX(), (int) result[1].getX()};
            for (; row < height; row++) {
                int[] loc = findGuardPattern(image, previousRowLoc[0], row, width, pattern, counters);
                // A row counts only if both ends lie within 4 pixels of the last accepted row;
                // each search starts at that row's start column.
                if (loc != null && Math.abs(previousRowLoc[0] - loc[0]) < 5 && Math.abs(previousRowLoc[1] - loc[1]) < 5) {
                    previousRowLoc = loc;
                    skippedRowCount = 0;
                } else {
                    // Up to 26 consecutive missed rows are tolerated; the 27th miss ends the scan.
                    if (skippedRowCount > 25)
                        break;
                    else skippedRowCount++;
                }
            }
            // Backs up over the misses to the last accepted row, whether the scan broke or reached
            // height: 27 misses after row 40 leave row at 67, and 67 - 27 = 40.
            row -= skippedRowCount + 1;
            result[2] = new ResultPoint(previousRowLoc[0], row);
            result[3] = new ResultPoint(previousRowLoc[1], row);
        }
        // Cleared when the bottom row minus the top row is below nextStart, e.g. top 10, bottom
        // 18, nextStart 10; with no hit at all, row ends at startRowLastPattern + 1, so the
        // difference is 1.
        if (row - startRowLastPattern < nextStart) {
            Arrays.fill(result, null);
        }
        return result;
    }

    public static float patternVariance(int[] counters, int[] pattern) {
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < counters.length; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        // Fewer pixels than pattern units would make a unit narrower than one pixel, so the window
        // is rejected.
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        // Example: counters summing 34 against a pattern summing 17 give a unit of 2.0 and a
        // per-run limit of 1.6; a run of 5 where the pattern says 3 expects 6, deviates by 1 and
        // passes.
        float unitBarWidth = (float) total / patternLength;
        float maxIndividualVariance = MAX_INDIVIDUAL_VARIANCE * unitBarWidth;

        float totalVariance = 0.0f;
        for (int x = 0; x < counters.length; x++) {
            int counter = counters[x];
            float scaledPattern = pattern[x] * unitBarWidth;
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        // Dividing by the pixel count keeps the score comparable across scales; both loops run
        // over counters.length, so pattern must be at least as long.
        return totalVariance / total;
    }
}
