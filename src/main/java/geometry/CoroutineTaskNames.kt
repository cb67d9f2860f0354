package geometry

/** A rectangle (ui-geometry's Rect, as CoroutineTaskLambda kind 4 builds it). */
typealias Bounds = androidx.compose.ui.geometry.Rect
