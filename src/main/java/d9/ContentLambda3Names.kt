package d9

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * R8's merged lambda class d9.j_2, kind 4 (app/ble/connection/ContentLambda3.kt kind 2, material3's
 * navigation item indicator): the graphics layer block that fades the indicator in, its alpha the
 * animated progress.
 */
fun j_2(state: State<*>, kind: Int): Function1<Any?, Any?> = when (kind) {
    4 -> { scope ->
        (scope as GraphicsLayerScope).alpha = (state.value as Number).toFloat()
        Unit
    }
    else -> throw IllegalStateException("d9.j_2 kind $kind is not written")
}
