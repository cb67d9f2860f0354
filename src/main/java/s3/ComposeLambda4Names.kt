package s3

import androidx.compose.ui.unit.Constraints

/** Constraints' constructor (s3.b_2.h: minWidth, maxWidth, minHeight, maxHeight; app/ui/ComposeLambda4.kt kind 14). */
object b_2 {
    fun h(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints = Constraints(minWidth, maxWidth, minHeight, maxHeight)
}

/** InlineClassHelperKt (s3.i_2): a = throwIllegalArgumentException(message); static for app/grid/GridItemMeasurer.java. */
object i_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
