// Its kind-0 controller (ProjectController) is foundation's internal TextDragObserver, its
// tracker (tracking.GestureTracker) foundation's internal TextFieldSelectionManager.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.compose

import diagnostics.DebugLog
import diagnostics.LockedElement
import effects.EffectLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import pointer.PointerScope
import runtime.MutableValue
import tracking.GestureTracker

/**
 * Holds four untyped slots and an index that picks the branch `run` takes. Each branch casts the
 * slots to the types it needs, so a slot of another type throws `ClassCastException` when that
 * cast is reached.
 */
class ActionCoroutine(
    val subject: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val index: Int
) {
    /**
     * Builds the index-0 form: `subject` is null, `first` is the pointer scope, `second` is the
     * controller and `third` is the tracker.
     */
    constructor(
        state: PointerScope,
        controller: ProjectController,
        scope: GestureTracker
    ) : this(null, state, controller, scope, 0)

    @Suppress("UNCHECKED_CAST")
    suspend fun run(scope: CoroutineScope) {
        when (index) {
            0 -> {
                val state = first as PointerScope
                val controller = second as ProjectController
                // `UNDISPATCHED` runs each child on the caller's thread up to its first
                // suspension. Both gesture handlers are therefore started before `run` returns,
                // and both belong to the given scope.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    StartupCoroutine(
                        controller = controller,
                        state = state,
                        index = 0
                    ).run(this)
                }
                // The effect object is cast to a suspend block, so it must implement that function
                // type or this cast throws.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = EffectLambda(state, third as GestureTracker, null, 10) as suspend CoroutineScope.() -> Unit
                )
            }
            1 -> {
                // Acts only when `subject` is null. The held element is logged before
                // `lockedState` is cleared, because clearing it first would lose its id. Then
                // `second` and `first` become null and `third` becomes 0.
                val lockedState = first as MutableValue<Any?>
                // Release the lock once dragging has ended.
                if (subject == null) {
                    val locked = lockedState.value as LockedElement?
                    if (locked != null) {
                        DebugLog.log("unlock element=" + locked.id + " reason=drag-end")
                    }
                    (second as MutableValue<Any?>).value = null
                    lockedState.value = null
                    (third as MutableValue<Any?>).value = 0
                }
            }
            // Index 2 does nothing.
            2 -> Unit
            else -> {
                // Any other index copies `subject` into `second` and `first` into `third`, each
                // only when non-null, so a null slot leaves its target unchanged.
                if (subject != null) {
                    (second as MutableValue<Any?>).value = subject
                }
                if (first != null) {
                    (third as MutableValue<Any?>).value = first
                }
            }
        }
    }
}
