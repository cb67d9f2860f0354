package app.graphics

/** LambdaDispatcher kinds 5 and 20: compose-ui's Brush. */
typealias PaintBrush = androidx.compose.ui.graphics.Brush
typealias OverlayBrush = androidx.compose.ui.graphics.Brush
