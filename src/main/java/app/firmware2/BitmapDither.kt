/*
 * Turns the source image of an ImageConfig into a black-and-white, or black-white-red, image sized
 * for a display panel. processBitmap rotates the image and then fits, stretches or crops it to the
 * panel size. It applies brightness, contrast and saturation to separate red, green and blue
 * arrays held in a PixelBuf, then quantises each pixel with one of six methods chosen by the
 * dither algorithm's ordinal. The error-diffusion methods visit pixels in row order and push each
 * pixel's error forward into neighbours not yet visited through diffuseError, so that visiting
 * order matters. toChannels and toBitmap convert between Android bitmaps and the channel arrays.
 */
package app.firmware2

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/** Scales, colour-adjusts and dithers images to black and white, optionally keeping red. */
object BitmapDither {

    /**
     * Used wherever arithmetic on a channel could leave the 0..255 range, so values stored back
     * into the channel arrays stay valid bytes.
     */
    fun clamp(v: Int): Int = v.coerceIn(0, 255)

    /**
     * The weights sum to 1, so channels in 0..255 give a result in 0..255; pure red (255, 0, 0)
     * gives about 76, which is below a threshold of 128 and so turns black when red is not kept.
     */
    fun luminance(r: Int, g: Int, b: Int): Float =
        0.299f * r + 0.587f * g + 0.114f * b

    /**
     * Red must exceed both other channels by half again and also pass the threshold; for example,
     * (200, 100, 100) with threshold 128 counts as red because 200 > 150 and 200 > 128.
     */
    fun isDominantRed(r: Int, g: Int, b: Int, threshold: Int): Boolean =
        r > 1.5f * g && r > 1.5f * b && r > threshold

    // Bayer 4×4 matrix used as ordered dither offsets; entries are centred
    // around 128 before scaling.
    val bayerMatrix = arrayOf(
        intArrayOf(15, 135, 45, 165),
        intArrayOf(195, 75, 225, 105),
        intArrayOf(60, 180, 30, 150),
        intArrayOf(240, 120, 210, 90),
    )

    /**
     * Returns null when the config has no source bitmap; otherwise every scale branch yields
     * exactly targetW by targetH pixels, so the result always has the target size.
     */
    fun processBitmap(config: ImageConfig): ImageBitmap? {
        val simpType = config.rotationDegrees

        val bmp: android.graphics.Bitmap? =
            config.sourceBitmap?.asAndroidBitmap()
        // The null check has to come before any size or rotation work, which reads the source's
        // width and height.
        if (bmp == null) return null

        // coerceIn throws if the upper bound is below 1, so preset dimensions must be at least 1.
        // The image is made at the visible panel size, at most the device raster size.
        val targetW = config.contentWidth().coerceIn(1, config.deviceWidth())
        val targetH = config.contentHeight().coerceIn(1, config.deviceHeight())

        val rotationMatrix = Matrix()
        // Rotation is about the origin, but createBitmap with a matrix places the result in the
        // rotated bounds, so 90 or 270 degrees swaps width and height before scaling.
        rotationMatrix.postRotate(simpType.toFloat())

        // At zero degrees the source bitmap is used as it is, with no copy.
        val source = if (simpType != 0) {
            android.graphics.Bitmap.createBitmap(
                bmp, 0, 0, bmp.width, bmp.height, rotationMatrix, true
            )
        } else {
            bmp
        }

        // Branches are chosen by the enum constant's declaration position, so reordering that
        // enum's constants changes which scaling runs; branch 1 stretches to the target and
        // ignores the aspect ratio.
        val scaled: android.graphics.Bitmap = when (config.scaleMode.ordinal) {
            1 -> {
                android.graphics.Bitmap.createScaledBitmap(
                    source, targetW, targetH, true
                )
            }
            // Fits the whole image inside the target and pads the rest with white. For example, a
            // 400×300 source in a 200×200 target gets fitScale 0.5 and a 200×150 image, with left
            // 0 and top 25.
            0 -> {
                val out = android.graphics.Bitmap.createBitmap(
                    targetW, targetH, android.graphics.Bitmap.Config.ARGB_8888
                )
                val canvas = android.graphics.Canvas(out)
                // The white fill is what shows in the padding bands, and it also becomes white
                // after dithering.
                canvas.drawColor(android.graphics.Color.WHITE)
                val fitScale = min(
                    targetW.toFloat() / source.width,
                    targetH.toFloat() / source.height
                )
                val left = (targetW.toFloat() - source.width * fitScale) / 2f
                val top = (targetH.toFloat() - source.height * fitScale) / 2f
                val paint = android.graphics.Paint(
                    android.graphics.Paint.FILTER_BITMAP_FLAG
                )
                canvas.drawBitmap(
                    source, null,
                    android.graphics.RectF(left, top, left + source.width * fitScale, top + source.height * fitScale),
                    paint
                )
                out
            }
            // Covers the target and crops the centre. For example, 400×300 into 200×200 gives
            // coverScale about 0.667 and a 267×200 image; maxX is 67 and offsetX rounds 33.5 to
            // 34.
            2 -> {
                val coverScale = max(
                    targetW.toFloat() / source.width,
                    targetH.toFloat() / source.height
                )
                var scaledW = (source.width * coverScale).roundToInt()
                // Rounding can leave a side one pixel short of the target, and the crop below
                // would then run past the bitmap edge.
                if (scaledW < targetW) scaledW = targetW
                var scaledH = (source.height * coverScale).roundToInt()
                if (scaledH < targetH) scaledH = targetH
                val temp = android.graphics.Bitmap.createScaledBitmap(
                    source, scaledW, scaledH, true
                )
                val maxX = scaledW - targetW
                val maxY = scaledH - targetH
                val offsetX = (maxX / 2f).roundToInt().coerceIn(0, maxX)
                val offsetY = (maxY / 2f).roundToInt().coerceIn(0, maxY)
                android.graphics.Bitmap.createBitmap(
                    temp, offsetX, offsetY, targetW, targetH
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Brightness 0, contrast 100 and saturation 100 each skip their pass entirely.
        val brightness = config.brightness.toFloat()
        val contrast = config.contrast.toFloat()
        val saturation = config.saturation.toFloat()

        val pixels = toChannels(scaled)
        val rArr = pixels.red
        val gArr = pixels.green
        val bArr = pixels.blue

        if (brightness != 0f) {
            // Brightness is a percentage of full scale added to every channel. For example, 10
            // gives round(25.5) = 26.
            val offset = (255f * brightness / 100f).roundToInt()
            for (i in rArr.indices) {
                rArr[i] = clamp(rArr[i] + offset)
                gArr[i] = clamp(gArr[i] + offset)
                bArr[i] = clamp(bArr[i] + offset)
            }
        }

        if (contrast != 100f) {
            // The factor works out to contrast / 100. Contrast 150 gives factor 1.5 and offset
            // round(-64) = -64, so a channel of 200 becomes 300 - 64 = 236.
            val factor = (contrast - 100f + 100f) / 100f
            val offset = ((1f - factor) * 128f).roundToInt()
            val offsetF = offset.toFloat()
            for (i in rArr.indices) {
                val r = rArr[i] * factor
                val g = gArr[i] * factor
                val b = bArr[i] * factor
                rArr[i] = clamp((r + offsetF).roundToInt())
                gArr[i] = clamp((g + offsetF).roundToInt())
                bArr[i] = clamp((b + offsetF).roundToInt())
            }
        }

        // Each channel is moved away from, or toward, the pixel's luminance. Factor 0 gives pure
        // grey, and factors above 1 push colours further from grey.
        if (saturation != 100f) {
            val factor = saturation / 100f
            for (i in rArr.indices) {
                val r = rArr[i].toFloat()
                val g = gArr[i].toFloat()
                val b = bArr[i].toFloat()
                val gray = 0.299f * r + 0.587f * g + 0.114f * b
                rArr[i] = (gray + (r - gray) * factor).roundToInt().coerceIn(0, 255)
                gArr[i] = (gray + (g - gray) * factor).roundToInt().coerceIn(0, 255)
                bArr[i] = (gray + (b - gray) * factor).roundToInt().coerceIn(0, 255)
            }
        }

        // Going back through a bitmap gives fresh channel arrays in buf, with the adjusted values
        // clamped; the dither passes below read and write only buf.
        val adjusted = toBitmap(pixels)
        val buf = toChannels(adjusted)

        val mode = config.ditherAlgorithm
        val isColor = config.isThreeColor
        val diffusion = config.diffusion
        val threshold = config.threshold
        val w = buf.width
        val h = buf.height
        val r = buf.red
        val g = buf.green
        val b = buf.blue

        // As with the scale mode, the branch depends on the declaration position of the dither
        // algorithm's enum constant. In every branch except 2, a red pixel is kept as pure red and
        // passes on no error when three-colour output is on.
        when (mode.ordinal) {
            // Plain threshold: each pixel is judged on its own, with no error passed to its
            // neighbours.
            0 -> {
                for (i in r.indices) {
                    val pr = r[i]; val pg = g[i]; val pb = b[i]
                    if (isColor && isDominantRed(pr, pg, pb, threshold)) {
                        r[i] = 0xFF.toInt(); g[i] = 0; b[i] = 0
                    } else {
                        val bw = if (luminance(pr, pg, pb) < threshold) 0 else 0xFF.toInt()
                        r[i] = bw; g[i] = bw; b[i] = bw
                    }
                }
            }

            // Twelve neighbours over this row and the next two take weights that sum to 42/42,
            // times diffusion/100. Error from a kept-red pixel is not spread.
            4 -> {
                val div = 42f
                val df = diffusion / 100f
                for (y in 0 until h) {
                    for (x in 0 until w) {
                        val idx = y * w + x
                        val pr = r[idx]; val pg = g[idx]; val pb = b[idx]
                        if (isColor && isDominantRed(pr, pg, pb, threshold)) {
                            r[idx] = 0xFF.toInt(); g[idx] = 0; b[idx] = 0
                        } else {
                            val bw = if (luminance(pr, pg, pb) < threshold) 0 else 0xFF.toInt()
                            r[idx] = bw; g[idx] = bw; b[idx] = bw
                            // The error is measured from the pixel's value after earlier
                            // neighbours have added theirs, so errors build up along the scan.
                            val er = (pr - bw).toFloat() * df
                            val eg = (pg - bw).toFloat() * df
                            val eb = (pb - bw).toFloat() * df
                            // Column checks stop error from wrapping onto the other edge of the
                            // image; diffuseError only checks the flat index.
                            if (x + 1 < w) diffuseError(buf, idx + 1, er, eg, eb, 8 / div)
                            if (x + 2 < w) diffuseError(buf, idx + 2, er, eg, eb, 4 / div)
                            if (y + 1 < h) {
                                if (x - 2 >= 0) diffuseError(buf, idx + w - 2, er, eg, eb, 2 / div)
                                if (x - 1 >= 0) diffuseError(buf, idx + w - 1, er, eg, eb, 4 / div)
                                diffuseError(buf, idx + w, er, eg, eb, 8 / div)
                                if (x + 1 < w) diffuseError(buf, idx + w + 1, er, eg, eb, 4 / div)
                                if (x + 2 < w) diffuseError(buf, idx + w + 2, er, eg, eb, 2 / div)
                            }
                            if (y + 2 < h) {
                                if (x - 2 >= 0) diffuseError(buf, idx + w * 2 - 2, er, eg, eb, 1 / div)
                                if (x - 1 >= 0) diffuseError(buf, idx + w * 2 - 1, er, eg, eb, 2 / div)
                                diffuseError(buf, idx + w * 2, er, eg, eb, 4 / div)
                                if (x + 1 < w) diffuseError(buf, idx + w * 2 + 1, er, eg, eb, 2 / div)
                                if (x + 2 < w) diffuseError(buf, idx + w * 2 + 2, er, eg, eb, 1 / div)
                            }
                        }
                    }
                }
            }

            // Ordered dither: the threshold changes with position and no error is carried, so
            // pixels can be handled in any order.
            3 -> {
                for (i in r.indices) {
                    val pr = r[i]; val pg = g[i]; val pb = b[i]
                    val x = i % w
                    val y = i / w
                    // The matrix is indexed with x first. Entries 15..240 map to offsets of about
                    // -0.88 to +0.88.
                    val offset = (bayerMatrix[x % 4][y % 4] - 128).toFloat() / 128f
                    // With threshold 128 and diffusion 100, the entry 15 gives t = 15 and the
                    // entry 240 gives t = 240. Diffusion 0 leaves t equal to the threshold
                    // everywhere.
                    val t = clamp(((offset * (diffusion / 100f) + 1f) * threshold).roundToInt())
                    // The red test here also uses the varying t, so the red cut-off changes with
                    // position too.
                    if (isColor && isDominantRed(pr, pg, pb, t)) {
                        r[i] = 0xFF.toInt(); g[i] = 0; b[i] = 0
                    } else {
                        val bw = if (luminance(pr, pg, pb) < t) 0 else 0xFF.toInt()
                        r[i] = bw; g[i] = bw; b[i] = bw
                    }
                }
            }

            // Chooses the nearest palette colour by squared RGB distance, and passes the scaled
            // error unweighted to six neighbours.
            2 -> {
                val div = 8f
                // This reduces to diffusion / 800. At diffusion 100, each of the six neighbours
                // gets one eighth of the error, so six eighths in total spread out.
                val df = diffusion / 100f * 100 / 100f / div
                // The threshold moves every channel before the choice is made. For example,
                // threshold 160 adds 32, so a grey of 100 becomes 132 and lies closer to white
                // (123 per channel away) than to black.
                val veThreshold = threshold - 128
                for (y in 0 until h) {
                    for (x in 0 until w) {
                        val idx = y * w + x
                        val pr = clamp(r[idx] + veThreshold)
                        val pg = clamp(g[idx] + veThreshold)
                        val pb = clamp(b[idx] + veThreshold)
                        val distBlack = pr * pr + pg * pg + pb * pb
                        val distWhite = (255 - pr).let { it * it } +
                                (255 - pg).let { it * it } +
                                (255 - pb).let { it * it }
                        val distRed = (255 - pr).let { it * it } + pg * pg + pb * pb

                        val outR: Float; val outG: Float; val outB: Float
                        if (isColor) {
                            // On ties black wins over white, and white wins over red.
                            if (distBlack <= distWhite && distBlack <= distRed) {
                                outR = 0f; outG = 0f; outB = 0f
                            } else if (distWhite <= distBlack && distWhite <= distRed) {
                                outR = 255f; outG = 255f; outB = 255f
                            } else {
                                outR = 255f; outG = 0f; outB = 0f
                            }
                        } else {
                            if (distBlack <= distWhite) {
                                outR = 0f; outG = 0f; outB = 0f
                            } else {
                                outR = 255f; outG = 255f; outB = 255f
                            }
                        }
                        r[idx] = outR.toInt()
                        g[idx] = outG.toInt()
                        b[idx] = outB.toInt()

                        // The error comes from the shifted values pr, pg and pb, so the threshold
                        // shift is carried into the neighbours along with it.
                        val er = (pr - outR) * df
                        val eg = (pg - outG) * df
                        val eb = (pb - outB) * df
                        if (x + 1 < w) diffuseError(buf, idx + 1, er, eg, eb, 1f)
                        if (x + 2 < w) diffuseError(buf, idx + 2, er, eg, eb, 1f)
                        if (y + 1 < h) {
                            if (x - 1 >= 0) diffuseError(buf, idx + w - 1, er, eg, eb, 1f)
                            diffuseError(buf, idx + w, er, eg, eb, 1f)
                            if (x + 1 < w) diffuseError(buf, idx + w + 1, er, eg, eb, 1f)
                        }
                        if (y + 2 < h) {
                            diffuseError(buf, idx + w * 2, er, eg, eb, 1f)
                        }
                    }
                }
            }

            // Four neighbours get 7, 3, 5 and 1 sixteenths of the scaled error, which sum to the
            // full error.
            1 -> {
                val div = 16f
                val df = diffusion / 100f
                for (y in 0 until h) {
                    for (x in 0 until w) {
                        val idx = y * w + x
                        val pr = r[idx]; val pg = g[idx]; val pb = b[idx]
                        if (isColor && isDominantRed(pr, pg, pb, threshold)) {
                            r[idx] = 0xFF.toInt(); g[idx] = 0; b[idx] = 0
                        } else {
                            val bw = if (luminance(pr, pg, pb) < threshold) 0 else 0xFF.toInt()
                            r[idx] = bw; g[idx] = bw; b[idx] = bw
                            val er = (pr - bw).toFloat() * df
                            val eg = (pg - bw).toFloat() * df
                            val eb = (pb - bw).toFloat() * df
                            if (x + 1 < w) diffuseError(buf, idx + 1, er, eg, eb, 7 / div)
                            if (y + 1 < h) {
                                if (x - 1 >= 0) diffuseError(buf, idx + w - 1, er, eg, eb, 3 / div)
                                diffuseError(buf, idx + w, er, eg, eb, 5 / div)
                                if (x + 1 < w) diffuseError(buf, idx + w + 1, er, eg, eb, 1 / div)
                            }
                        }
                    }
                }
            }

            // Twelve neighbours over three rows get weights that sum to 48/48.
            5 -> {
                val div = 48f
                val df = diffusion / 100f
                for (y in 0 until h) {
                    for (x in 0 until w) {
                        val idx = y * w + x
                        val pr = r[idx]; val pg = g[idx]; val pb = b[idx]
                        if (isColor && isDominantRed(pr, pg, pb, threshold)) {
                            r[idx] = 0xFF.toInt(); g[idx] = 0; b[idx] = 0
                        } else {
                            val bw = if (luminance(pr, pg, pb) < threshold) 0 else 0xFF.toInt()
                            r[idx] = bw; g[idx] = bw; b[idx] = bw
                            val er = (pr - bw).toFloat() * df
                            val eg = (pg - bw).toFloat() * df
                            val eb = (pb - bw).toFloat() * df
                            if (x + 1 < w) diffuseError(buf, idx + 1, er, eg, eb, 7 / div)
                            if (x + 2 < w) diffuseError(buf, idx + 2, er, eg, eb, 5 / div)
                            if (y + 1 < h) {
                                if (x - 2 >= 0) diffuseError(buf, idx + w - 2, er, eg, eb, 3 / div)
                                if (x - 1 >= 0) diffuseError(buf, idx + w - 1, er, eg, eb, 5 / div)
                                diffuseError(buf, idx + w, er, eg, eb, 7 / div)
                                if (x + 1 < w) diffuseError(buf, idx + w + 1, er, eg, eb, 5 / div)
                                if (x + 2 < w) diffuseError(buf, idx + w + 2, er, eg, eb, 3 / div)
                            }
                            if (y + 2 < h) {
                                if (x - 2 >= 0) diffuseError(buf, idx + w * 2 - 2, er, eg, eb, 1 / div)
                                if (x - 1 >= 0) diffuseError(buf, idx + w * 2 - 1, er, eg, eb, 3 / div)
                                diffuseError(buf, idx + w * 2, er, eg, eb, 5 / div)
                                if (x + 1 < w) diffuseError(buf, idx + w * 2 + 1, er, eg, eb, 3 / div)
                                if (x + 2 < w) diffuseError(buf, idx + w * 2 + 2, er, eg, eb, 1 / div)
                            }
                        }
                    }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // The final conversion clamps each value again and makes every pixel opaque.
        return toBitmap(buf).asImageBitmap()
    }

    /**
     * Out-of-range indexes are ignored, and callers guard the columns. Each addition is rounded
     * and clamped, so a channel never builds up past 0..255.
     */
    fun diffuseError(buf: PixelBuf, idx: Int, er: Float, eg: Float, eb: Float, factor: Float) {
        if (idx >= 0 && idx < buf.red.size) {
            buf.red[idx] = clamp((er * factor).roundToInt() + buf.red[idx])
            buf.green[idx] = clamp((eg * factor).roundToInt() + buf.green[idx])
            buf.blue[idx] = clamp((eb * factor).roundToInt() + buf.blue[idx])
        }
    }

    /**
     * Throws ClassCastException for any argument that is not an Android Bitmap. It returns packed
     * ARGB values in row order, one per pixel.
     */
    fun toPixelArray(bitmap: Any): IntArray {
        val bmp = bitmap as Bitmap
        val argb = IntArray(bmp.width * bmp.height)
        bmp.getPixels(argb, 0, bmp.width, 0, 0, bmp.width, bmp.height)
        return argb
    }

    /**
     * Index y * width + x holds pixel (x, y) in each array. Alpha is dropped.
     */
    fun toChannels(bitmap: Bitmap): PixelBuf {
        val argb = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(argb, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val r = IntArray(argb.size) { (argb[it] shr 16) and 0xFF }
        val g = IntArray(argb.size) { (argb[it] shr 8) and 0xFF }
        val b = IntArray(argb.size) { argb[it] and 0xFF }
        return PixelBuf(r, g, b, bitmap.width, bitmap.height)
    }

    /**
     * Every pixel gets alpha 0xFF. The buffer's width and height must match the array length,
     * because setPixels reads width × height values.
     */
    fun toBitmap(buf: PixelBuf): android.graphics.Bitmap {
        val argb = IntArray(buf.red.size)
        for (i in buf.red.indices) {
            val r = clamp(buf.red[i])
            val g = clamp(buf.green[i])
            val b = clamp(buf.blue[i])
            argb[i] = (0xFF shl 24) or (r shl 16) or (g shl 8) or b
        }
        val bmp = android.graphics.Bitmap.createBitmap(
            buf.width, buf.height, android.graphics.Bitmap.Config.ARGB_8888
        )
        bmp.setPixels(argb, 0, buf.width, 0, 0, buf.width, buf.height)
        return bmp
    }
}
