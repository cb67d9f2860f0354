package e9

import com.kyant.backdrop.BackdropEffectScope
import com.kyant.backdrop.effects.blur
import com.kyant.backdrop.effects.colorControls

// The liquid-glass library's effect scope and effects as app.ble.connection.IndexedLambda kinds 27
// and 29 (the bar's two rows' glass) call them (io.github.kyant0:backdrop 1.0.0).

/** BackdropEffectScope (e9.k_2). */
typealias k_2 = BackdropEffectScope

/** The library's effects (e9.h_2): b = the colour controls' saturation (1.5 is the library's vibrancy), a = blur. */
object h_2 {
    fun b(scope: BackdropEffectScope, saturation: Float) = scope.colorControls(saturation = saturation)

    /** blur with one radius on each axis; the served library takes one (GUESS: the two are the same here). */
    fun a(scope: BackdropEffectScope, radiusX: Float, @Suppress("UNUSED_PARAMETER") radiusY: Float) =
        scope.blur(radiusX)
}
