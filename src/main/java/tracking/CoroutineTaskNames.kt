// TextFieldSelectionManager is internal in compose-foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package tracking

import app.ui.CoroutineTaskKinds

/** Kind 2 of app.ui.CoroutineTaskLambda: snapshotFlow's read tracking (runtime internal). */
class ReadTracker(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
    var manager: Any? = null

    init {
        CoroutineTaskKinds.notWritten(2, "snapshotFlow (its read tracking)")
    }

    fun readWith(@Suppress("UNUSED_PARAMETER") channel: Any?, @Suppress("UNUSED_PARAMETER") block: () -> Any?): Any? =
        CoroutineTaskKinds.notWritten(2, "snapshotFlow")
}

/**
 * What app.compose.ActionCoroutine kind 0 hands effects.EffectLambda beside the pointer scope:
 * foundation's TextFieldSelectionManager (CoreTextField's TextFieldCursorHandle pointer input,
 * `CoreTextFieldKt$TextFieldCursorHandle$2$1$1$2(pointerScope, manager)`).
 */
typealias GestureTracker = androidx.compose.foundation.text.selection.TextFieldSelectionManager
