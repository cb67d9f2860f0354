package i2

/** ImageVector (i2.f_2: a built material icon). */
typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
