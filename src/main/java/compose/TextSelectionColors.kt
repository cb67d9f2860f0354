package compose

/**
 * Adapter for foundation's TextSelectionColors.handleColor (JVM name `getHandleColor-0d7_KjU`, mangled for
 * the inline-class Color): the colour as its raw Long.
 */
object TextSelectionColors {
    @JvmStatic
    fun getHandleColor(colors: androidx.compose.foundation.text.selection.TextSelectionColors): Long =
        colors.handleColor.value.toLong()
}
