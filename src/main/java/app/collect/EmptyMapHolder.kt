package app.collect

import androidx.compose.ui.layout.AlignmentLine

/** Kotlin's EmptyMap (app.collect.EmptyMapHolder.INSTANCE, .EMPTY), as a layout's alignment lines. */
object EmptyMapHolder {
    @JvmField
    val INSTANCE: Map<AlignmentLine, Int> = emptyMap()

    @JvmField
    val EMPTY: Map<AlignmentLine, Int> = emptyMap()
}
