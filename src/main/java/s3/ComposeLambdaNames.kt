package s3

/** Density (s3.c_2) and Dp (s3.f_2). */
typealias c_2 = androidx.compose.ui.unit.Density

typealias f_2 = androidx.compose.ui.unit.Dp

