package compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/**
 * Adapter for foundation RoundedCornerShape-0680j_4(Dp) (androidx.compose.foundation.shape.
 * RoundedCornerShapeKt), whose JVM name is mangled for its Dp parameter: Java passes the raw Dp.
 */
object RoundedCornerShapeKt {
    @JvmStatic
    fun RoundedCornerShape(size: Float): RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape(Dp(size))
}
