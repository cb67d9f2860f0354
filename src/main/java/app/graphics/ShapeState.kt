// computeSizeForDefaultText is internal to foundation; this library copy calls it as the original did.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.graphics

import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Holds either the cached outline of a shape (first constructor, used by [CachedShape]) or a set
 * of text layout inputs whose changes are flagged through [shapeCache] (second constructor).
 */
class ShapeState {
    var layoutDirection: LayoutDirection? = null
    var cachedSize: Long
    var shapeBlock: Any?
    var cachedShape: Any? = null
    var cachedOutline: Any? = null
    var cachedDensity: Any? = null

    val shapeCache: Any

    constructor(shapeBlock: Function0<Shape>) {
        this.shapeBlock = shapeBlock
        cachedSize = 9205357640488583168L
        shapeCache = CachedShape(this)
    }

    /**
     * Fields are reused: shapeBlock holds the density, cachedShape the resolver, cachedOutline the
     * style and cachedDensity the typeface.
     */
    constructor(
        layoutDirection: LayoutDirection,
        density: Density,
        resolver: FontFamily.Resolver,
        style: TextStyle,
        typeface: Any?,
    ) {
        this.layoutDirection = layoutDirection
        this.shapeBlock = density
        this.cachedShape = resolver
        this.cachedOutline = style
        this.cachedDensity = typeface
        shapeCache = mutableStateOf(true, structuralEqualityPolicy())
        val storedResolver = cachedShape as FontFamily.Resolver
        // cachedSize is computed here from style, density and resolver; update recomputes it.
        cachedSize = computeSizeForDefaultText(cachedOutline as TextStyle, shapeBlock as Density, storedResolver).packedValue
    }

    /**
     * Relies on shapeCache set by the second constructor. Any change among direction, density,
     * resolver or style stores the new values and raises the flag.
     */
    fun update(
        layoutDirection: LayoutDirection? = this.layoutDirection,
        density: Density? = this.shapeBlock as Density?,
        style: TextStyle? = this.cachedOutline as TextStyle?,
    ) {
        val resolver = cachedShape as FontFamily.Resolver?
        val typeface = cachedDensity
        @Suppress("UNCHECKED_CAST")
        val state = shapeCache as MutableState<Boolean>
        if (layoutDirection == this.layoutDirection &&
            density == this.shapeBlock as Density? &&
            resolver == this.cachedShape as FontFamily.Resolver? &&
            style == this.cachedOutline as TextStyle?
        ) {
            if (typeface != this.cachedDensity) {
                this.cachedDensity = typeface
                state.value = !state.value
            }
            return
        }
        this.layoutDirection = layoutDirection
        this.shapeBlock = density
        this.cachedShape = resolver
        this.cachedOutline = style
        if (style != null && density != null && resolver != null) {
            cachedSize = computeSizeForDefaultText(style, density, resolver).packedValue
        }

        // The flag is toggled on each change so observers see a new value.
        state.value = !state.value
    }
}
