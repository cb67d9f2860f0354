package compose

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkVertically
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize

/**
 * Adapters for androidx.compose.animation.EnterExitTransitionKt's fadeIn / fadeOut /
 * expandVertically / shrinkVertically with the callers' $default form: Java cannot call the
 * synthetic $default bridges. A set bit in [default] takes the library default for that parameter
 * (bit 0 the first parameter, bit 1 the second, ...).
 */
object EnterExitTransitionKt {
    @JvmStatic
    fun fadeIn(animationSpec: FiniteAnimationSpec<Float>?, initialAlpha: Float, default: Int): EnterTransition =
        when {
            default and 3 == 3 -> fadeIn()
            default and 1 != 0 -> fadeIn(initialAlpha = initialAlpha)
            default and 2 != 0 -> fadeIn(animationSpec!!)
            else -> fadeIn(animationSpec!!, initialAlpha)
        }

    @JvmStatic
    fun fadeOut(animationSpec: FiniteAnimationSpec<Float>?, targetAlpha: Float, default: Int): ExitTransition =
        when {
            default and 3 == 3 -> fadeOut()
            default and 1 != 0 -> fadeOut(targetAlpha = targetAlpha)
            default and 2 != 0 -> fadeOut(animationSpec!!)
            else -> fadeOut(animationSpec!!, targetAlpha)
        }

    /** The callers pass every parameter defaulted (mask 15); set parameters are honoured too. */
    @JvmStatic
    fun expandVertically(
        animationSpec: FiniteAnimationSpec<IntSize>?,
        expandFrom: Alignment.Vertical?,
        clip: Boolean,
        initialHeight: ((Int) -> Int)?,
        default: Int,
    ): EnterTransition {
        if (default and 15 == 15) return expandVertically()
        return expandVertically(
            animationSpec = if (default and 1 != 0 || animationSpec == null) androidx.compose.animation.core.spring(
                stiffness = androidx.compose.animation.core.Spring.StiffnessMediumLow,
                visibilityThreshold = IntSize(1, 1)
            ) else animationSpec,
            expandFrom = if (default and 2 != 0 || expandFrom == null) Alignment.Bottom else expandFrom,
            clip = if (default and 4 != 0) true else clip,
            initialHeight = if (default and 8 != 0 || initialHeight == null) { _ -> 0 } else initialHeight,
        )
    }

    /** The callers pass every parameter defaulted (mask 15); set parameters are honoured too. */
    @JvmStatic
    fun shrinkVertically(
        animationSpec: FiniteAnimationSpec<IntSize>?,
        shrinkTowards: Alignment.Vertical?,
        clip: Boolean,
        targetHeight: ((Int) -> Int)?,
        default: Int,
    ): ExitTransition {
        if (default and 15 == 15) return shrinkVertically()
        return shrinkVertically(
            animationSpec = if (default and 1 != 0 || animationSpec == null) androidx.compose.animation.core.spring(
                stiffness = androidx.compose.animation.core.Spring.StiffnessMediumLow,
                visibilityThreshold = IntSize(1, 1)
            ) else animationSpec,
            shrinkTowards = if (default and 2 != 0 || shrinkTowards == null) Alignment.Bottom else shrinkTowards,
            clip = if (default and 4 != 0) true else clip,
            targetHeight = if (default and 8 != 0 || targetHeight == null) { _ -> 0 } else targetHeight,
        )
    }

    /** slideInVertically(initialOffsetY) with the library's default spring (the one-argument form). */
    @JvmStatic
    fun slideInVertically(initialOffsetY: (Int) -> Int): EnterTransition =
        androidx.compose.animation.slideInVertically(initialOffsetY = initialOffsetY)

    /** slideOutVertically(targetOffsetY) with the library's default spring (the one-argument form). */
    @JvmStatic
    fun slideOutVertically(targetOffsetY: (Int) -> Int): ExitTransition =
        androidx.compose.animation.slideOutVertically(targetOffsetY = targetOffsetY)

    /** fadeIn(animationSpec) in the two-value form (app.ble.ui.ComposableBlock: `(null, 3)`, every parameter defaulted). */
    @JvmStatic
    fun fadeIn(animationSpec: FiniteAnimationSpec<Float>?, default: Int): EnterTransition =
        if (default and 1 != 0 || animationSpec == null) fadeIn() else fadeIn(animationSpec)

    /** fadeOut(animationSpec) in the two-value form (`(null, 3)`, every parameter defaulted). */
    @JvmStatic
    fun fadeOut(animationSpec: FiniteAnimationSpec<Float>?, default: Int): ExitTransition =
        if (default and 1 != 0 || animationSpec == null) fadeOut() else fadeOut(animationSpec)

    /**
     * expandHorizontally in the callers' three-value form (`(null, null, 15)`: the clip and
     * initialWidth values were dropped; mask 15 defaults all four), the RowScope default enter.
     */
    @JvmStatic
    fun expandHorizontally(animationSpec: FiniteAnimationSpec<IntSize>?, expandFrom: Alignment.Horizontal?, default: Int): EnterTransition =
        if (default and 3 == 3 || (animationSpec == null && expandFrom == null)) expandHorizontally()
        else expandHorizontally(
            animationSpec = animationSpec ?: androidx.compose.animation.core.spring(
                stiffness = androidx.compose.animation.core.Spring.StiffnessMediumLow,
                visibilityThreshold = IntSize(1, 1)
            ),
            expandFrom = expandFrom ?: Alignment.End,
        )

    /** shrinkHorizontally in the same three-value form, the RowScope default exit. */
    @JvmStatic
    fun shrinkHorizontally(animationSpec: FiniteAnimationSpec<IntSize>?, shrinkTowards: Alignment.Horizontal?, default: Int): ExitTransition =
        if (default and 3 == 3 || (animationSpec == null && shrinkTowards == null)) shrinkHorizontally()
        else shrinkHorizontally(
            animationSpec = animationSpec ?: androidx.compose.animation.core.spring(
                stiffness = androidx.compose.animation.core.Spring.StiffnessMediumLow,
                visibilityThreshold = IntSize(1, 1)
            ),
            shrinkTowards = shrinkTowards ?: Alignment.End,
        )
}
