package app.ble.connection

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Names app/ble/connection/IndexedLambda.kt calls in its own package. Its kinds 0-26 are library
// lambdas (semantics blocks, a keyframes spec, savers; kinds 13 and 14 made by app.ble.ui.DeviceItem); kinds 27-29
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

// Kinds 4, 8, 13, 14 and 15 are empty semantics blocks: each reads one static value and drops it
// (R8 kept the read, as it kept the dropped reads of app.update.ValueFactory's cases 4, 5, 7 and 24).
// Kinds 13 and 14 are material3's NavigationBarItem / NavigationRailItem icon block
// `clearAndSetSemantics {}` (app.ble.ui.DeviceItem makes them over the item's animated icon colour;
// javap: the `styledIcon` lambdas' `invoke$lambda$2$lambda$1` return Unit and nothing else); 4, 8 and 15
// have the same shape (material3 holds several such blocks: the top app bar's, ListItem's,
// Increase*SemanticsBounds', childSemantics'). The values read are Unit.
internal object AnimatedSurface {
    val value: Any get() = Unit
}

internal object Elevation {
    val value: Any get() = Unit
}

internal object Tint {
    val value: Any get() = Unit
}

internal object Opacity {
    val value: Any get() = Unit
}

internal object Scale {
    val value: Any get() = Unit
}

// Kind 17 returns a new object of a class with a no-argument constructor and ignores its argument:
// no such one-argument lambda is in the served compose runtime / ui / foundation / animation jars
// (1.9.4) or material3 (1.4.0, 1.5.0-alpha13) (javap), so it stays unidentified: a class that holds nothing.
internal class EmptyLayoutState

/**
 * Kind 22 is material3's TopAppBarState.Saver restore (listSaver of heightOffsetLimit, heightOffset,
 * contentOffset, javap): TopAppBarState(initialHeightOffsetLimit, initialHeightOffset,
 * initialContentOffset). The program's top bar (app.ui9.AboutScreen's exitUntilCollapsedScrollBehavior)
 * remembers one; app.update.ValueFactory case 6 builds the default TopAppBarState(-Float.MAX_VALUE, 0, 0).
 */
typealias DragInfo = androidx.compose.material3.TopAppBarState
