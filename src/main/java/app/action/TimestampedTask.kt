// ScrollingLogic and NestedScrollScope (kind 5) are internal in foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.action

import android.view.textclassifier.TextClassifier
import app.editor.EditorItemsLoader
import app.editor.applyLoadedItems
import app.editor.isLoading
import app.editor.pendingLoadId
import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorUiState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

// Suspend task that runs one of several actions bound to a timestamp, chosen by [mode].
class TimestampedTask private constructor(
    private val mode: Int,
    private val subject: Any?,
    private val argument: Any?,
    private val timestamp: Long,
    private val node: Any?
) : suspend (Any?) -> Unit {

    /**
     * Mode 6 has no case of its own and is handled by the else branch.
     */
    constructor(timestamp: Long, text: CharSequence, classifier: Any) :
        this(6, classifier, text, timestamp, null)

    constructor(animator: Any, spec: Any, delta: Long) :
        this(0, spec, animator, delta, null)

    constructor(subject: Any?, timestamp: Long, argument: Any?, mode: Int) :
        this(mode, subject, argument, timestamp, null)

    constructor(node: Any, timestamp: Long, handler: Any, event: Any) :
        this(2, handler, event, timestamp, node)

    override suspend fun invoke(receiver: Any?) {
        when (mode) {
            0 -> {
                // foundation's LazyLayoutItemAnimation (ItemPlacementAnimator): its placement
                // offset Animatable and animation flags are internal to foundation, and nothing in
                // the program builds this mode.
                throw IllegalStateException("TimestampedTask kind 0 is not written")
            }
            1 -> {
                // Cancels a previous press, if any, and emits a new one.
                val pressState = subject as androidx.compose.runtime.MutableState<Any?>
                val interactions = argument as MutableInteractionSource?
                val previous = pressState.value as PressInteraction.Press?
                if (previous != null) {
                    val cancel = PressInteraction.Cancel(previous)
                    interactions?.emit(cancel)
                    pressState.value = null
                }
                val press = PressInteraction.Press(packedOffset(timestamp))
                interactions?.emit(press)
                pressState.value = press
            }
            2 -> {
                // foundation's TextContextMenuGestureNode.tryShowContextMenu coroutine (n0.g_2 the node,
                // s its private onPreShowContextMenu called with the click Offset a2.b_2, then
                // TextContextMenuProvider o0.e_2 showTextContextMenu(n0.f_2, its private
                // ClickTextContextMenuDataProvider)): the node is private to foundation's
                // TextContextMenuGestures.kt; nothing in the program builds this mode.
                throw IllegalStateException("TimestampedTask kind 2 is not written")
            }
            3 -> {
                // Loads the items in the background and ends the load if it is still the pending one.
                val viewModel = subject as ProjectEditorViewModel
                val key = argument as String
                val ref = kotlin.jvm.internal.Ref.ObjectRef<app.editor.TemplateEditorUserFontSummary?>()
                val items = withContext(
                    kotlinx.coroutines.Dispatchers.IO,
                    EditorItemsLoader(viewModel, timestamp, ref, key, null)
                ) as List<*>?
                if (items != null) {
                    // Loaded items are applied even when a newer load has started.
                    ProjectEditorViewModel.applyLoadedItems(viewModel, items)
                }
                val pending = viewModel.pendingLoadId
                val value = pending.value as Long?
                if (value != null && value == timestamp) {
                    pending.value = null
                    viewModel.isLoading.value = false
                    val uiState = viewModel.mutableUiState
                    uiState.value = (uiState.value as TemplateEditorUiState).copy(
                        isSavingProjectFont = false,
                        isProjectFontSaveCancelling = false,
                        projectFontSaveProgressDetail = ""
                    )
                }
            }
            4 -> {
                // Waits for the job, then emits a press followed by its release.
                val job = subject as Job
                val interactions = argument as MutableInteractionSource
                // join returns once the job completes, whether normally or through cancellation.
                job.join()
                val press = PressInteraction.Press(packedOffset(timestamp))
                val release = PressInteraction.Release(press)
                // The press must be emitted before the release that refers to it.
                interactions.emit(press)
                interactions.emit(release)
            }
            5 -> {
                // foundation's semanticsScrollBy scroll block (javap of 1.10.0 ScrollableKt$semanticsScrollBy$2):
                // an animation from 0 to the offset along the axis, each step scrolled and its consumed part added up.
                val scrollLogic = subject as ScrollingLogic
                val scope = receiver as NestedScrollScope
                val start = with(scrollLogic) { packedOffset(timestamp).toFloat() }
                val progress = argument as kotlin.jvm.internal.Ref.FloatRef
                animate(0f, start) { currentValue, _ ->
                    with(scrollLogic) {
                        val delta = currentValue - progress.element
                        progress.element += scope.scrollBy(delta.reverseIfNeeded().toOffset(), NestedScrollSource.UserInput).toFloat().reverseIfNeeded()
                    }
                }
            }
            else -> {
                // foundation's PlatformSelectionBehaviorsImpl.requireTextClassificationSession block, `{
                // classifier -> classifyText(text, selection, classifier) }` (s0.v_2 =
                // PlatformSelectionBehaviorsImpl): classifyText-M8tDOmk is private and the class internal to
                // foundation (javap; Kotlin compile: `it is internal`); nothing in the program builds this
                // mode.
                throw IllegalStateException("TimestampedTask kind 6 is not written")
            }
        }
    }
}

/** An Offset from its packed form (x in the high 32 bits, y in the low), as the press modes take it. */
private fun packedOffset(packed: Long): androidx.compose.ui.geometry.Offset =
    androidx.compose.ui.geometry.Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
