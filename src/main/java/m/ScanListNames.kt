package m

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * EnterExitTransitionKt (u0_2) as app/ui/BleScanContent.kt calls it: d(spec, default) = fadeIn,
 * e(spec, default) = fadeOut (bit 1 of default or a null spec: the library's spec), j(offset) =
 * slideInVertically(initialOffsetY = offset), l(offset) = slideOutVertically(targetOffsetY = offset).
 */
object u0_2 {
    /**
     * a(spec, expandFrom, default) = expandHorizontally(spec, expandFrom), f(spec, shrinkTowards, default) =
     * shrinkHorizontally(spec, shrinkTowards): app.ble.connection.ProgressLayoutLambda's callers pass
     * default 12 (clip and the initial / target width: the library's).
     */
    @JvmStatic
    fun a(spec: FiniteAnimationSpec<androidx.compose.ui.unit.IntSize>, expandFrom: androidx.compose.ui.Alignment.Horizontal, @Suppress("UNUSED_PARAMETER") default: Int): EnterTransition =
        expandHorizontally(spec, expandFrom)

    @JvmStatic
    fun f(spec: FiniteAnimationSpec<androidx.compose.ui.unit.IntSize>, shrinkTowards: androidx.compose.ui.Alignment.Horizontal, @Suppress("UNUSED_PARAMETER") default: Int): ExitTransition =
        shrinkHorizontally(spec, shrinkTowards)

    @JvmStatic
    fun d(spec: FiniteAnimationSpec<Float>?, default: Int): EnterTransition =
        if (spec == null || default and 1 != 0) fadeIn() else fadeIn(spec)

    @JvmStatic
    fun e(spec: FiniteAnimationSpec<Float>?, default: Int): ExitTransition =
        if (spec == null || default and 1 != 0) fadeOut() else fadeOut(spec)

    @Suppress("UNCHECKED_CAST")
    fun j(offset: Function1<*, *>): EnterTransition = slideInVertically(initialOffsetY = offset as (Int) -> Int)

    @Suppress("UNCHECKED_CAST")
    fun l(offset: Function1<*, *>): ExitTransition = slideOutVertically(targetOffsetY = offset as (Int) -> Int)
}

/** AnimatedVisibilityKt (f0_2): c = the plain AnimatedVisibility (compose.AnimatedVisibilityKt's compiled form). */
object f0_2 {
    fun c(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = compose.AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, default)
}
