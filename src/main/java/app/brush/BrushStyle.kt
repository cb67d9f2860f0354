package app.brush

import app.graphics.BrushValue
import app.graphics.ColorConstants
import app.graphics.FailedState

internal class BrushStyle(private val value: BrushValue, private val alpha: Float) : BrushSource {
    override val opacity: Float
        get() = alpha
    override val color: Long
        get() = ColorConstants.Unspecified
    override val brush: FailedState
        get() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false
        if (value != other.value) return false
        // compareTo makes NaN equal NaN and tells 0.0f from -0.0f, matching Float.hashCode in
        // hashCode.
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
