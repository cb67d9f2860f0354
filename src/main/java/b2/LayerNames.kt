package b2

/** GraphicsLayerScope (b2.i0_2: a layer block's receiver; overscroll/OverscrollNames.kt reads p, j, n). */
typealias i0_2 = androidx.compose.ui.graphics.GraphicsLayerScope
