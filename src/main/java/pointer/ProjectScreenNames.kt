package pointer

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

/** compose-ui's pointer input under the name app.editor.ProjectScreen gives it. */
object PointerInputs {
    /** Modifier.pointerInput(key, handler). */
    @JvmStatic
    fun pointerInput(modifier: ui.Modifier, key: Any?, handler: PointerInputEventHandler): ui.Modifier =
        ui.Modifier(modifier.real.pointerInput(key, handler))
}

/** app.compose.ActionCoroutine's pointer scope. */
typealias PointerScope = androidx.compose.ui.input.pointer.PointerInputScope
