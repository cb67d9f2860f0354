/*
 * Draws text as one square cell per character, turns the drawing into pure black and white, and
 * packs that into hex strings grouped into lines for a 16 or 24 pixel track. encodeRasterLines and
 * renderToHolder both call renderText first: one packs its pixels into bytes, the other hands the
 * bitmap to Compose. renderText creates and recycles its own scratch bitmap on each call. No state
 * is kept between calls, so the methods can be called in any order.
 */
package app.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

class LabelRenderer(context: Context) {

    /**
     * Returns a bitmap trackWidthPx tall and trackWidthPx times the character count wide, for
     * example 32 by 16 for "AB" on a 16 pixel track, where every pixel is exactly BLACK or WHITE.
     */
    fun renderText(text: String, trackWidthPx: Int, threshold: Int, normalScale: Float): Bitmap {
        // Empty text still gets one cell, because Bitmap.createBitmap throws when given a width of
        // zero.
        val textWidth = if (text.length == 0) 1 else text.length
        val bmpWidth = trackWidthPx * textWidth
        val bmp = Bitmap.createBitmap(bmpWidth, trackWidthPx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        val paint = Paint().apply {
            typeface = Typeface.DEFAULT_BOLD
            // Glyph height scales with the track, for example 16 * 0.75 gives a text size of 12
            // px.
            textSize = trackWidthPx * normalScale
            isFakeBoldText = true
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }
        canvas.drawColor(android.graphics.Color.WHITE)
        paint.color = android.graphics.Color.BLACK
        val fm = paint.fontMetrics
        val centerY = trackWidthPx / 2f
        // Ascent is negative and descent positive, so this centers the glyph box vertically: with
        // ascent -11 and descent 3 on a 16 px track, the baseline is 8 - (-8 / 2) = 12.
        val baseline = centerY - (fm.ascent + fm.descent) / 2f
        for (i in 0 until text.length) {
            // With CENTER alignment each character sits in the middle of its own cell, for example
            // the third character on a 16 px track is drawn at x = 2 * 16 + 8 = 40.
            val centerX = i * trackWidthPx + trackWidthPx / 2f
            canvas.drawText(text[i].toString(), centerX, baseline, paint)
        }
        // Threshold the anti-aliased rendering into pure black and white
        val binary = Bitmap.createBitmap(bmpWidth, trackWidthPx, Bitmap.Config.ARGB_8888)
        for (y in 0 until trackWidthPx) {
            for (x in 0 until bmpWidth) {
                val pixel = bmp.getPixel(x, y)
                // Plain average of the three channels: a pixel of 200, 200, 200 gives 200, which
                // turns white at threshold 128, and only values below the threshold become black.
                val gray = (android.graphics.Color.red(pixel) + android.graphics.Color.green(pixel) + android.graphics.Color.blue(pixel)) / 3
                if (gray < threshold) {
                    binary.setPixel(x, y, android.graphics.Color.BLACK)
                } else {
                    binary.setPixel(x, y, android.graphics.Color.WHITE)
                }
            }
        }
        // The anti-aliased scratch bitmap is not needed once every pixel has been copied into
        // binary, which the caller then owns.
        bmp.recycle()
        return binary
    }

    /**
     * Builds the prefix and then a zero-padded year, month and day, so (0x18, 5, 3, 7) gives
     * "ffff00050307", and any other selectMode gives the prefix "ff00".
     */
    fun formatDateStamp(selectMode: Int, year: Int, month: Int, day: Int): String {
        val prefix = when (selectMode) {
            0x18 -> "ffff"
            else -> "ff00"
        }
        return prefix + String.format("%04d%02d%02d", year, month, day)
    }

    /**
     * Packs the rendered bitmap row by row into bytes, and then cuts the byte list into hex lines
     * according to the track width. A 16 px track takes up to 8 characters and a 24 px track up to
     * 4. Too many characters gives an empty list. Any other track width also gives an empty list,
     * because the when has no other branch.
     */
    fun encodeRasterLines(text: String, trackWidthPx: Int, threshold: Int, scale: Float): List<String> {
        val bitmap = renderText(text, trackWidthPx, threshold, scale)
        val width = bitmap.width
        val height = bitmap.height
        // Pack each row into bytes, most significant bit first; non-black pixels set the bit
        val bitValues = kotlin.collections.ArrayList<Int>()
        for (y in 0 until height) {
            // Each row gives width / 8 bytes: 2 per character on a 16 px track and 3 on a 24 px
            // track, which makes 32 and 72 bytes per character in total.
            val byteCount = width / 8
            for (b in 0 until byteCount) {
                var flag = 0
                for (bit in 0 until 8) {
                    val x = b * 8 + bit
                    if (x in 0 until width) {
                        val pixel = bitmap.getPixel(x, y)
                        if (pixel != android.graphics.Color.BLACK) {
                            // Bit 7 holds the leftmost pixel of the group of eight, and white
                            // pixels set bits, so an all-white group of eight packs to 0xff.
                            flag = flag or (1 shl (7 - bit))
                        }
                    }
                }
                bitValues.add(flag)
            }
        }
        val charCount = text.length
        val result = kotlin.collections.ArrayList<String>()
        when (trackWidthPx) {
            0x10 -> {
                // Each byte is written as two lowercase hex digits after a two-character prefix
                // made of "0" and the count, so counts from 0 to 8 stay single digits.
                if (charCount <= 8) {
                    if (charCount > 4) {
                        // The byte list holds 32 * charCount entries, so this always works out to
                        // 127: for 6 characters it is 192 - 64 - 1.
                        val firstPartSize = bitValues.size - (charCount - 4) * 0x20 - 1
                        val firstLine = java.lang.StringBuilder("04")
                        for (idx in 0 until firstPartSize) {
                            firstLine.append(String.format("%02x", bitValues[idx]))
                        }
                        result.add(firstLine.toString())
                        val secondLine = java.lang.StringBuilder("0$charCount")
                        // For 6 characters, this second line takes indexes 128 through 190 and
                        // leaves out index 127 and the final index 191.
                        for (idx in 0x80 until bitValues.size - 1) {
                            secondLine.append(String.format("%02x", bitValues[idx]))
                        }
                        result.add(secondLine.toString())
                    } else {
                        val line = java.lang.StringBuilder("0$charCount")
                        // For 3 characters there are 96 bytes, and this takes indexes 0 through
                        // 94. Empty text still packs its single blank cell under the prefix "00".
                        for (idx in 0 until bitValues.size - 1) {
                            line.append(String.format("%02x", bitValues[idx]))
                        }
                        result.add(line.toString())
                    }
                } else {
                    return emptyList()
                }
            }
            0x18 -> {
                if (charCount <= 4) {
                    var offset = 0
                    // Each character gives one line: "990" plus the offset, then 72 bytes. For 2
                    // characters that is "9900" with bytes 0 to 71 and "9901" with bytes 72 to
                    // 143, and empty text gives no lines.
                    while (offset < charCount) {
                        val line = java.lang.StringBuilder("990$offset")
                        val startIdx = offset * 72
                        for (idx in startIdx until (startIdx + 72)) {
                            if (idx < bitValues.size) {
                                line.append(String.format("%02x", bitValues[idx]))
                            }
                        }
                        result.add(line.toString())
                        offset += 1
                    }
                } else {
                    return emptyList()
                }
            }
        }
        return result
    }

    fun renderToHolder(text: String, trackWidthPx: Int, threshold: Int, scale: Float): ImageBitmap? {
        // Empty or whitespace-only text gives no image, so the caller can clear its preview.
        if (text.isBlank()) return null
        val bitmap = renderText(text, trackWidthPx, threshold, scale)
        return bitmap.asImageBitmap()
    }
}
