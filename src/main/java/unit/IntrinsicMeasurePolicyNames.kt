// Constraints' constructor from its packed Long is internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unit

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain

// app.compose.IntrinsicMeasurePolicy's names: Constraints and IntSize as their packed Longs.

/** compose-ui's `Constraints.constrain(IntSize)` (ConstraintsKt): the size packed width high, height low 32 bits. */
object ConstraintSizes {
    fun constrain(constraints: Long, size: Long): Long {
        val constrained = Constraints(constraints).constrain(IntSize((size shr 32).toInt(), size.toInt()))
        return (constrained.width.toLong() shl 32) or (constrained.height.toLong() and 0xffffffffL)
    }
}

/** Constraints' minWidth / maxWidth / maxHeight / hasBoundedWidth of the packed value. */
object ConstraintsFactory {
    fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

    fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

    fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight

    fun hasBoundedWidth(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

    fun minWidth(constraints: Constraints): Int = constraints.minWidth

    fun maxWidth(constraints: Constraints): Int = constraints.maxWidth

    fun maxHeight(constraints: Constraints): Int = constraints.maxHeight
}

/** The single-line field's minimum height as the Dp that Density.toDp gives (R8 held its raw Float). */
fun DpValue(value: Dp): Dp = value
