package s3

/** Density (s3.c_2) and Dp (s3.f_2). */
typealias c_2 = androidx.compose.ui.unit.Density

typealias f_2 = androidx.compose.ui.unit.Dp

/** IntSize from its packed value (jc kind 3's pointer scope size). */
fun l_2(packed: Long): androidx.compose.ui.unit.IntSize =
    androidx.compose.ui.unit.IntSize((packed shr 32).toInt(), packed.toInt())
