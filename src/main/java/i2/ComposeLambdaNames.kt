package i2

/** ImageVector (i2.f_2). */
typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector

/** PathFillType (jc's icon builds read NonZero, a). */
object j0_2 {
    val a: androidx.compose.ui.graphics.PathFillType get() = androidx.compose.ui.graphics.PathFillType.NonZero
}
