package f0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShapeKt (f0.h_2): b = RoundedCornerShape(size in whole dp) (app.ui.ItemListContent kind 1's card). */
object h_2 {
    fun b(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)

    /** a = RoundedCornerShape(percent) (ComposeBlockHolder kind 13's badge). */
    fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
