package compose

/**
 * Adapter for androidx.compose.ui.unit.Density members whose names are mangled for Dp/TextUnit
 * parameters (roundToPx-0680j_4, toPx-0680j_4), so Java reaches them here with the raw Float.
 */
object Density {
    /** Density.roundToPx(Dp) (roundToPx-0680j_4) of a raw Dp value. */
    @JvmStatic
    fun roundToPx(density: androidx.compose.ui.unit.Density, dp: Float): Int =
        with(density) { androidx.compose.ui.unit.Dp(dp).roundToPx() }

    /** Density.toPx(Dp) (toPx-0680j_4) of a raw Dp value. */
    @JvmStatic
    fun toPx(density: androidx.compose.ui.unit.Density, dp: Float): Float =
        with(density) { androidx.compose.ui.unit.Dp(dp).toPx() }
}
