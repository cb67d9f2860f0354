package app.editor

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/** TextStateCollector kind 0's drag: the editor's element drag state. */
typealias ElementDragState = TemplateEditorElementDragState

/** TextStateCollector kind 0's read of the view model's ui state (its uiState flow). */
val ProjectEditorViewModel.uiStateFlow: kotlinx.coroutines.flow.MutableStateFlow<TemplateEditorUiState>
    get() = uiState

private const val KIND2 = "TextStateCollector kind 2 is not written: foundation's detectTapAndPress gesture lambda needs " +
    "TapGestureDetectorKt's private NoPressGesture and launchAwaitingReset"

/**
 * Kind 2's names: foundation's private `TapGestureDetectorKt.NoPressGesture` (readable only through the
 * synthetic access$getNoPressGesture$p) and `launchAwaitingReset`, which no public member gives.
 */
internal val NoPressGesture: suspend PressGestureScope.(Offset) -> Unit
    get() = throw IllegalStateException(KIND2)

@Suppress("UNUSED_PARAMETER")
internal fun CoroutineScope.launchAwaitingReset(
    resetJob: Job,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit,
): Job = throw IllegalStateException(KIND2)
