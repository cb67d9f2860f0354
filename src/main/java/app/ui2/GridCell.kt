/*
 * Describes a tween animation: vectorize hands column, row and alignment to VectorizedTweenSpec as
 * its duration in milliseconds, delay and easing, whatever converter is passed, and equals and
 * hashCode use the same three values.
 */
package app.ui2

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import androidx.compose.animation.core.VectorizedTweenSpec

class GridCell<T>(
    val column: Int,
    val row: Int,
    val alignment: Easing,
) : DurationBasedAnimationSpec<T> {
    override fun equals(other: Any?): Boolean {
        if (other is GridCell<*>) {
            if (other.column == column && other.row == row && other.alignment == alignment) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val base = column * 31
        // Column 2, row 5 and an easing hashing to 10 give (10 + 62) * 31 + 5 = 2237.
        return (alignment.hashCode() + base) * 31 + row
    }

    override fun <V : AnimationVector> vectorize(presenter: TwoWayConverter<T, V>): VectorizedDurationBasedAnimationSpec<V> {
        val row = row
        val alignment = alignment
        val column = column
        return VectorizedTweenSpec(column, row, alignment)
    }
}
