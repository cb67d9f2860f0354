package app.ui2

import androidx.compose.runtime.Composer

/**
 * Something that draws itself in compiled form (changed, composer): LambdaDispatcher kind 3
 * re-runs it from a recompose scope with updateChangedFlags(1). No file constructs it, so only
 * this member is known.
 */
fun interface h0_2 {
    fun a(changed: Int, composer: Composer)
}
