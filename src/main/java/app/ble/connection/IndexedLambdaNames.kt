package app.ble.connection

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Names app/ble/connection/IndexedLambda.kt calls in its own package. Its kinds 0-26 are library
// lambdas (semantics blocks, a keyframes spec, savers) that no program code constructs; kinds 27-29
// are the liquid-glass bar's (app.backdrop.ShadowedBoxContent / ShadowedSurfaceContent).

typealias PointerEvent = androidx.compose.ui.input.pointer.PointerEvent

/** SemanticsPropertyReceiver.a(key, value) = set(key, value). */
internal fun <T> SemanticsPropertyReceiver.a(key: SemanticsPropertyKey<T>, value: T) = set(key, value)

/** The liquid-glass effect scope's density (e9.k_2's c): kinds 27 and 29 size their effects in dp with it. */
internal val com.kyant.backdrop.BackdropEffectScope.c: Float get() = density

/** ContentDrawScope (v2.h0_2) c() = drawContent() (kind 21, a drawWithContent block). */
internal fun ContentDrawScope.c() = drawContent()

/** KeyframesSpecConfig (n.j0_2): a = durationMillis, a(value, time) = value at time (kind 16). */
internal var KeyframesSpec.KeyframesSpecConfig<Float>.a: Int
    get() = durationMillis
    set(value) {
        durationMillis = value
    }

internal fun KeyframesSpec.KeyframesSpecConfig<Float>.a(value: Float, timeMillis: Int) = value at timeMillis

/** A keyframe's easing (b): setting it is `using`. */
internal var KeyframesSpec.KeyframeEntity<Float>.b: Easing
    get() = throw IllegalStateException("a keyframe's easing is only set here")
    set(value) {
        with(keyframesConfigForEasing) { this@b using value }
    }

private val keyframesConfigForEasing = KeyframesSpec.KeyframesSpecConfig<Float>()

// Kinds 4, 8, 13, 14, 15, 17 and 22 read or build types that the decompiler named and no served
// library holds under any name the calls show (the semantics block reads a value of each and drops
// it; kind 17 builds a layout state, kind 22 restores a three-float record from a list).
internal object AnimatedSurface {
    val value: Any get() = throw IllegalStateException("IndexedLambda kind 4 is not written: AnimatedSurface is in no served library")
}

internal object Elevation {
    val value: Any get() = throw IllegalStateException("IndexedLambda kind 8 is not written: Elevation is in no served library")
}

internal object Tint {
    val value: Any get() = throw IllegalStateException("IndexedLambda kind 13 is not written: Tint is in no served library")
}

internal object Opacity {
    val value: Any get() = throw IllegalStateException("IndexedLambda kind 14 is not written: Opacity is in no served library")
}

internal object Scale {
    val value: Any get() = throw IllegalStateException("IndexedLambda kind 15 is not written: Scale is in no served library")
}

internal class EmptyLayoutState {
    init {
        throw IllegalStateException("IndexedLambda kind 17 is not written: EmptyLayoutState is in no served library")
    }
}

internal class DragInfo(a: Float, b: Float, c: Float) {
    init {
        throw IllegalStateException("IndexedLambda kind 22 is not written: DragInfo ($a, $b, $c) is in no served library")
    }
}
