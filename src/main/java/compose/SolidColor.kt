package compose

/**
 * Adapter for androidx.compose.ui.graphics.SolidColor, whose constructor takes the inline class
 * Color and is private to Java: Java builds one here from the packed Long.
 */
object SolidColor {
    /** SolidColor(Color(value)). */
    @JvmStatic
    fun create(value: Long): androidx.compose.ui.graphics.SolidColor =
        androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color(value.toULong()))
}
