package app.graphics

/**
 * Holds either the cached outline of a shape (first constructor, used by [CachedShape]) or a set
 * of text layout inputs whose changes are flagged through [shapeCache] (second constructor).
 */
class ShapeState {
    var layoutDirection: s3.m_2? = null
    var cachedSize: Long
    var shapeBlock: Any?
    var cachedShape: Any? = null
    var cachedOutline: Any? = null
    var cachedDensity: Any? = null

    val shapeCache: Any

    constructor(shapeBlock: Function0<b2.a1_2>) {
        this.shapeBlock = shapeBlock
        cachedSize = 9205357640488583168L
        shapeCache = CachedShape(this)
    }

    /**
     * Fields are reused: shapeBlock holds the density, cachedShape the resolver, cachedOutline the
     * style and cachedDensity the typeface.
     */
    constructor(
        layoutDirection: s3.m_2,
        density: s3.c_2,
        resolver: k3.j_2,
        style: g3.p0_2,
        typeface: Any?,
    ) {
        this.layoutDirection = layoutDirection
        this.shapeBlock = density
        this.cachedShape = resolver
        this.cachedOutline = style
        this.cachedDensity = typeface
        shapeCache = e1.t_2.n(true)
        val storedResolver = cachedShape as k3.j_2
        // cachedSize is computed once here from style, density and resolver; update does not
        // recompute it.
        cachedSize = h0.x0.b(cachedOutline as g3.p0_2, shapeBlock as s3.c_2, storedResolver)
    }

    /**
     * Relies on shapeCache set by the second constructor. Any change among direction, density,
     * resolver or style stores the new values and raises the flag.
     */
    fun update(
        layoutDirection: s3.m_2? = this.layoutDirection,
        density: s3.c_2? = this.shapeBlock as s3.c_2?,
        style: g3.p0_2? = this.cachedOutline as g3.p0_2?,
    ) {
        val resolver = cachedShape as k3.j_2?
        val typeface = cachedDensity
        val state = shapeCache as e1.t1_2
        if (layoutDirection == this.layoutDirection &&
            density == this.shapeBlock as s3.c_2? &&
            resolver == this.cachedShape as k3.j_2? &&
            style == this.cachedOutline as g3.p0_2?
        ) {
            if (typeface != this.cachedDensity) {
                this.cachedDensity = typeface
                state.setValue(true)
            }
            return
        }
        this.layoutDirection = layoutDirection
        this.shapeBlock = density
        this.cachedShape = resolver
        this.cachedOutline = style

        // The flag is only ever set to true here, never cleared.
        state.setValue(true)
    }
}
