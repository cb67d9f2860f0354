package a2

/** A boxed Offset (a2.b_2): the library's Offset; overscroll/OverscrollNames.kt reads its a and d. */
typealias b_2 = androidx.compose.ui.geometry.Offset
