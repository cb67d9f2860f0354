// TextFieldSelectionManager is internal in compose-foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package tracking

import androidx.compose.runtime.SnapshotFlowManager
import kotlinx.coroutines.channels.SendChannel

/**
 * Kind 2 of app.ui.CoroutineTaskLambda: compose-runtime 1.11.1's snapshotFlow body
 * (`SnapshotStateKt__SnapshotFlowKt$snapshotFlowImpl$1` with no external manager, javap). The first
 * commit's form is R8's inlined SnapshotFlowManager: its private `managerImpl` as [manager] (a
 * SingleSubscriptionSnapshotFlowManager, `StateReadObserver`), `readWith` its Kotlin-internal
 * `runAndWatch`. Here [manager] holds the public SnapshotFlowManager itself (runtime.StateReadObserver),
 * whose own members do those inlined steps.
 */
class ReadTracker(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
    var manager: Any? = null

    fun readWith(channel: SendChannel<Unit>, block: () -> Any?): Any? =
        (manager as SnapshotFlowManager).runAndWatch(channel, block)
}

/**
 * What app.compose.ActionCoroutine kind 0 hands effects.EffectLambda beside the pointer scope:
 * foundation's TextFieldSelectionManager (CoreTextField's TextFieldCursorHandle pointer input,
 * `CoreTextFieldKt$TextFieldCursorHandle$2$1$1$2(pointerScope, manager)`).
 */
typealias GestureTracker = androidx.compose.foundation.text.selection.TextFieldSelectionManager
