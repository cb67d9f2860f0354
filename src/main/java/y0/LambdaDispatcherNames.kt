// ShapesKt.fromToken and ShapeKeyTokens are Kotlin-internal to material3.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package y0

import androidx.compose.animation.core.Animatable
import androidx.compose.material3.Shapes
import androidx.compose.material3.fromToken
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/** material3's SingleRowTopAppBarOverrideScope (R8's y0.zd; app.device.actions.LambdaDispatcher kind 5). */
typealias zd = androidx.compose.material3.SingleRowTopAppBarOverrideScope

/** material3's ColorScheme (R8's y0.m1_2; app.device.actions.LambdaDispatcher's default kind). */
typealias m1_2 = androidx.compose.material3.ColorScheme

/** material3's TooltipState (R8's y0.sd; app.device.actions.LambdaDispatcher kind 18). */
typealias sd = androidx.compose.material3.TooltipState

/** material3's SnackbarData (R8's y0.gb; app.device.actions.LambdaDispatcher kind 12). */
typealias gb = androidx.compose.material3.SnackbarData

/**
 * R8's y0.z6_2, material3's ModalBottomSheetDialogWrapper (package-private, javap), as its public base
 * ComponentDialog (app.device.actions.LambdaDispatcher kind 10, which throws).
 */
typealias z6_2 = androidx.activity.ComponentDialog

/** R8's y0.a4_2, the first commit's drawLayer lambda app.ble.connection.ActionHandler (kind 0: drawLayer(layer)). */
typealias a4_2 = app.ble.connection.ActionHandler

/** material3's ShapesKt (R8's y0.ea): a = the Kotlin-internal Shapes.fromToken. */
object ea {
    @JvmStatic
    fun a(shapes: Shapes, token: ShapeKeyTokens): Shape = shapes.fromToken(token)
}

/**
 * material3's FabVisibleNode (R8's y0.c4_2) as app.device.actions.LambdaDispatcher kind 6 reads it: v its
 * alphaAnimatable, s its private alignment, t its private targetScale, u its scaleAnimatable. The kind throws
 * (the private fields have no access bridge); a stand-in no caller can make.
 */
abstract class c4_2 private constructor() {
    abstract val v: Animatable<*, *>

    abstract val s: Alignment

    abstract val t: Float

    abstract val u: Animatable<*, *>
}

/**
 * material3's IndicatorLineNode (R8's y0.h5_2) as app.device.actions.LambdaDispatcher kind 9 reads it: B its
 * widthAnimatable, A its private _shape. The kind throws (no access bridge to _shape); a stand-in no caller
 * can make.
 */
abstract class h5_2 private constructor() : Modifier.Node(), CompositionLocalConsumerModifierNode {
    abstract val B: Animatable<*, *>

    abstract val A: Shape?
}

/**
 * material3's FadeInFadeOutAnimationItem (R8's y0.d4_2; javap: a package-private final class), a its key:
 * app.device.actions.LambdaDispatcher kind 12, which throws. A stand-in no caller can make.
 */
abstract class d4_2 private constructor() {
    abstract val a: Any?
}
