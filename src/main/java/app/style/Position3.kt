package app.style

/** A point in the highlight's light space (LightSource.position): x and y across the shape, z depth. */
data class Position3(val x: Float, val y: Float, val z: Float)
