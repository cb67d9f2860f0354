/*
 * A GraphicsLayerScope that records only density, font scale, size, scale and Z rotation, then
 * undoes the recorded scale and rotation on a draw scope. drawLayer fills in the density fields
 * and the size, runs the caller's block to set scaleX, scaleY and rotationZ, and then applies the
 * inverse transform to the draw context. Every other layer property reads as a fixed value and
 * drops writes.
 */
package app.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import kotlin.math.cos
import kotlin.math.sin

class GraphicsLayerImpl : GraphicsLayerScope {

    override var density = 0f
    override var fontScale = 0f
    var packedSize = 0L
    override var scaleX = 0f
    override var scaleY = 0f
    override var rotationZ = 0f
    /**
     * This 4x4 values array is created lazily and reused by every rotated drawLayer call; only
     * entries 0, 1, 4 and 5 are rewritten, and the rest are left as they were.
     */
    var matrix: FloatArray? = null

    override val size: Size get() = Size(packedSize)

    fun drawLayer(
        drawScope: DrawScope,
        density: Density,
        sz: Long,
        block: GraphicsLayerScope.() -> Unit,
    ) {
        val drawContext = drawScope.drawContext as DrawContext
        this.density = density.density
        this.fontScale = density.fontScale
        // When sz equals this constant, the size is taken from the draw context instead.
        this.packedSize = if (sz == 9205357640488583168L) drawContext.size.packedValue else sz
        block()

        // Apply the inverse of the scale and rotation recorded by [block].
        val rotation = rotationZ
        val sx = scaleX
        val sy = scaleY
        // Without rotation the inverse is a plain scale: for scaleX 2 and scaleY 0.5, the canvas
        // is scaled by 0.5 and 2 around the origin. A zero factor is skipped because its
        // reciprocal would be infinite.
        if (rotation == 0f) {
            if (sx != 0f && sy != 0f) {
                drawScope.drawContext.transform.scale(1f / sx, 1f / sy, Offset(0L))
            }
        } else {
            val m = matrix
                ?: Matrix().values.also { matrix = it }
            if (m.size >= 16) {
                val degToRad = Math.PI / 180.0

                // Rotation/scale matrix with entries 0, 1, 4, 5 being a, b, c, d.
                val angleInRadians = rotation * degToRad
                val angleCos = cos(angleInRadians).toFloat()
                val angleSin = sin(angleInRadians).toFloat()

                val a = angleCos * sx
                val b = angleSin * sy
                val c = -angleSin * sx
                val d = angleCos * sy

                // For 90 degrees at unit scale, a is about 0, b is 1, c is -1 and d is about 0.
                // The determinant is then 1, and the inverse entries become about 0, -1, 1 and 0.
                // A zero scale makes the determinant zero, and the early return leaves the canvas
                // untouched.
                val determinant = a * d - b * c
                if (determinant == 0f) {
                    // Singular transform: nothing to invert.
                    return
                }

                val inverseDeterminant = 1 / determinant
                m[0] = d * inverseDeterminant
                m[1] = -b * inverseDeterminant
                m[4] = -c * inverseDeterminant
                m[5] = a * inverseDeterminant
                drawContext.canvas.concat(Matrix(m))
            }
        }
    }

    /**
     * This override and the ones after it ignore writes, so any value the block sets here has no
     * effect on drawing.
     */
    override var rotationX: Float
        get() = 0f
        set(f) {}

    override var shadowElevation: Float
        get() = 0f
        set(f) {}

    override var alpha: Float
        get() = 1f
        set(f) {}

    override var renderEffect: RenderEffect?
        get() = null
        set(value) {}

    override var rotationY: Float
        get() = 0f
        set(f) {}

    override var translationX: Float
        get() = 0f
        set(f) {}

    override var translationY: Float
        get() = 0f
        set(f) {}

    override var ambientShadowColor: Color
        get() = super.ambientShadowColor
        set(l) {}

    override var spotShadowColor: Color
        get() = super.spotShadowColor
        set(l) {}

    override var blendMode: BlendMode
        get() = super.blendMode
        set(i) {}

    override var cameraDistance: Float
        get() = 8f
        set(f) {
        }

    override var clip: Boolean
        get() = false
        set(b) {
        }

    override var transformOrigin: TransformOrigin
        get() = TransformOrigin.Center
        set(i) {
        }

    override var compositingStrategy: CompositingStrategy
        get() = super.compositingStrategy
        set(i) {
        }

    override var colorFilter: ColorFilter?
        get() = null
        set(value) {
        }

    override var shape: Shape
        get() = RectangleShape
        set(value) {
        }
}
