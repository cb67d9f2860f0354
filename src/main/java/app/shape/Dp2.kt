package app.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/**
 * RoundedCornerShape's factories as LambdaSwitch calls them: an Int is the corner's percent of
 * the shorter side (the library's Int overload), a Dp the corner's size.
 */
object Dp2 {
    fun shapeOf(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    fun shapeOf(size: Dp): RoundedCornerShape = RoundedCornerShape(size)
}
