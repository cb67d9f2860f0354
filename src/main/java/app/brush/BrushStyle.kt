/*
 * Supplies a text foreground style drawn with a shader brush and its own alpha; color is always
 * unspecified, so drawing goes through the brush. The suppression lets this file reach Compose
 * text members that are not visible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.text.style.TextForegroundStyle

internal class BrushStyle(private val value: ShaderBrush, private val alphaValue: Float) : TextForegroundStyle {
    override val alpha: Float
        get() = alphaValue
    override val color: Color
        get() = Color.Unspecified
    override val brush: Brush
        get() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false
        if (value != other.value) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode in hashCode below.
        if (alpha.compareTo(other.alpha) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String =
        "BrushStyle(value=$value, alpha=$alpha)"
}
