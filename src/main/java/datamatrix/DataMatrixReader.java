/*
 * Locates a Data Matrix symbol in the view's bit matrix and decodes it into a Result. decode gets
 * four points from the object held in cropped.e and reorders them using the counts that cropped.M
 * returns for each side. It then picks a fourth corner from two candidates and derives even module
 * counts for both dimensions. A perspective transform over an oc1 by oc2 grid feeds the sampled
 * matrix to the shared decoder, whose output becomes the text, raw bytes and metadata. If no
 * corner candidate passes, the method throws NotFoundException.
 */
package datamatrix;

import app.action.y0_2;

import d6.c_2;

import i5.BarcodeFormat;
import i5.NotFoundException;
import i5.Reader;
import app.collect.Result;
import i5.ResultMetadataType;
import i5.ResultPoint;
import i5.g_2;

import java.util.List;

import m5.BitMatrix;
import m5.DecoderResult;
import m5.PerspectiveTransform;

import app.collect.y_2;

public final class DataMatrixReader implements Reader {

    public final c_2 decoder = new c_2(1);

    @Override
    public final Result decode(y0_2 view) throws NotFoundException {

        BitMatrix bits = view.v();
        y0_2 cropped = new y0_2(bits);
        // Corners are read in index order 0, 1, 3, 2, so c2 and c3 take the last two entries
        // swapped.
        ResultPoint[] corners = ((g_2) cropped.e).b();
        ResultPoint c0 = corners[0];
        ResultPoint c1 = corners[1];
        ResultPoint c2 = corners[3];
        ResultPoint c3 = corners[2];

        // Rotate the corners so that the side with the fewest transitions comes first
        int transA = cropped.M(c0, c1);
        int transB = cropped.M(c1, c2);
        int transC = cropped.M(c2, c3);
        int transD = cropped.M(c3, c0);
        // The starting order assumes side c0–c1 wins, and each later test replaces the order only
        // on a strictly smaller count, so ties keep the earlier side. The winning side always
        // lands between sorted[1] and sorted[2]. For example, counts 5, 3, 7, 3 pick side c1–c2
        // and give c0, c1, c2, c3.
        ResultPoint[] sorted = { c3, c0, c1, c2 };
        int best = transA;
        if (transA > transB) {
            sorted[0] = c0;
            sorted[1] = c1;
            sorted[2] = c2;
            sorted[3] = c3;
            best = transB;
        }
        if (best > transC) {
            sorted[0] = c1;
            sorted[1] = c2;
            sorted[2] = c3;
            sorted[3] = c0;
            best = transC;
        }
        if (best > transD) {
            sorted[0] = c2;
            sorted[1] = c3;
            sorted[2] = c0;
            sorted[3] = c1;
        }
        c0 = sorted[0];
        c1 = sorted[1];
        c2 = sorted[2];
        c3 = sorted[3];

        int t = cropped.M(c0, c3);
        int cols = (t + 1) * 4;
        ResultPoint pA = y0_2.J(c1, c2, cols);
        ResultPoint pB = y0_2.J(c2, c1, cols);
        // If pA's count toward c0 is below pB's count toward c3 the order stays; otherwise it
        // rotates by one so that the old c1 comes first.
        if (cropped.M(pA, c0) < cropped.M(pB, c3)) {
            sorted[0] = c0;
            sorted[1] = c1;
            sorted[2] = c2;
            sorted[3] = c3;
        } else {
            sorted[0] = c1;
            sorted[1] = c2;
            sorted[2] = c3;
            sorted[3] = c0;
        }
        c0 = sorted[0];
        c1 = sorted[1];
        c2 = sorted[2];
        c3 = sorted[3];

        // Estimate the fourth corner from both adjacent sides
        int tA = cropped.M(c0, c3);
        ResultPoint pointA = y0_2.J(c0, c1, (cropped.M(c1, c3) + 1) * 4);
        ResultPoint pointC = y0_2.J(c2, c1, ((tA + 1) * 4));
        int n1 = cropped.M(pointA, c3);
        int n2 = cropped.M(pointC, c3);
        // Each candidate extends c3 by a fraction of a side vector: with c3 at (100, 100), c2
        // minus c1 equal to (0, -50) and n1 = 4, candidate1 is (100, 90).
        ResultPoint candidate1 = new ResultPoint(c3.x + ((c2.x - c1.x) / (n1 + 1)), c3.y + ((c2.y - c1.y) / (n1 + 1)));
        ResultPoint candidate2 = new ResultPoint(c3.x + ((c0.x - c1.x) / (n2 + 1)), c3.y + ((c0.y - c1.y) / (n2 + 1)));
        ResultPoint topRight = null;
        // Only candidates that pass cropped.C are kept; when both pass, the one with the larger
        // summed count to pointA and pointC wins, and a tie goes to candidate2.
        if (cropped.C(candidate1)) {
            if (cropped.C(candidate2)) {
                int traD = cropped.M(pointA, candidate1) + cropped.M(pointC, candidate1);
                int traT = cropped.M(pointA, candidate2) + cropped.M(pointC, candidate2);
                if (traD > traT) {
                    topRight = candidate1;
                } else {
                    topRight = candidate2;
                }
            } else {
                topRight = candidate1;
            }
        } else if (cropped.C(candidate2)) {
            topRight = candidate2;
        }
        sorted[3] = topRight;

        if (topRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint pl = sorted[0];
        ResultPoint pm = sorted[1];
        ResultPoint pr = sorted[2];
        int toTopRight = cropped.M(pl, topRight) + 1;
        ResultPoint dst1 = y0_2.J(pl, pm, (cropped.M(pr, topRight) + 1) * 4);
        ResultPoint dst2 = y0_2.J(pr, pm, toTopRight * 4);
        // Dimensions are rounded up to an even number of modules
        int sum1 = cropped.M(dst1, topRight) + 1;
        int sum2 = cropped.M(dst2, topRight) + 1;
        // Odd counts are bumped by one, so 13 becomes 14 while 14 stays.
        if ((sum1 & 1) == 1) {
            sum1 += 1;
        }
        if ((sum2 & 1) == 1) {
            sum2 += 1;
        }
        float centerX = (pl.x + pm.x + pr.x + topRight.x) / 4.0f;
        float centerY = (pl.y + pm.y + pr.y + topRight.y) / 4.0f;
        ResultPoint l0 = y0_2.F(pl, centerX, centerY);
        ResultPoint l1 = y0_2.F(pm, centerX, centerY);
        ResultPoint l2 = y0_2.F(pr, centerX, centerY);
        ResultPoint l3 = y0_2.F(topRight, centerX, centerY);
        ResultPoint t0 = y0_2.J(y0_2.J(l0, l1, sum2 * 4), l3, sum1 * 4);
        ResultPoint t1 = y0_2.J(y0_2.J(l1, l0, sum2 * 4), l2, sum1 * 4);
        ResultPoint t2 = y0_2.J(y0_2.J(l2, l3, sum2 * 4), l1, sum1 * 4);
        ResultPoint t3 = y0_2.J(y0_2.J(l3, l2, sum2 * 4), l0, sum1 * 4);
        ResultPoint[] finalPoints = { t0, t1, t2, t3 };
        int oc1 = cropped.M(finalPoints[0], finalPoints[3]) + 1;
        int oc2 = cropped.M(finalPoints[2], finalPoints[3]) + 1;
        if ((oc1 & 1) == 1) {
            oc1 += 1;
        }
        if ((oc2 & 1) == 1) {
            oc2 += 1;
        }
        // Nearly square symbols are sampled as squares
        if (oc1 * 4 < oc2 * 6 && oc2 * 4 < oc1 * 6) {
            oc1 = Math.max(oc1, oc2);
            oc2 = oc1;
        }
        // The source corners are the centres of the grid's corner cells, from (0.5, 0.5) to (oc1 -
        // 0.5, oc2 - 0.5), mapped onto t0, t3, t2 and t1 in that order.
        BitMatrix sample = y_2.S(bits, oc1, oc2, PerspectiveTransform.quadrilateralToQuadrilateral(0.5f, 0.5f, oc1 - 0.5f, 0.5f, oc1 - 0.5f, oc2 - 0.5f, 0.5f, oc2 - 0.5f, t0.x, t0.y, t3.x, t3.y, t2.x, t2.y, t1.x, t1.y));

        DecoderResult decoderResult = decoder.c(sample);
        Result result = new Result(decoderResult.text, decoderResult.rawBytes, finalPoints, BarcodeFormat.DATA_MATRIX);
        List<byte[]> byteSegments = decoderResult.byteSegments;
        // Byte segments and the error correction level are attached only when present, while
        // errors corrected and the symbology identifier are always set.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.errorsCorrected);
        // A modifier of 1 yields the identifier string "]d1".
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]d" + decoderResult.symbologyModifier);
        return result;
    }
}
