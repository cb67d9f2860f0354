/*
 * Draws two backdrops in turn into the same DrawScope, first and then second, giving both the same
 * density, coordinates and layer block. It always reports itself as coordinate-dependent.
 */
package app.backdrop

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import com.kyant.backdrop.Backdrop

class CompositeBackdropLayer(
    val first: Backdrop,
    val second: Backdrop
) : Backdrop {
    override val isCoordinatesDependent: Boolean = true

    override fun DrawScope.drawBackdrop(
        density: Density,
        coordinates: LayoutCoordinates?,
        layerBlock: (GraphicsLayerScope.() -> Unit)?
    ) {
        with(first) { drawBackdrop(density, coordinates, layerBlock) }
        with(second) { drawBackdrop(density, coordinates, layerBlock) }
    }
}
