package app.graphics

import kotlin.math.cos
import kotlin.math.sin

/**
 * Only scaleX, scaleY and rotationZ are recorded from block; the other setters are no-ops and the
 * undo in drawLayer uses just these three.
 */
class GraphicsLayerImpl : b2.i0_2 {

    var density = 0f
    var fontScale = 0f
    var size = 0L
    var scaleX = 0f
    var scaleY = 0f
    var rotationZ = 0f
    var matrix: FloatArray? = null

    override fun g(): Float = density

    override fun G(): Float = fontScale

    override fun a(): Long = size

    fun drawLayer(
        drawScope: a6.a_2,
        density: s3.c_2,
        sz: Long,
        block: b2.i0_2.() -> Unit,
    ) {
        val drawContext = drawScope.d as a0.m2_2
        this.density = density.g()
        this.fontScale = density.G()
        // The sentinel value 9205357640488583168L is replaced by the draw context's own size.
        this.size = if (sz == 9205357640488583168L) drawContext.x() else sz
        block()

        // Apply the inverse of the scale and rotation recorded by [block].
        val rotation = rotationZ
        val sx = scaleX
        val sy = scaleY
        if (rotation == 0f) {
            // A zero scale has no reciprocal, so no inverse is applied.
            if (sx != 0f && sy != 0f) {
                drawScope.G(1f / sx, 1f / sy, 0L)
            }
        } else {
            // The matrix is created once and reused; only entries 0, 1, 4 and 5 are written, so
            // other entries keep their existing values.
            val m = matrix
                ?: b2.o0_2.a().also { matrix = it }
            if (m.size >= 16) {
                val degToRad = Math.PI / 180.0

                // Rotation/scale matrix with entries 0, 1, 4, 5 being a, b, c, d.
                val angleInRadians = rotation * degToRad
                val angleCos = cos(angleInRadians).toFloat()
                val angleSin = sin(angleInRadians).toFloat()

                // For 90 degrees, sx=2, sy=1: a≈0, b=1, c=-2, d≈0, determinant 2, so m0≈0,
                // m1=-0.5, m4=1, m5≈0.
                val a = angleCos * sx
                val b = angleSin * sy
                val c = -angleSin * sx
                val d = angleCos * sy

                // This equals sx*sy, so it is zero only when a scale is zero.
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
                drawContext.m().s(m)
            }
        }
    }

    override fun b(f: Float) {}

    override fun f(f: Float) {}

    override fun d(f: Float) {}

    override fun h0() {}

    override fun l(scaleX3: Float) {
        scaleX = scaleX3
    }

    override fun r(scaleY3: Float) {
        scaleY = scaleY3
    }

    override fun t(f: Float) {}

    override fun i(degrees: Float) {
        rotationZ = degrees
    }

    override fun p(f: Float) {}

    override fun j(f: Float) {}

    override fun k(l: Long) {}

    override fun q(l: Long) {}

    override fun m(i: Int) {}

    override fun e(): Float {
        return scaleX
    }

    override fun u(): Float {
        return scaleY
    }

    override fun v(f: Float) {
    }

    override fun n(b: Boolean) {
    }

    override fun t0(i: Long) {
    }

    override fun F0(i: Int) {
    }

    override fun O() {
    }

    override fun O0(value: b2.a1_2) {
    }
}
