/*
 * Packs many unrelated suspend blocks into one function object. Each constructor stores its
 * captured values in the five untyped slots arg0 to arg4 and fixes caseIndex. invoke then
 * dispatches on caseIndex to one private method, which casts those slots back to the types it
 * expects. Which slot holds which value differs by constructor, so a method works only when paired
 * with the constructor that fills the slots it reads. Some cases also use the invoke receiver as a
 * scope or collector, and several editor cases share the view model's mutex, released flag and
 * native handle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.lifecycle.ViewModel
import animation.AnimationEnd
import animation.AnimationOutcome
import animation.AnimationSettings
import animation.FloatAnimator
import chain.ChainEnd
import collectors.FlowEventCollector
import common.ObserverManager
import common.unregister
import common.RecomposeScopeLambda
import cursor.CursorUpdateLambda
import editor.PreviewRenderTask
import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorElementDragState
import app.editor.TemplateEditorExportedBitmap
import app.events.CommandSessionBase
import app.feed.ProjectTokenSuspendLambda
import app.feed.TemplateCommunityMyItem
import app.feed.TemplateMyProjectsUiState
import app.feed.TemplateProjectsViewModel
import flags.InputFeatures
import geometry.Bounds
import gestures.ReceiveWheelEventLambda
import gestures.ScrollDispatchScope
import gestures.ScrollLogic
import gestures.WheelEvent
import gestures.WheelScrollNode
import hostview.PlatformTextHost
import input.ImeSettings
import input.InputService
import input.OffsetMap
import input.toTransformed
import input.TextValue
import layout.TextRanges
import linkedset.LinkedSet
import linkedset.SetLinks
import observers.ObserverHandle
import platform.InputCallbacks
import runtime.FloatState
import runtime.FrameClock
import runtime.IntState
import runtime.RecomposeBlock
import runtime.RecomposeEntry
import runtime.RecomposeRunner
import runtime.RunnerInfo
import runtime.RunnerState
import runtime.RuntimeChecks
import runtime.RuntimeErrors
import runtime.SettableState
import runtime.StateFlows
import runtime.StateReadObserver
import runtime.TrackedComposition
import saving.EditorSaveTask
import snapshot.SnapshotGlobals
import textinput.TextInputSessions
import textinput.TextInputState
import textinput.TextLayoutHolder
import textinput.content
import textinput.cursorRect
import textinput.delegate
import textinput.input
import textinput.layout
import textinput.TextMeasure
import textinput.TextValueSource
import textsession.InputController
import textsession.InputSession
import textsession.SessionConfig
import textsession.SessionRequest
import textsession.SessionSlot
import tracking.ReadTracker
import util.AppDispatchers
import util.JsonParsing
import util.TaskHandle
import velocity.AxisVelocityTracker
import viewport.ViewRequester

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapAndPress
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import qbsg.top.ble.BleManagerFacade
import qbsg.top.template.editor.LibEditor

// Suspend blocks of several screens; caseIndex selects which block runs.
@Suppress("UNCHECKED_CAST")
class CoroutineTaskLambda : suspend (Any?) -> Any? {

    /**
     * Selects the branch in invoke: values 0 to 15 each map to one method, and any other value
     * falls through to animationLoop.
     */
    private val caseIndex: Int
    /**
     * Untyped capture slots. Each constructor fills a different subset, and a case that reads a
     * slot its constructor left null fails the cast to a non-null type.
     */
    private var arg0: Any? = null
    private var arg1: Any? = null
    private var arg2: Any? = null
    private var arg3: Any? = null
    private var arg4: Any? = null

    /**
     * Always builds case 2. The block goes into arg4 and the continuation is not stored.
     */
    constructor(block: () -> Any?, continuation: Continuation<*>?) {
        caseIndex = 2
        arg4 = block
    }

    /**
     * Serves cases that read a view model from arg3 and strings from arg0 and arg4. Examples are
     * deleteProject (project id, token) and runEditorTextTask. The caller supplies caseIndex.
     */
    constructor(viewModel: ViewModel, first: String, second: String, continuation: Continuation<*>?, caseIndex: Int) {
        this.caseIndex = caseIndex
        arg3 = viewModel
        arg0 = first
        arg4 = second
    }

    /**
     * Always builds case 15 and places each value where collectBleEvents reads it: session in
     * arg1, facade in arg2, address in arg0, handle in arg3 and name in arg4.
     */
    constructor(
        session: CommandSessionBase,
        facade: BleManagerFacade,
        address: String,
        handle: TaskHandle,
        name: String,
        continuation: Continuation<*>?
    ) {
        caseIndex = 15
        arg1 = session
        arg2 = facade
        arg0 = address
        arg3 = handle
        arg4 = name
    }

    /**
     * Fills all five slots in order, for cases that read arg0 through arg4, such as 0, 3 and 4.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, continuation: Continuation<*>?, caseIndex: Int) {
        this.caseIndex = caseIndex
        arg0 = first
        arg1 = second
        arg2 = third
        arg3 = fourth
        arg4 = fifth
    }

    /**
     * Leaves arg0 and arg1 null and puts the values in arg2 to arg4. This is the layout
     * recomposeLoop reads: runner, block and frame clock.
     */
    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation<*>?, caseIndex: Int) {
        this.caseIndex = caseIndex
        arg2 = first
        arg3 = second
        arg4 = third
    }

    /**
     * Leaves arg0 null. Fits case 13, which reads the pointer scope from arg1 and callbacks from
     * arg2 and arg3, and case 12, which reads host, callback, slot and config from arg1 to arg4.
     */
    constructor(first: Any?, callback: Function<*>?, third: Any?, fourth: Any?, continuation: Continuation<*>?, caseIndex: Int) {
        this.caseIndex = caseIndex
        arg1 = first
        arg2 = callback
        arg3 = third
        arg4 = fourth
    }

    /**
     * Always builds case 6. arg1 stays null because renderPreview reads only arg0 and arg2 to
     * arg4.
     */
    constructor(
        editor: ProjectEditorViewModel,
        loading: SettableState<*>,
        error: SettableState<*>,
        bitmap: SettableState<*>,
        continuation: Continuation<*>?
    ) {
        caseIndex = 6
        arg0 = editor
        arg2 = loading
        arg3 = error
        arg4 = bitmap
    }

    /**
     * For editor cases that need only the view model and one value: 8 (drag state), 9 (predicate)
     * and 11 (font names) all read arg3 and arg4.
     */
    constructor(editor: ProjectEditorViewModel, value: Any?, continuation: Continuation<*>?, caseIndex: Int) {
        this.caseIndex = caseIndex
        arg3 = editor
        arg4 = value
    }

    /**
     * Always builds case 10, with the bytes in arg4 and the name in arg0, where writeBytesChecked
     * reads them.
     */
    constructor(editor: ProjectEditorViewModel, bytes: ByteArray, name: String, continuation: Continuation<*>?) {
        caseIndex = 10
        arg3 = editor
        arg4 = bytes
        arg0 = name
    }

    /**
     * Each branch runs on the state captured at construction, so an instance can only serve the
     * case it was built for. The receiver is cast only where a branch needs a scope or collector.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (caseIndex) {
        0 -> loadFirmwareProviders()
        1 -> recomposeLoop(receiver as CoroutineScope)
        2 -> collectStream(receiver as FlowCollector<Any?>)
        3 -> collectFlow()
        4 -> bringSelectionIntoView()
        5 -> deleteProject()
        6 -> renderPreview()
        7 -> runEditorTextTask()
        8 -> moveInEditor()
        9 -> checkInEditor()
        10 -> writeBytesChecked()
        11 -> markFontsDirty()
        12 -> runInputSession(receiver as CoroutineScope)
        13 -> runStatePipeline(receiver as CoroutineScope)
        14 -> dispatchWheelScroll(receiver as ScrollDispatchScope)
        15 -> collectBleEvents()
        else -> animationLoop()
    }

    // case 0: loads firmware providers and updates the list state
    private suspend fun loadFirmwareProviders(): Any? {
        // arg0 is the message shown when neither the server response nor the exception supplies
        // one.
        val fallbackMessage = arg0 as String
        val loadState = arg1 as SettableState<Any?>
        val providersState = arg2 as SettableState<List<BatchActivationProviderOption>>
        val selectedProviderId = arg3 as SettableState<String>
        val selectedFirmwareId = arg4 as SettableState<String>
        // Loading is published before the request so the UI can show progress while the body is
        // fetched on the IO dispatcher.
        loadState.value = ProvidersLoading
        try {
            val body = withContext(AppDispatchers.io, ProviderListRequest(2, 0, null))
            val json = JsonParsing.parseObject(body as String)
            // A missing type field fails this check just like any other non-success value. The
            // server's own message is preferred over the fallback.
            if ((json.stringOrNull("type") ?: "") != "success") {
                loadState.value = ProvidersLoadFailed(json.stringOrNull("message") ?: fallbackMessage)
                return Unit
            }
            val providers = ArrayList<BatchActivationProviderOption>()
            val providerArray = json.arrayOrNull("providers")
            if (providerArray != null) {
                // Missing providers or firmwares arrays yield empty lists rather than a failure.
                // Missing ids and names become empty strings, and missing points become 0.
                for (index in 0 until providerArray.size()) {
                    val provider = providerArray.objectAt(index)
                    val firmwareArray = provider.arrayOrNull("firmwares")
                    val firmwares = ArrayList<BatchActivationFirmwareOption>()
                    if (firmwareArray != null) {
                        for (firmwareIndex in 0 until firmwareArray.size()) {
                            val firmware = firmwareArray.objectAt(firmwareIndex)
                            firmwares.add(
                                BatchActivationFirmwareOption(
                                    firmware.stringOrNull("id") ?: "",
                                    firmware.intOr(0, "points")
                                )
                            )
                        }
                    }
                    providers.add(
                        BatchActivationProviderOption(
                            provider.stringOrNull("id") ?: "",
                            provider.stringOrNull("name") ?: "",
                            firmwares
                        )
                    )
                }
            }
            providersState.value = providers
            // Only a non-empty selection is checked. When the saved provider id is absent from the
            // new list, the firmware id is reset too, so it cannot outlive its provider.
            if (selectedProviderId.value.length > 0) {
                // a selection that is no longer offered is cleared
                if (providers.none { it.id == selectedProviderId.value }) {
                    selectedProviderId.value = ""
                    selectedFirmwareId.value = ""
                }
            }
            loadState.value = ProvidersLoaded
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            loadState.value = ProvidersLoadFailed(e.message ?: fallbackMessage)
        }
        return Unit
    }

    // case 1: registers the runner, runs the recompose block and unregisters afterwards
    private suspend fun recomposeLoop(scope: CoroutineScope): Any? {
        // The calling scope's job identifies this runner. The finally block clears runnerJob only
        // while it still holds this job.
        val job = scope.coroutineContext.job
        val recomposer = arg2 as RecomposeRunner
        // The close check, the state check and the claim of runnerJob all happen under one lock
        // hold, so two callers cannot both pass the already-running check.
        synchronized(recomposer.lock) {
            val closeCause = recomposer.closeCause
            if (closeCause != null) {
                throw closeCause
            }
            // Runner states compare by order, so any state at or below ShuttingDown is rejected.
            if ((recomposer.state.value as RunnerState) <= RunnerState.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.runnerJob != null) {
                throw IllegalStateException("Recomposer already running")
            }
            recomposer.runnerJob = job
            if (recomposer.pendingContinuation() != null) {
                RuntimeErrors.reportIllegalState("called outside of runRecomposeAndApplyChanges")
            }
        }
        // The observer is appended to the global apply observers by replacing the collection under
        // the snapshot lock. observerHandle is disposed in the finally block.
        val observer = RecomposerObserverLambda(18, recomposer)
        SnapshotGlobals.advance(SnapshotGlobals.emptyAction)
        synchronized(SnapshotGlobals.lock) {
            SnapshotGlobals.applyObservers = (SnapshotGlobals.applyObservers as Collection<Any?>) + observer
        }
        val observerHandle = ObserverHandle(observer)
        val info = recomposer.info
        // appends the runner info to the shared ordered set, retrying until the swap succeeds
        while (true) {
            // LinkedSet keeps its first and last elements plus a map from each element to its
            // previous and next links, with ChainEnd meaning no neighbour. For example, adding
            // info to [a] relinks a to (a's previous, info), adds info as (a, ChainEnd), and makes
            // info the new last element.
            val current = RecomposeRunner.running.value as LinkedSet
            var updated = current
            val links = updated.links
            if (!links.containsKey(info)) {
                if (updated.isEmpty()) {
                    updated = LinkedSet(info, info, links.plusEntry(info, SetLinks(ChainEnd, ChainEnd)))
                } else {
                    val last = updated.last
                    val lastLinks = links.get(last)!! as SetLinks
                    updated = LinkedSet(
                        updated.first,
                        info,
                        links.plusEntry(last, SetLinks(lastLinks.previous, info)).plusEntry(info, SetLinks(last, ChainEnd))
                    )
                }
            }
            // If info was already present, updated is the same object and no swap is needed. A
            // failed compareAndSet means another thread changed the set, so the loop rebuilds from
            // the fresh value.
            if (current === updated || RecomposeRunner.running.compareAndSet(current, updated)) {
                break
            }
        }
        try {
            // The known compositions are copied under the runner lock. Every scope entry in each
            // one is then invalidated before the block runs.
            val compositions = synchronized(recomposer.lock) {
                recomposer.knownCompositions()
            }
            for (index in 0 until compositions.size) {
                for (entry in (compositions[index] as TrackedComposition).scopeSet.items) {
                    (entry as? RecomposeEntry)?.invalidate()
                }
            }
            // Suspends until the recompose block, run with the frame clock from arg4, completes or
            // is cancelled.
            coroutineScope(RecomposeScopeLambda(arg3 as RecomposeBlock, arg4 as FrameClock, null, 4))
        } finally {
            // Cleanup runs even on cancellation and undoes the setup in reverse: first the
            // observer, then the runnerJob claim, then the running-set entry.
            observerHandle.dispose()
            synchronized(recomposer.lock) {
                // The claim is cleared only when it still belongs to this job, so a runner that
                // claimed it later is not detached.
                if (recomposer.runnerJob === job) {
                    recomposer.runnerJob = null
                }
                if (recomposer.pendingContinuation() != null) {
                    RuntimeErrors.reportIllegalState("called outside of runRecomposeAndApplyChanges")
                }
            }
            RunnerInfo.removeRunning(recomposer.info)
        }
        return Unit
    }

    // case 2: emits the block's value and re-emits whenever a read state changes
    private suspend fun collectStream(collector: FlowCollector<Any?>): Any? {
        // Each read of the block goes through the tracker together with the channel, and the loop
        // waits on that channel before reading again. The channel buffers at most one element.
        val block = arg4 as () -> Any?
        val tracker = ReadTracker(9, false)
        tracker.manager = StateReadObserver()
        val channel = Channel<Any?>(1)
        try {
            var lastValue = tracker.readWith(channel, block)
            collector.emit(lastValue)
            while (true) {
                channel.receive()
                val newValue = tracker.readWith(channel, block)
                // A value equal to the last emitted one is skipped, so the collector sees only
                // distinct successive values. For example, reads of 3, 3, 4 emit 3 and then 4.
                if (newValue != lastValue) {
                    collector.emit(newValue)
                    lastValue = newValue
                }
            }
        } finally {
            (tracker.manager as ObserverManager?)?.unregister(channel)
            // The loop above only ends through cancellation or an exception. After that, the
            // channel is unregistered and the manager is disposed and cleared.
            val manager = tracker.manager as ObserverManager?
            if (manager == null) {
                RuntimeChecks.failIllegalState("Called dispose on a manager that has been disposed of")
            }
            manager!!.dispose()
            tracker.manager = null
        }
    }

    // case 3: collects text changes and ends the input session afterwards
    private suspend fun collectFlow(): Any? {
        // Every change of the text value state in arg1 is forwarded to a collector built over the
        // input service, callbacks and IME settings. The session is ended in the finally block, so
        // it also ends when collection is cancelled.
        val textState = arg0 as TextInputState
        try {
            StateFlows.changesOf(TextValueSource(arg1 as SettableState<*>, 0))
                .collect(FlowEventCollector(textState, arg2 as InputService, arg3 as InputCallbacks, arg4 as ImeSettings, 1))
        } finally {
            TextInputSessions.endSession(textState)
        }
        return Unit
    }

    // case 4: brings the cursor rectangle of the selection into view
    private suspend fun bringSelectionIntoView(): Any? {
        val requester = arg0 as ViewRequester
        val value = arg1 as TextValue
        val delegate = (arg2 as TextInputState).delegate
        val layout = (arg3 as TextLayoutHolder).layout
        val offsetMap = arg4 as OffsetMap
        // Uses the larger end of the selection, mapped into offsets of the transformed text.
        val offset = offsetMap.toTransformed(TextRanges.maxIndex(value.selection))
        // Inside the text, the rectangle is the cursor at that offset. At the end of the text, it
        // is the previous character's cursor. For empty text at offset 0, it is a rectangle 1 wide
        // whose bottom is the low 32 bits of the packed default size, taken as an integer.
        // Example: with text length 5 and offset 5, cursorRect(4) is used.
        val rect = if (offset < layout.input.text.content.length) {
            layout.cursorRect(offset)
        } else if (offset != 0) {
            layout.cursorRect(offset - 1)
        } else {
            val size = TextMeasure.defaultSize(delegate.style, delegate.density, delegate.fontResolver)
            Bounds(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
        }
        requester.bringIntoView(rect)
        return Unit
    }

    // case 5: deletes a project
    private suspend fun deleteProject(): Any? {
        val projectId = arg0 as String
        val viewModel = arg3 as TemplateProjectsViewModel
        // deletingId is set first so the UI can mark the project as busy while the request runs on
        // the IO dispatcher.
        viewModel.uiState.value = (viewModel.uiState.value as TemplateMyProjectsUiState).copy(deletingId = projectId)
        val token = arg4 as String
        val result = runCatching {
            withContext(AppDispatchers.io, ProjectTokenSuspendLambda(token, projectId, null, 0))
            Unit
        }
        // Both branches re-read uiState after the request, so other changes made to it meanwhile
        // are kept. On success, only the project with this id is removed and a fixed message is
        // shown. On failure, the list is kept and the error message, or a fixed fallback, is
        // shown. deletingId is cleared in both cases.
        if (result.isSuccess) {
            val current = viewModel.uiState.value as TemplateMyProjectsUiState
            val remaining = (viewModel.uiState.value as TemplateMyProjectsUiState).projects
                .filter { (it as TemplateCommunityMyItem).id != projectId }
            viewModel.uiState.value = current.copy(projects = remaining, deletingId = null, message = "已删除")
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            viewModel.uiState.value = (viewModel.uiState.value as TemplateMyProjectsUiState)
                .copy(deletingId = null, message = error.message ?: "删除失败")
        }
        return Unit
    }

    // case 6: renders the preview and updates editor state
    private suspend fun renderPreview(): Any? {
        val bitmapState = arg4 as SettableState<TemplateEditorExportedBitmap?>
        val errorState = arg3 as SettableState<String?>
        val loadingState = arg2 as SettableState<Boolean>
        // Loading is set and any old error is cleared before rendering. A null bitmap from the IO
        // task counts as failure and gets a fixed message, and loading is reset afterwards.
        loadingState.value = true
        errorState.value = null
        val bitmap = withContext(AppDispatchers.io, PreviewRenderTask(arg0 as ProjectEditorViewModel, null, 1))
        bitmapState.value = bitmap as TemplateEditorExportedBitmap?
        if (bitmapState.value == null) {
            errorState.value = "无法生成浏览图"
        }
        loadingState.value = false
        return Unit
    }

    // case 7: runs the editor task off the main thread and refreshes on a non-blank result
    private suspend fun runEditorTextTask(): Any? {
        val editor = arg3 as ProjectEditorViewModel
        // A failure, including a result that fails the cast to String, gives the default empty
        // string. So refreshState runs only when the task returns non-blank text.
        val result = runCatching {
            withContext(AppDispatchers.io, EditorSaveTask(editor, arg0 as String, arg4 as String, null)) as String
        }
        if (!result.getOrDefault("").isBlank()) {
            editor.refreshState()
        }
        return Unit
    }

    // case 8: moves the element inside the editor mutex
    private suspend fun moveInEditor(): Any? {
        val editor = arg3 as ProjectEditorViewModel
        val request = arg4 as TemplateEditorElementDragState
        // The released flag and the handle are checked under the same lock as the native call. A
        // zero handle or a released editor yields false without calling the library; otherwise the
        // result is what moveChild returns.
        return editor.mutex.withLock {
            var moved = false
            if (!editor.isReleased) {
                val handle = editor.handle
                if (handle != 0L && LibEditor.INSTANCE.moveChild(handle, request.childId, request.parentId, request.index)) {
                    moved = true
                }
            }
            moved
        }
    }

    // case 9: checks a predicate inside the editor mutex
    private suspend fun checkInEditor(): Any? {
        val editor = arg3 as ProjectEditorViewModel
        val predicate = arg4 as () -> Any?
        return editor.mutex.withLock {
            // Short-circuits so the predicate runs only when the editor is not released and has a
            // non-zero handle. The predicate must return a Boolean or the cast fails.
            !editor.isReleased && editor.handle != 0L && predicate() as Boolean
        }
    }

    // case 10: writes bytes off the main thread and refreshes on success
    private suspend fun writeBytesChecked(): Any? {
        val editor = arg3 as ProjectEditorViewModel
        val bytes = arg4 as ByteArray
        val name = arg0 as String
        // A failure, or a result that fails the cast to Boolean, counts as false. So refreshState
        // runs only when the IO task reports true.
        val result = runCatching {
            withContext(AppDispatchers.io, EditorSaveTask(editor, bytes, name, null)) as Boolean
        }
        if (result.getOrDefault(false)) {
            editor.refreshState()
        }
        return Unit
    }

    // case 11: marks the given fonts dirty inside the editor mutex
    private suspend fun markFontsDirty(): Any? {
        val editor = arg3 as ProjectEditorViewModel
        val fontNames = arg4 as List<String>
        editor.mutex.withLock {
            // Every font is marked during one hold of the lock. An empty list or a released editor
            // does nothing.
            if (!editor.isReleased && editor.handle != 0L) {
                for (fontName in fontNames) {
                    LibEditor.INSTANCE.markFontDirty(editor.handle, fontName)
                }
            }
        }
        return Unit
    }

    // case 12: runs an input session and clears the slot when it ends
    private suspend fun runInputSession(scope: CoroutineScope): Any? {
        val slot = arg3 as SessionSlot
        val host = arg1 as PlatformTextHost
        val view = host.view
        val controller = InputController(view)
        val session = InputSession(host.view, SessionRequest(arg4 as SessionConfig), controller)
        // Cursor updates are launched as a child of the receiver scope only when the feature flag
        // is on, so they are cancelled together with that scope.
        if (InputFeatures.cursorUpdatesEnabled) {
            scope.launch(block = CursorUpdateLambda(slot, controller, null, 21))
        }
        (arg2 as ((InputSession) -> Unit)?)?.invoke(session)
        // The slot holds the session only while startSession runs. The finally block clears it
        // even when startSession throws or is cancelled.
        slot.current = session
        try {
            host.startSession(session)
        } finally {
            slot.current = null
        }
    }

    // case 13: runs the gesture loop on the pointer input
    // Foundation 1.11.1's TapGestureDetectorKt$detectTapAndPress$2 (javap; made by the first commit's
    // CoroutinePointerHandler): awaitEachGesture over the pointer scope (arg1) with the press / tap loop
    // over onPress (arg2), onTap (arg3) and a PressGestureScopeImpl (arg4). That loop, `$2$1`, reads the
    // file's private NoPressGesture and launchAwaitingReset, so it runs here as the Kotlin-internal
    // detectTapAndPress(onPress, onTap), which builds the same loop over its own PressGestureScopeImpl.
    private suspend fun runStatePipeline(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope): Any? {
        (arg1 as PointerInputScope).detectTapAndPress(
            arg2 as suspend PressGestureScope.(Offset) -> Unit,
            arg3 as (Offset) -> Unit
        )
        return Unit
    }

    // case 14: scrolls by pending wheel events until an event marks the end
    private suspend fun dispatchWheelScroll(scrollScope: ScrollDispatchScope): Any? {
        val logic = arg3 as ScrollLogic
        val pending = arg4 as Ref.ObjectRef<WheelEvent>
        val node = arg2 as WheelScrollNode
        // The first pending event is scrolled before waiting for more. Its offset becomes a delta
        // through the captured logic and is reversed there, then the node's logic turns it back
        // into an offset for scrollBy. The consumed part is reported back through
        // dispatchConsumed.
        val amount = logic.reverseDelta(logic.offsetToDelta(pending.element.offset))
        val nodeLogic = node.scrollLogic
        nodeLogic.dispatchConsumed(
            nodeLogic.offsetToDelta(scrollScope.scrollBy(1, nodeLogic.reverseOffset(nodeLogic.deltaToOffset(amount))))
        )
        // A final event ends the work right after its own scroll, so no further event is awaited.
        if (pending.element.isFinal) {
            return Unit
        }
        while (true) {
            // Suspends until the node's event channel yields the next event, which replaces the
            // pending one.
            pending.element = coroutineScope(ReceiveWheelEventLambda(node.events, null)) as WheelEvent
            val event = pending.element
            val velocity = node.velocity
            val time = event.timeMillis
            val offset = event.offset
            // the packed offset holds x in the high and y in the low 32 bits
            (velocity.xTracker as AxisVelocityTracker).addSample(Float.fromBits((offset shr 32).toInt()), time)
            (velocity.yTracker as AxisVelocityTracker).addSample(Float.fromBits((offset and 0xffffffffL).toInt()), time)
            // An event that is already queued is taken without waiting. It is fed to the velocity
            // trackers and merged into the pending event, so the two produce a single scroll.
            // tryReceive returns null when nothing is queued, which leaves the pending event
            // unchanged.
            val next = WheelScrollNode.tryReceive(node.events)
            if (next != null) {
                val nextVelocity = node.velocity
                val nextTime = next.timeMillis
                val nextOffset = next.offset
                (nextVelocity.xTracker as AxisVelocityTracker).addSample(Float.fromBits((nextOffset shr 32).toInt()), nextTime)
                (nextVelocity.yTracker as AxisVelocityTracker).addSample(Float.fromBits((nextOffset and 0xffffffffL).toInt()), nextTime)
                pending.element = pending.element.mergedWith(next)
            }
            // node.scrollLogic is read again on every pass, so a logic replaced on the node
            // applies to the next scroll. The delta itself still comes from the logic captured in
            // arg3.
            val nextAmount = logic.reverseDelta(logic.offsetToDelta(pending.element.offset))
            val currentLogic = node.scrollLogic
            currentLogic.dispatchConsumed(
                currentLogic.offsetToDelta(scrollScope.scrollBy(1, currentLogic.reverseOffset(currentLogic.deltaToOffset(nextAmount))))
            )
            if (pending.element.isFinal) {
                return Unit
            }
        }
    }

    // case 15: collects the session's BLE events
    private suspend fun collectBleEvents(): Any? {
        (arg1 as CommandSessionBase).events!!.collect(
            FlowEventCollector(arg2 as BleManagerFacade, arg0 as String, arg3 as TaskHandle, arg4 as String, 3)
        )
    }

    // default: animates to the end, then advances the index and rotates by 90 degrees
    private suspend fun animationLoop(): Any? {
        val animator = arg0 as FloatAnimator
        // Runs one animation from the current value to 1. Any end reason other than Finished
        // leaves the index and rotation unchanged.
        val result = animator.animateTo(1.0f, arg1 as AnimationSettings)
        if ((result as AnimationOutcome).endReason == AnimationEnd.Finished) {
            val index = arg3 as IntState
            // The index wraps around the list size, which must be non-zero. For example, with 4
            // items index 3 becomes 0.
            index.setInt((index.getInt() + 1) % (arg2 as List<*>).size)
            // Snapping back to 0 lets the next run animate from 0 to 1 again.
            animator.snapTo(0.0f)
            val rotation = arg4 as FloatState
            // Rotation steps by a quarter turn modulo 360, so 270 becomes 0.
            rotation.setFloat((rotation.getFloat() + 90.0f) % 360.0f)
        }
        return Unit
    }
}
