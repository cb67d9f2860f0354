package app.backdrop

import androidx.compose.ui.unit.Density
import app.effects.BackdropLayer
import app.effects.BackdropStyle

class CompositeBackdropLayer(
    val first: BackdropLayer,
    val second: BackdropLayer
) : BackdropStyle {
    override val enabled: Boolean = true
    /**
     * Both radii come from first only; second's radii are never consulted.
     */
    override val minRadius: Float get() = first.minRadius
    override val maxRadius: Float get() = first.maxRadius

    override fun d2.d_2.draw(
        density: Density,
        owner: t2.u_2?,
        onDraw: ((Any?) -> Unit)?,
        mode: Int
    ) {
        // first draws before second, so second paints over it with the same arguments.
        with(first) { draw(density, owner, onDraw, mode) }
        with(second) { draw(density, owner, onDraw, mode) }
    }
}
