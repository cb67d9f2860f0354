@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

import androidx.compose.ui.unit.Dp

/**
 * Adapter for androidx.compose.ui.unit.DpKt's DpSize(width, height) (DpSize-YgX7TsA), mangled for
 * its Dp parameters: Java passes the raw Dp floats and gets the packed DpSize back as a Long.
 */
object DpKt {
    @JvmStatic
    fun DpSize(width: Float, height: Float): Long = androidx.compose.ui.unit.DpSize(Dp(width), Dp(height)).packedValue
}
