@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.widgets

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ChangeSize
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.Fade
import androidx.compose.animation.Scale
import androidx.compose.animation.Slide
import androidx.compose.animation.TransitionData
import androidx.compose.animation.Veil
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntSize

/** AnimatedContentTransitionScope (ui.widgets.ContentScope: ScopeLambda kind 0's input, type-checked only). */
typealias ContentScope = AnimatedContentTransitionScope<*>

/**
 * compose-animation's EnterExitTransitionKt (ui.widgets.SheetSize, javap on animation 1.11.1):
 * styleOf = fadeIn(animationSpec) and shapeOf = fadeOut(animationSpec), `default` bit 2 being the
 * initial/target alpha's default (0); DEFAULT, which ScopeLambda kind 10 returns from a
 * `transitionSpec` block, is one of the file's private default specs (`DefaultAlphaAndScaleSpring`,
 * `DefaultOffsetAnimationSpec`, `DefaultSizeAnimationSpec`, `DefaultColorAnimationSpec`: private
 * static fields, read in the library only through `access$get...$p` bridges).
 */
object SheetSize {
    fun styleOf(animationSpec: FiniteAnimationSpec<Float>, @Suppress("UNUSED_PARAMETER") default: Int): EnterTransition =
        fadeIn(animationSpec)

    fun shapeOf(animationSpec: FiniteAnimationSpec<Float>, @Suppress("UNUSED_PARAMETER") default: Int): ExitTransition =
        fadeOut(animationSpec)

    val DEFAULT: FiniteAnimationSpec<*>
        get() = throw IllegalStateException(
            "ScopeLambda kind 10 is not written: its spec is a private static default spec of " +
                "compose-animation's EnterExitTransitionKt (DefaultAlphaAndScaleSpring and its siblings)"
        )
}

/**
 * TransitionData(fade, slide, changeSize, scale, veil) with its `default` bits (0x77: all but
 * scale defaulted), as ScopeLambda kind 0 builds scaleIn's data.
 */
internal fun ContentLayoutData(fade: Fade?, slide: Slide?, changeSize: ChangeSize?, scale: Scale?, veil: Veil?, default: Int): TransitionData =
    TransitionData(
        if (default and 1 != 0) null else fade,
        if (default and 2 != 0) null else slide,
        if (default and 4 != 0) null else changeSize,
        if (default and 8 != 0) null else scale,
        if (default and 16 != 0) null else veil,
    )

/** Scale(scale, transformOrigin, animationSpec) (ScopeLambda kind 0: scaleIn's 0.92 from the centre). */
internal fun Border(scale: Float, transformOrigin: TransformOrigin, animationSpec: FiniteAnimationSpec<Float>): Scale =
    Scale(scale, transformOrigin, animationSpec)

/**
 * EnterTransitionImpl(data) (ScopeLambda kind 0: AnimatedContent's default transitionSpec, whose
 * scaleIn is `EnterTransitionImpl(TransitionData(scale = ...))`): EnterTransitionImpl is a private
 * class of EnterExitTransition.kt (package-private `final class` in animation 1.11.1, javap) and
 * EnterTransition's only constructors are private or synthetic, so it is not written.
 */
@Suppress("UNUSED_PARAMETER")
internal fun ContentStyle(data: TransitionData): EnterTransition =
    throw IllegalStateException("ScopeLambda kind 0 is not written: EnterTransitionImpl(TransitionData) is private to compose-animation")

/** TransformOrigin.Center (f1_2.b) and a packed origin's pivotFractionX (b) / pivotFractionY (c). */
val TransformOrigin.Companion.b: TransformOrigin
    get() = TransformOrigin.Center

fun TransformOrigin.Companion.b(packed: Long): Float = TransformOrigin(packed).pivotFractionX

fun TransformOrigin.Companion.c(packed: Long): Float = TransformOrigin(packed).pivotFractionY

/** The packed values of TransformOrigin, Color and IntSize (`.a`). */
val TransformOrigin.a: Long
    get() = packedValue

val Color.a: Long
    get() = value.toLong()

val IntSize.a: Long
    get() = packedValue

/** AnimationVector2D's v1 (a) and v2 (b). */
val AnimationVector2D.a: Float
    get() = v1

val AnimationVector2D.b: Float
    get() = v2
