package app.render

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LabelRendererTest {
    private val renderer = LabelRenderer(RuntimeEnvironment.getApplication())

    @Test
    fun countdownTextBecomesDeviceRasterLines() {
        // Blank cells are white, so every bit is set; a glyph clears bits where it is black.
        val blank = renderer.encodeRasterLines("  ", 16, 128, 1f)
        assertEquals(listOf("02" + "ff".repeat(63)), blank)
        val digits = renderer.encodeRasterLines("88", 16, 128, 1f).single()
        assertTrue(digits.startsWith("02"))
        assertEquals(2 + 63 * 2, digits.length)
        assertTrue(digits.drop(2).chunked(2).any { it != "ff" })
    }

    @Test
    fun longTextIsSplitAndTooLongTextIsRefused() {
        // Six characters at 16 px: 192 bytes, lines of 127 and 63 bytes.
        val six = renderer.encodeRasterLines("      ", 16, 128, 1f)
        assertEquals(listOf(2 + 127 * 2, 2 + 63 * 2), six.map { it.length })
        assertEquals(listOf("04", "06"), six.map { it.take(2) })
        assertEquals(emptyList<String>(), renderer.encodeRasterLines("123456789", 16, 128, 1f))
        // The large font: one line of 72 bytes per character, at most four characters.
        val large = renderer.encodeRasterLines("  ", 24, 128, 1f)
        assertEquals(listOf("9900", "9901"), large.map { it.take(4) })
        assertEquals(4 + 72 * 2, large[1].length)
        assertEquals(emptyList<String>(), renderer.encodeRasterLines("12345", 24, 128, 1f))
        assertEquals(emptyList<String>(), renderer.encodeRasterLines("12", 20, 128, 1f))
    }

    @Test
    fun dateStampPrefixFollowsTheFontSize() {
        assertEquals("ffff20270105", renderer.formatDateStamp(0x18, 2027, 1, 5))
        assertEquals("ff0020271231", renderer.formatDateStamp(0x10, 2027, 12, 31))
    }
}
