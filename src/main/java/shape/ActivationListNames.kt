package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/** A rounded-corner shape (shape.RoundedShape), for app.ble.connection.SurfaceKt. */
class RoundedShape(@JvmField val shape: RoundedCornerShape)

/** RoundedCornerShape(radius in dp) (shape.Shapes.rounded). */
object Shapes {
    @JvmStatic
    fun rounded(radius: Float): RoundedShape = RoundedShape(RoundedCornerShape(Dp(radius)))
}
