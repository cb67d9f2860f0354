package app.firmware2

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.core.encodeBitmapColumns
import app.core.encodeBitmapRows
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageConfigDitherTest {
    private val preset29 = ScreenConfigs.screenSpecs48.first { it.screenSize == ScreenSize.SCREEN_29 }
    private val preset213 = ScreenConfigs.screenSpecs32.first { it.screenSize == ScreenSize.SCREEN_213 }

    /** Left third black, middle third red, right third white. */
    private fun stripes(width: Int, height: Int): Bitmap {
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) {
            val color = when (x * 3 / width) {
                0 -> Color.BLACK
                1 -> Color.RED
                else -> Color.WHITE
            }
            for (y in 0 until height) bmp.setPixel(x, y, color)
        }
        return bmp
    }

    @Test
    fun noPictureGivesNoResult() {
        assertNull(BitmapDither.processBitmap(ImageConfig(selectedPreset = preset29)))
    }

    @Test
    fun threeColourThresholdKeepsBlackRedAndWhite() {
        val config = ImageConfig(
            sourceBitmap = stripes(300, 130).asImageBitmap(),
            selectedPreset = preset29,
            scaleMode = ScaleMode.STRETCH,
            isThreeColor = true,
            ditherAlgorithm = DitherAlgorithm.NONE,
        )
        val out = BitmapDither.processBitmap(config)!!.asAndroidBitmap()
        assertEquals(296, out.width)
        assertEquals(128, out.height)
        assertEquals(Color.BLACK, out.getPixel(10, 64))
        assertEquals(Color.RED, out.getPixel(148, 64))
        assertEquals(Color.WHITE, out.getPixel(290, 64))
        // Black and white only: red becomes black or white.
        val bw = BitmapDither.processBitmap(config.copy(isThreeColor = false))!!.asAndroidBitmap()
        val mid = bw.getPixel(148, 64)
        assertTrue(mid == Color.BLACK || mid == Color.WHITE)
    }

    @Test
    fun everyAlgorithmGivesOnlyPanelColoursAtThePanelSize() {
        for (algorithm in DitherAlgorithm.entries) {
            val config = ImageConfig(
                sourceBitmap = stripes(100, 60).asImageBitmap(),
                selectedPreset = preset213,
                isThreeColor = true,
                ditherAlgorithm = algorithm,
                rotationDegrees = 90,
            )
            val out = BitmapDither.processBitmap(config)!!.asAndroidBitmap()
            // The 2.13 panel is 212x104 inside its 250x128 raster.
            assertEquals(212, out.width)
            assertEquals(104, out.height)
            val pixels = IntArray(out.width * out.height)
            out.getPixels(pixels, 0, out.width, 0, 0, out.width, out.height)
            assertTrue(algorithm.name, pixels.all { it == Color.BLACK || it == Color.WHITE || it == Color.RED })
        }
    }

    @Test
    fun fitLeavesWhiteBordersWhereCropFills() {
        // A wide black picture on the 2.13 panel (212x104): fitted, it keeps its shape between white
        // bands; cropped to cover, it fills the panel.
        val wide = Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
        val config = ImageConfig(sourceBitmap = wide.asImageBitmap(), selectedPreset = preset213, ditherAlgorithm = DitherAlgorithm.NONE)
        val fit = BitmapDither.processBitmap(config.copy(scaleMode = ScaleMode.FIT))!!.asAndroidBitmap()
        assertEquals(Color.WHITE, fit.getPixel(106, 5))
        assertEquals(Color.BLACK, fit.getPixel(106, 52))
        val crop = BitmapDither.processBitmap(config.copy(scaleMode = ScaleMode.CENTER_CROP))!!.asAndroidBitmap()
        assertEquals(Color.BLACK, crop.getPixel(106, 5))
        assertEquals(Color.BLACK, crop.getPixel(2, 100))
    }

    @Test
    fun planesArePackedMostSignificantBitFirst() {
        // One row: white, black, red, white, then 5 black (9 pixels -> 2 bytes).
        val bmp = Bitmap.createBitmap(9, 1, Bitmap.Config.ARGB_8888)
        val row = intArrayOf(Color.WHITE, Color.BLACK, Color.RED, Color.WHITE, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.WHITE)
        bmp.setPixels(row, 0, 9, 0, 0, 9, 1)
        assertArrayEquals(byteArrayOf(0b10110000.toByte(), 0b10000000.toByte()), encodeBitmapRows(bmp, false))
        assertArrayEquals(byteArrayOf(0b00100000, 0), encodeBitmapRows(bmp, true))
        // Columns go from the rightmost, each top to bottom.
        val col = Bitmap.createBitmap(2, 4, Bitmap.Config.ARGB_8888)
        col.eraseColor(Color.BLACK)
        col.setPixel(1, 0, Color.WHITE)
        col.setPixel(0, 3, Color.WHITE)
        assertArrayEquals(byteArrayOf(0b10000001.toByte()), encodeBitmapColumns(col, false))
    }
}
