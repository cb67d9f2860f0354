package w

/** Arrangement.Horizontal (w.f_2) and WindowInsets (w.i2_2), as ComposeBlockHolder names them. */
typealias f_2 = androidx.compose.foundation.layout.Arrangement.Horizontal

typealias i2_2 = androidx.compose.foundation.layout.WindowInsets
