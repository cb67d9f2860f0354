/*
 * Turns a shape supplier into a Shape whose outline is memoized in the shared ShapeState. Each
 * createOutline call first re-reads the current shape from the supplier, then reuses the stored
 * outline when nothing it depends on has changed.
 */
package app.graphics

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class CachedShape(val state: ShapeState) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val state = this.state
        val shape = (state.shapeBlock as Function0<*>).invoke() as Shape
        // The shapes are compared with equals, so a supplier that returns a new but equal shape
        // keeps the cached outline.
        if (state.cachedShape != shape) {
            state.cachedShape = shape
            // The shape has changed so clear out the old outline.
            state.cachedOutline = null
        }

        // The stored outline is reused only when it exists and the size, layout direction and
        // density all match the stored keys; otherwise the keys are overwritten before the outline
        // is recomputed.
        val outline = state.cachedOutline as Outline?
        val cachedOutline = if (
            outline != null &&
            Size(state.cachedSize) == size &&
            state.layoutDirection == layoutDirection &&
            state.cachedDensity as Float? == density.density
        ) {
            outline
        } else {
            state.cachedSize = size.packedValue
            state.layoutDirection = layoutDirection
            state.cachedDensity = density.density
            val result = shape.createOutline(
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
