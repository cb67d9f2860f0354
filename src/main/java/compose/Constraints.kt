// Constraints.value is @PublishedApi internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

/**
 * Adapter for ui-unit's Constraints (an inline class: Java sees its getters as mangled statics,
 * getMaxWidth-impl ...) over the packed Long; ConstraintsKt.Constraints with the callers'
 * default mask (app/lazy/LazyMeasurePolicy.java's ConstraintsFactory.createConstraints).
 */
object Constraints {
    @JvmStatic
    fun maxWidth(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).maxWidth

    @JvmStatic
    fun maxHeight(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).maxHeight
}

object ConstraintsKt {
    /** Constraints(minWidth, maxWidth, minHeight, maxHeight) as its packed Long; default bits 1, 2, 4, 8 take 0, Infinity, 0, Infinity. */
    @JvmStatic
    fun Constraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, default: Int): Long =
        androidx.compose.ui.unit.Constraints(
            if (default and 1 != 0) 0 else minWidth,
            if (default and 2 != 0) androidx.compose.ui.unit.Constraints.Infinity else maxWidth,
            if (default and 4 != 0) 0 else minHeight,
            if (default and 8 != 0) androidx.compose.ui.unit.Constraints.Infinity else maxHeight,
        ).value
}
