package app.graphics

class CachedShape(val state: ShapeState) : b2.a1_2 {
    override fun a(size: Long, layoutDirection: s3.m_2, density: s3.c_2): b2.h0_2 {
        val state = this.state
        // The block runs on every call. The outline is reused only while the shape, size, layout
        // direction and density all match the stored ones.
        val shape = (state.shapeBlock as Function0<*>).invoke() as b2.a1_2
        if (state.cachedShape != shape) {
            state.cachedShape = shape
            // The shape has changed so clear out the old outline.
            state.cachedOutline = null
        }

        val outline = state.cachedOutline as b2.h0_2?
        val cachedOutline = if (
            outline != null &&
            a2.e_2.a(state.cachedSize, size) &&
            state.layoutDirection == layoutDirection &&
            state.cachedDensity as Float? == density.g()
        ) {
            outline
        } else {
            // Inputs are stored together with the new outline so the next call can compare against
            // them.
            state.cachedSize = size
            state.layoutDirection = layoutDirection
            state.cachedDensity = density.g()
            val result = shape.a(
                size,
                layoutDirection,
                density
            )
            state.cachedOutline = result
            result
        }

        return cachedOutline
    }
}
