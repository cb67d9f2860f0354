// TextFieldSelectionManager and its showSelectionToolbar are internal in compose-foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package effects

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tracking.GestureTracker

/**
 * Kind 10 is what app.compose.ActionCoroutine kind 0 launches beside the text drag
 * (StartupCoroutine kind 0): foundation's text-field cursor handle tap (CoreTextField's
 * TextFieldCursorHandle pointer input, `CoreTextFieldKt$TextFieldCursorHandle$2$1$1$2`): the
 * public detectTapGestures on the pointer scope, a tap showing the selection toolbar of the
 * tracker (tracking.GestureTracker = TextFieldSelectionManager).
 */
class EffectLambda(
    @JvmField val state: Any?,
    @JvmField val tracker: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            10 -> {
                val manager = tracker as GestureTracker
                (state as PointerInputScope).detectTapGestures(onTap = { manager.showSelectionToolbar() })
            }
            else -> throw IllegalStateException("not written: effects.EffectLambda kind $kind")
        }
    }
}
