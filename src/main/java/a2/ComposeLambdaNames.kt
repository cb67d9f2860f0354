package a2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect

/** Size (a2.e_2). */
typealias e_2 = androidx.compose.ui.geometry.Size

/** RoundRect's constructor (a2.d_2) with its four corner radii packed (x in the high 32 bits, y in the low). */
fun d_2(left: Float, top: Float, right: Float, bottom: Float, topLeft: Long, topRight: Long, bottomRight: Long, bottomLeft: Long): RoundRect =
    RoundRect(left, top, right, bottom, corner(topLeft), corner(topRight), corner(bottomRight), corner(bottomLeft))

private fun corner(packed: Long) = CornerRadius(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/** Offset (a2.b_2; its a = the packed value): ElementPanelContent's list panel place. */
typealias b_2 = androidx.compose.ui.geometry.Offset
