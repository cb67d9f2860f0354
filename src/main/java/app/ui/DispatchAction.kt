package app.ui

import androidx.lifecycle.viewModelScope
import app.activation.FirmwareOption
import app.bounds.BoundsSource
import app.bringintoview.BringIntoViewModifierNode
import app.core.AppHelpers
import app.callbacks.ResultHandler
import app.changes.ChangeList
import app.changes.TraceSource
import app.checks.Checks
import app.action.KeyIndexMap
import app.common.SuspendBlock
import app.coroutines.SuspendTask
import app.editor.EditorComponents
import app.editor.ElementKeys
import app.editor.FontMenuCloudFontEntry
import app.editor.FontSourceRef
import app.editor.ProjectEditorUiState
import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorElementItem
import app.editor.TemplateEditorElementSnapshot
import app.editor.TemplateEditorUserFontSummary
import app.events.CommandSessionBase
import app.fetch.CloudPreset
import app.fetch.ImageHistoryViewModel
import app.firmware.FirmwareSession
import app.firmware.ProjectListViewModel
import app.functions.Action
import app.functions.Function1
import app.functions.Function2
import app.functions.Function3
import app.geometry.Rect
import app.holder.CounterHolder
import app.firmware2.DitherAlgorithm
import app.firmware2.ImageConfig
import app.firmware2.ScaleMode
import app.layout.Coordinates
import app.lazy.ItemScope
import app.lazy.LazyItemProvider
import app.lazy.ListContent
import app.lazy.ListState
import app.project.PendingProject
import app.runtime.Composer
import app.runtime.Composition
import app.runtime.ComputedState
import app.runtime.FloatState
import app.runtime.IntState
import app.runtime.MutableState
import app.scroll.Request
import app.scroll.ScrollDefaults
import app.scroll.ScrollHandle
import app.scroll.ScrollIntoViewNode
import app.scroll.TargetHolder
import app.slots.Anchor
import app.slots.SlotReader
import app.slots.SlotWriter
import app.storage.StorageType
import app.sync.Releasable
import app.sync.VersionCounter
import app.trace.Trace
import app.trace.TraceEntry
import app.ui.compose.RenderState
import app.unit.SizeOps
import app.update.UpdateScreenState
import app.util.ListUtils
import app.util.SetUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan

/**
 * One Action whose behaviour is chosen by kind. The casts for each kind decide what subject, first
 * and second must hold, and a mismatch fails with ClassCastException only when invoke runs.
 */
class DispatchAction : Action {
    @JvmField val kind: Int
    @JvmField val subject: Any?
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(
        composer: Composer,
        changeList: ChangeList,
        reader: SlotReader,
        composition: Composition,
    ) {
        this.kind = 9
        this.subject = composer
        this.first = changeList
        this.second = reader
    }

    /**
     * The count provider goes into subject, which is where kind 4 reads it from.
     */
    constructor(
        callbackState: MutableState<*>,
        transformState: MutableState<*>,
        countProvider: Action,
    ) {
        this.kind = 4
        this.first = callbackState
        this.second = transformState
        this.subject = countProvider
    }

    /**
     * A third argument typed as MutableState selects this overload. It puts that state in first
     * and the second argument in second, the reverse of the general constructor below.
     */
    constructor(
        subject: Any?,
        second: Any?,
        state: MutableState<*>,
        kind: Int,
    ) {
        this.kind = kind
        this.subject = subject
        this.second = second
        this.first = state
    }

    constructor(
        subject: Any?,
        first: Any?,
        second: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.subject = subject
        this.first = first
        this.second = second
    }

    override fun invoke(): Any? = when (kind) {
        0 -> {
            (first as MutableState<String?>).value = (subject as BatchActivationFirmwareOption).id
            (second as MutableState<Boolean>).value = false
            Unit
        }
        1 -> {
            val onChange = subject as Function2<Any?, Any?, Any?>
            val count = second as IntState
            val checked = first as MutableState<*>
            // Both values are read when invoke runs, not when the action is built.
            val countValue = count.intValue
            val value = checked.value as Boolean
            onChange.invoke(countValue, value)
            Unit
        }
        2 -> {
            val onChange = subject as Function2<Any?, Any?, Any?>
            val checked = first as MutableState<*>
            val level = second as FloatState
            val value = checked.value as Boolean
            // toInt truncates toward zero, so 2.9 becomes 2.
            onChange.invoke(value, level.floatValue.toInt())
            Unit
        }
        3 -> {
            (first as MutableState<String?>).value = (subject as FirmwareOption).optionId
            (second as MutableState<Boolean>).value = false
            Unit
        }
        4 -> {
            val callbackState = first as MutableState<*>
            val transformState = second as MutableState<*>
            val countProvider = subject as Action
            // countProvider is invoked on every call, and its result must be a Number.
            RenderState(
                callbackState.value as Function3<Any?, Any?, Any?, Any?>?,
                transformState.value as Function1<Any?, Any?>?,
                (countProvider.invoke() as Number).toInt(),
            )
        }
        5 -> {
            val viewModel = subject as ImageHistoryViewModel
            val scaleMode = second as ScaleMode
            val config = first as MutableState<*>
            // The last argument flags the fields that keep their current value.
            viewModel.imageConfig.value = ImageConfig.copy(
                config.value as ImageConfig?, null, null, scaleMode, false, null,
                0.0f, 0.0f, 0.0f, 0.0f, 0, 0, 2043,
            )
            Unit
        }
        6 -> {
            val viewModel = subject as ImageHistoryViewModel
            val algorithm = second as DitherAlgorithm
            val config = first as MutableState<*>
            // Atkinson gets its own pair of values for the third and fourth float fields. Every
            // other algorithm shares 50 and 75.
            viewModel.imageConfig.value = if (algorithm == DitherAlgorithm.ATKINSON) {
                ImageConfig.copy(
                    config.value as ImageConfig?, null, null, null, false, algorithm,
                    0.0f, 0.0f, 100.0f, 100.0f, 0, 0, 1647,
                )
            } else {
                ImageConfig.copy(
                    config.value as ImageConfig?, null, null, null, false, algorithm,
                    0.0f, 0.0f, 50.0f, 75.0f, 0, 0, 1647,
                )
            }
            Unit
        }
        7 -> {
            val viewModel = subject as ImageHistoryViewModel
            val imageId = second as String
            val pendingDelete = first as MutableState<Any?>
            // The cached file is evicted before the delete is requested, whatever the delete's
            // outcome.
            AppHelpers.deleteFile(StorageType.FILES, ImageHistoryViewModel.cacheKey(imageId))
            viewModel.deleteImage(imageId, ResultHandler(14))
            val activeRequest = viewModel.activeRequest
            // The active request and its error are cleared only when the request refers to the
            // deleted image.
            if (activeRequest.value == CloudPreset(imageId)) {
                activeRequest.value = null
                viewModel.activeError.value = null
            }
            viewModel.scope.launch(block = SuspendTask(viewModel, imageId, null, 11))
            // launch returns at once, so the pending delete is cleared without waiting for the
            // task.
            pendingDelete.value = null
            Unit
        }
        8 -> {
            val node = subject as BringIntoViewModifierNode
            val target = BringIntoViewModifierNode.computeTargetRect(node, first as Coordinates, second as BoundsSource)
            // A null target makes this kind return null.
            if (target != null) {
                val scrollNode = node.scrollNode
                // A viewport still equal to UNMEASURED means the parents have not been placed yet.
                if (SizeOps.equal(scrollNode.viewportSize, ScrollDefaults.UNMEASURED)) {
                    Checks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                // Flipping both sign bits negates the packed x and y of the offset.
                target.translate(
                    scrollNode.computeOffset(target, scrollNode.containerSize(), 0L) xor -0x7FFFFFFF80000000L
                )
            } else {
                null
            }
        }
        9 -> {
            val composer = subject as Composer
            val changeList = first as ChangeList
            val reader = second as SlotReader
            val writer = composer.changeListWriter
            // Every field swapped below is saved first and restored in a finally, innermost first,
            // so the composer and writer are left as found even when the block throws.
            val previousChangeList = writer.changeList
            try {
                writer.changeList = changeList
                val previousReader = composer.reader
                val previousNodeCounts = composer.nodeCounts
                val previousNodeCountOverrides = composer.nodeCountOverrides
                // The block starts without the caller's node counts, and they come back in the
                // finally below.
                composer.nodeCounts = null
                composer.nodeCountOverrides = null
                try {
                    composer.reader = reader
                    val previousPendingStart = writer.pendingStart
                    try {
                        writer.pendingStart = false
                        // The block run with the swapped state always fails.
                        throw NullPointerException()
                    } finally {
                        writer.pendingStart = previousPendingStart
                    }
                } finally {
                    composer.reader = previousReader
                    composer.nodeCounts = previousNodeCounts
                    composer.nodeCountOverrides = previousNodeCountOverrides
                }
            } finally {
                writer.changeList = previousChangeList
            }
        }
        10 -> {
            val anchor = subject as Anchor?
            val writer = first as SlotWriter
            val source = second as TraceSource
            // advanceBy gets a signed distance, negative when the anchor lies before the current
            // group. A null anchor collects from where the writer already is.
            if (anchor != null) {
                writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup)
            }
            val currentGroup = writer.currentGroup
            var groupKey: Int? = null
            val entries = ListUtils.collectTrace(writer, null, currentGroup, null)
            // With no collected entries, groupKey stays null and no entry is rewritten.
            val lastEntry = entries.lastOrNull() as TraceEntry?
            if (lastEntry != null) {
                groupKey = lastEntry.groupKey
            }
            var remaining = source.entriesFor(groupKey)
            // Carry the group key of the trace over to the first pending entry.
            if (groupKey != null && !remaining.isEmpty()) {
                val head = remaining.first() as TraceEntry
                val tail = remaining.drop(1)
                // With groupKey 7 and pending [a, b], the result is a copy of a with key 7, then
                // b. a itself is not changed.
                remaining = ListUtils.singletonList(TraceEntry(head.index, head.location, groupKey)) + tail
            }
            // Collected entries come first, then the pending ones.
            Trace(entries + remaining, source.details())
        }
        11 -> {
            val handle = subject as Releasable
            val holder = first as CounterHolder
            val expectedTag = second as Ref.IntRef
            // The handle is released before the counter is touched.
            handle.release()
            val counter = holder.counter as VersionCounter
            val tag = expectedTag.element
            var current: Int
            // Decrement only while bits 27-30 still hold the expected tag.
            do {
                current = counter.get()
            } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == tag) current - 1 else current))
            Unit
        }
        12 -> {
            val selected = subject as Int?
            val onSelect = second as Function1<Any?, Any?>
            val visible = first as MutableState<Boolean>
            // A null selection does nothing and leaves the menu open.
            if (selected != null) {
                onSelect.invoke(selected)
                visible.value = false
            }
            Unit
        }
        13 -> {
            val onFontSelected = subject as Function1<Any?, Any?>
            val fontId = second as String?
            EditorComponents.setBooleanValue(first as MutableState<Boolean>, false)
            onFontSelected.invoke(fontId)
            Unit
        }
        14 -> {
            val entry = subject as FontMenuCloudFontEntry
            val onSelect = second as Function1<Any?, Any?>
            val visible = first as MutableState<Boolean>
            val userFont = entry.userFont
            // Entries without a user font do nothing and the menu stays open.
            if (userFont != null) {
                EditorComponents.setBooleanValue(visible, false)
                onSelect.invoke(userFont)
            }
            Unit
        }
        15 -> {
            val selected = subject as Float?
            val onSelect = second as Function1<Any?, Any?>
            val visible = first as MutableState<Boolean>
            // A null selection does nothing and leaves the menu open.
            if (selected != null) {
                onSelect.invoke(selected)
                visible.value = false
            }
            Unit
        }
        16 -> {
            (first as MutableState<String?>).value = (subject as TemplateEditorElementSnapshot).element.itemId
            (second as MutableState<Boolean>).value = true
            Unit
        }
        17 -> {
            val viewModel = subject as ProjectEditorViewModel
            val font = second as TemplateEditorUserFontSummary
            val menuState = first as MutableState<Any?>
            // The menu closes even when the font id turns out blank.
            menuState.value = null
            val fontId = font.fontId.trim()
            // An id that is blank after trimming launches nothing.
            if (fontId.length != 0) {
                val elementKey = ElementKeys.keyOf((viewModel.uiState.value as ProjectEditorUiState).selectedElement)
                val element = viewModel.findElement(elementKey)
                val source = element?.fontSource
                val reference = source as? FontSourceRef
                // The font counts as applied when the element already uses this user font.
                val alreadyApplied = if (reference != null && reference.origin == "user") {
                    // Both ids are compared trimmed, and a null reference id never matches.
                    reference.fontId?.trim() == fontId
                } else {
                    false
                }
                viewModel.viewModelScope.launch(
                    block = SuspendBlock(viewModel, alreadyApplied, elementKey, fontId, null, 3)
                )
            }
            Unit
        }
        18 -> {
            val name = subject as String?
            val onDone = second as Action
            val state = first as MutableState<Any?>
            // A null name leaves the state unchanged and skips onDone.
            if (name != null) {
                state.value = name
                onDone.invoke()
            }
            Unit
        }
        19 -> {
            val session = subject as CommandSessionBase?
            val active = first as MutableState<*>
            val confirmVisible = second as MutableState<Boolean>
            // active must hold a Boolean. When it is true the session is stopped if present, and
            // otherwise confirmation is shown.
            if (active.value as Boolean) {
                session?.stop()
            } else {
                confirmVisible.value = true
            }
            Unit
        }
        20 -> {
            val viewModel = subject as ProjectEditorViewModel
            val onDismiss = second as Action
            (first as MutableState<Boolean>).value = false
            viewModel.runAction(onDismiss)
            Unit
        }
        21 -> CertificatePinner.a(subject as CertificatePinner, first as List<*>, second as String)
        22 -> ConnectPlan.a(subject as CertificatePinner, first as Handshake, second as Address)
        23 -> {
            val item = subject as TemplateEditorElementItem
            (first as MutableState<Any?>).value = item.itemId
            (second as MutableState<Boolean>).value = true
            Unit
        }
        24 -> {
            val node = subject as ScrollIntoViewNode
            val targetHolder = first as TargetHolder
            val scrollHandle = second as ScrollHandle
            val queue = node.requests
            // Resume the newest requests whose bounds are unknown or already visible.
            while (true) {
                val vector = queue.vector
                var size = vector.size
                if (size == 0) {
                    break
                }
                if (size == 0) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                size--
                val bounds = (vector.content[size] as Request).currentBounds.invoke() as Rect?
                if (bounds != null && !ScrollIntoViewNode.isVisible(node, bounds, 0L, 0L, 3)) {
                    // Stops at the first request that is known and out of view, so older requests
                    // behind it stay queued even if they are visible.
                    break
                }
                val requests = queue.vector
                (requests.removeAt(requests.size - 1) as Request).continuation.resumeWith(Result.success(Unit))
            }
            if (node.keepFocusedVisible) {
                val focusedBounds = node.focusedBounds.invoke() as Rect?
                if (focusedBounds != null && ScrollIntoViewNode.isVisible(node, focusedBounds, 0L, 0L, 3)) {
                    node.keepFocusedVisible = false
                }
            }
            // The target is computed after the queue is trimmed, so resumed requests no longer
            // count.
            targetHolder.target = ScrollIntoViewNode.computeTarget(node, scrollHandle, 0L)
            Unit
        }
        25 -> {
            val start = subject as Int?
            val end = first as Int?
            val onRange = second as Function2<Any?, Any?, Any?>
            // Both ends are needed, and a half-set range is ignored.
            if (start != null && end != null) {
                onRange.invoke(start, end)
            }
            Unit
        }
        26 -> {
            val onChange = subject as Function1<Any?, Any?>
            val selected = first as Set<*>
            onChange.invoke(SetUtils.combine(second as String, selected))
            Unit
        }
        27 -> {
            val session = subject as FirmwareSession
            val screen = first as MutableState<*>
            val selection = second as MutableState<Any?>
            // The screen is read separately for each check, and the two checks do not exclude each
            // other.
            if (screen.value as UpdateScreenState? == UpdateScreenState.Advanced) {
                selection.value = null
            }
            if (screen.value as UpdateScreenState? == UpdateScreenState.BaseFirmwarePicker) {
                val handle = session.pickerHandle
                handle?.close()
                // The reference is dropped after closing, so a later call finds null and does not
                // close it again.
                session.pickerHandle = null
            }
            Unit
        }
        28 -> {
            val viewModel = subject as ProjectListViewModel
            val project = second as PendingProject
            (first as MutableState<Boolean>).value = false
            val tempId = project.tempId
            val projectId = project.projectId
            // update retries the transform if the list changes concurrently, so the filter may run
            // more than once.
            viewModel.pendingProjects.update { projects ->
                projects.filter { it.tempId != tempId && it.projectId != projectId }
            }
            Unit
        }
        else -> {
            val contentState = subject as ComputedState<*>
            val state = first as ListState
            val scope = second as ItemScope
            val content = contentState.value as ListContent
            // The key map uses the visible range as read when invoke runs.
            val keyIndexMap = KeyIndexMap(state.position.rangeState.value as IntRange, content)
            LazyItemProvider(state, content, scope, keyIndexMap)
        }
    }
}
