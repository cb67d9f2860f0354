package geometry

/** A rectangle (ui-geometry's Rect, as CoroutineTaskLambda kind 4 builds it). */
class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float)
