/*
 * Runs one of twenty small coroutine bodies, with a CoroutineScope receiver, inside a single
 * SuspendLambda, chosen by caseIndex and fed by a captured value and an input value. A caller
 * reaches a body through invoke, which calls create to build a fresh instance with the same
 * caseIndex and values, then runs its invokeSuspend once with a successful Unit result. Most
 * bodies write Compose state or view-model flows directly and return Unit. Kind 6 returns file
 * bytes instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.ui

import app.ble.coroutine.ExecutionState
import app.clock.ClockDeviceModel
import app.clock.EpdViewModel
import app.core.AppHelpers
import app.editor.RefreshJsonResult
import app.editor.RefreshRequest
import app.events.CountdownConfig
import app.feed.TemplateMyProjectsViewModel
import app.fetch.MyImageEntry
import app.fetch.ImageHistoryViewModel
import app.firmware.FirmwareCatalogItemState
import app.firmware.FirmwareViewModel
import app.firmware2.ImageConfig
import app.firmware2.ScreenConfigs
import app.print.PrintViewModel
import app.print.UploadViewModel
import app.storage.StorageType
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import app.ui3.DropLockKey
import app.ui3.DropRect
import app.ui3.logDrag
import app.ui3.toDropTarget
import app.ui7.LogController
import app.ui9.DeviceScreenPhaseState
import app.coroutines.SuspendTask
import app.backdrop.AnimateBackdropTintJob
import app.backdrop.DragState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.pager.PagerState
import app.stream.Repository
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import template.TemplateProjectInfo

// Suspend block shared by several call sites; caseIndex selects which body runs.
class SuspendDispatchLambda(
    val caseIndex: Int,
    val captured: Any?,
    var input: Any?,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Leaves input null. Create uses this form for kinds 9, 14 and 15, then sets input to the
     * scope that invoke passes in.
     */
    constructor(captured: Any?, completion: Continuation<*>?, caseIndex: Int) : this(caseIndex, captured, null, completion)
    constructor(input: Any?, captured: Any?, completion: Continuation<*>?, caseIndex: Int) : this(caseIndex, captured, input, completion)
    /**
     * Always builds kind 4: captured is the selected-field state and input is the set of allowed
     * fields.
     */
    constructor(captured: MutableState<*>, input: Set<*>, completion: Continuation<*>?) : this(4, captured, input, completion)

    /**
     * Copies captured and input into a new instance and casts each to the type its kind expects,
     * so a value of the wrong type fails here with ClassCastException. The value argument is used
     * only by kinds 9, 14 and 15, which take it as their input scope. Any caseIndex above 18 or
     * below 0 becomes kind 19.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (caseIndex) {
        0 -> SuspendDispatchLambda(input as ExecutionState, captured as MutableState<*>, completion, 0)
        1 -> SuspendDispatchLambda(input as AppSession, captured as MutableState<*>, completion, 1)
        2 -> SuspendDispatchLambda(input as Function1<*, *>, captured as FirmwareCatalogItemState, completion, 2)
        3 -> SuspendDispatchLambda(input as ImageHistoryViewModel, captured as MutableState<*>, completion, 3)
        4 -> SuspendDispatchLambda(captured as MutableState<*>, input as Set<*>, completion)
        5 -> SuspendDispatchLambda(input as ImageHistoryViewModel, captured as MyImageEntry, completion, 5)
        6 -> SuspendDispatchLambda(input as TemplateMyProjectsViewModel, captured as TemplateProjectInfo, completion, 6)
        7 -> SuspendDispatchLambda(input as DropRect?, captured as MutableState<*>, completion, 7)
        8 -> SuspendDispatchLambda(input as RefreshRequest, captured as RefreshJsonResult, completion, 8)
        9 -> SuspendDispatchLambda(captured as CursorAnimationState, completion, 9).also { it.input = value }
        10 -> SuspendDispatchLambda(input as LogController, captured as String, completion, 10)
        11 -> SuspendDispatchLambda(input as Function1<*, *>, captured as PagerState, completion, 11)
        12 -> SuspendDispatchLambda(input as ClockDeviceModel?, captured as EpdViewModel, completion, 12)
        13 -> SuspendDispatchLambda(input as PrintViewModel?, captured as UploadViewModel, completion, 13)
        14 -> SuspendDispatchLambda(captured as DragState, completion, 14).also { it.input = value }
        15 -> SuspendDispatchLambda(captured, completion, 15).also { it.input = value }
        16 -> SuspendDispatchLambda(input as FirmwareViewModel, captured as Repository, completion, 16)
        17 -> SuspendDispatchLambda(input as DeviceScreenPhaseState, captured as UploadViewModel, completion, 17)
        18 -> SuspendDispatchLambda(input as DeviceScreenPhaseState, captured as EpdViewModel, completion, 18)
        else -> SuspendDispatchLambda(input as Function0<*>, captured as MutableState<*>, completion, 19)
    }

    /**
     * Kinds 6 and 9 pass their body's result back to the caller. All other kinds throw that result
     * away and report Unit.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = when (caseIndex) {
        6, 9 -> (create(scope, continuation) as SuspendDispatchLambda).invokeSuspend(Result.success(Unit))
        else -> {
            val v = create(scope, continuation) as SuspendDispatchLambda
            // Invoke never passes a failure, so getOrThrow in the body does not throw on this
            // path.
            v.invokeSuspend(Result.success(Unit))
            Unit
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed result before any body runs, so no state is touched when resumed with
        // an exception.
        result.getOrThrow()
        // The last branch also covers kind 19. It runs the Function0 only when the captured number
        // truncates to 0 through toInt, e.g. 0.7 gives 0 and runs it, while 1.2 gives 1 and skips
        // it.
        when (caseIndex) {
            // A null input leaves the state holding its previous value. The same holds for kind 1.
            0 -> { val session = input as ExecutionState?; if (session != null) (captured as MutableState<ExecutionState>).value = session }
            1 -> { val session = input as AppSession?; if (session != null) (captured as MutableState<AppSession>).value = session }
            2 -> (input as Function1<Any?, Any?>).invoke((captured as FirmwareCatalogItemState).imageUrl)
            3 -> {
                val latest = (captured as MutableState<ImageConfig>).value
                val selectedPreset = latest.selectedPreset
                val previewState = (input as ImageHistoryViewModel).previewState
                val current = previewState.value
                // The preview is written only when a preset is chosen and it differs from the
                // preview in preset or in the three-color flag. If both already match, no new
                // value is assigned.
                if (selectedPreset != null && (current.selectedPreset != selectedPreset || current.isThreeColor != latest.isThreeColor)) {
                    previewState.value = current.copy(selectedPreset = selectedPreset, isThreeColor = latest.isThreeColor)
                }
            }
            4 -> {
                val state = captured as MutableState<Set<String>>
                val validFields = input as Set<String>
                // Keeps only fields still present in validFields. For example, {"a","b"} against
                // allowed {"b","c"} gives {"b"}.
                val filtered = state.value.mapNotNullTo(mutableSetOf()) { field ->
                    field.takeIf { it in validFields }
                }
                // The set is compared by content, so the state gets a new value only when a field
                // was really dropped.
                if (filtered != state.value) {
                    state.value = filtered
                }
            }
            5 -> (input as ImageHistoryViewModel).addHistoryEntry(captured as MyImageEntry)
            // Reads template/<projectId>.zip from FILES storage. A null read throws, and the
            // exception leaves invoke to its caller.
            6 -> return AppHelpers.readBytes(StorageType.FILES, "template/${(captured as TemplateProjectInfo).projectId}.zip") ?: throw Exception("文件不存在")
            7 -> {
                val rect = input as DropRect?
                val state = captured as MutableState<DropLockKey?>
                // A null rect ends any drop lock: the old lock is logged, then cleared. A rect
                // that maps to no drop target clears it the same way, while a rect with a target
                // leaves the current lock as it is.
                if (rect == null) {
                    logDrag("hit none")
                    state.value?.let { logDrag("unlock element=${it.path} reason=leave-trigger-zone") }
                    state.value = null
                } else {
                    logDrag("hit element=${rect.path} area=${rect.kind.label} parent=${rect.parent} dataIndex=${rect.dataIdx} childCount=${rect.childCount} locked=${state.value?.path ?: "none"}")
                    if (rect.toDropTarget() == null) {
                        state.value?.let { logDrag("unlock element=${it.path} reason=leave-trigger-zone") }
                        state.value = null
                    }
                }
            }
            // Passes the written JSON to the request's callback, with null as the second argument.
            8 -> (input as RefreshRequest).afterCurrentJsonWritten.invoke((captured as RefreshJsonResult).json, null)
            9 -> {
                // Not written: CursorAnimationState's private animationJob (foundation 1.11.1).
                throw IllegalStateException("SuspendDispatchLambda kind 9 is not written")
                val holder = captured as CursorAnimationState
                val old = holder.animationJob.getAndSet(null)
                val next = (input as CoroutineScope).launch(block = SuspendTask(old, holder, null, 22) as suspend CoroutineScope.() -> Unit)
                return holder.animationJob.compareAndSet(null, next)
            }
            10 -> {
                val controller = input as LogController
                val logLines = controller.logBuffer
                val selectedIndex = controller.selectedIndex
                // Caps the buffer at 600 lines by dropping the oldest before adding. The selection
                // shifts down by one so it stays on the same line. For example, index 5 becomes 4,
                // while index 0, the removed line, becomes -1, which the code treats as no
                // selection.
                if (logLines.size >= 600) {
                    logLines.removeAt(0)
                    if (selectedIndex.intValue != -1) selectedIndex.intValue = selectedIndex.intValue - 1
                }
                logLines.add(captured as String)
            }
            // Reports the pager's current page to the callback.
            11 -> (input as Function1<Any?, Any?>).invoke((captured as PagerState).currentPage)
            12 -> {
                val model = input as ClockDeviceModel?
                val result = captured as EpdViewModel
                // A null model or a null value falls back to a default CountdownConfig. A non-null
                // value that is not a CountdownConfig throws on the cast instead.
                val config = model?.config?.value as CountdownConfig? ?: CountdownConfig()
                val send = model?.time?.value as CountdownConfig? ?: CountdownConfig()
                // The config value feeds the result and chart flows and the time value feeds the
                // send and layout flows. The four remaining flows are reset to null.
                result.resultFlow.value = config
                result.chartFlow.value = config
                result.sendFlow.value = send
                result.layoutFlow.value = send
                result.errorFlow.value = null
                result.selectedFlow.value = null
                result.savedFlow.value = null
                result.progressFlow.value = null
            }
            13 -> {
                val printer = input as PrintViewModel?
                val upload = captured as UploadViewModel
                // Same pattern as kind 12: a null printer or value gives a default
                // CountdownConfig. The config goes to the device and task lists, the preview to
                // progress and history, and the other four fields are cleared.
                val config = printer?.config?.value as CountdownConfig? ?: CountdownConfig()
                val task = printer?.preview?.value as CountdownConfig? ?: CountdownConfig()
                upload.deviceList.value = config
                upload.taskList.value = config
                upload.progressFlow.value = task
                upload.historyList.value = task
                upload.lastError.value = null
                upload.selectedEpd.value = null
                upload.imagePath.value = null
                upload.previewUrl.value = null
            }
            14 -> {
                val scope = input as CoroutineScope
                val state = captured as DragState
                // Starts three tint jobs, kinds 1 to 3, side by side in the given scope. The body
                // returns at once without waiting for them or keeping their Jobs.
                scope.launch(block = AnimateBackdropTintJob(state, null, 1))
                scope.launch(block = AnimateBackdropTintJob(state, null, 2))
                scope.launch(block = AnimateBackdropTintJob(state, null, 3))
            }
            15 -> {
                // Library code: material3's IndeterminateCircularWavyProgressNode.startIndeterminateAnimations
                // launch block (javap of 1.5.0-alpha13 `startIndeterminateAnimations$1`: three launches over
                // the node, then Unit, as this kind drops the last Job; material-ripple's RippleAnimation.fadeIn
                // block, the other served three-launch body, returns the third Job). The node is a
                // package-private class and its stages (PipelineTask 0-2 = `$1$1`-`$1$3`) animate its private
                // globalRotationAnimatable, additionalRotationAnimatable and progressSweepAnimatable; no
                // caller in the program constructs it.
                throw IllegalStateException("SuspendDispatchLambda kind 15 is not written")
            }
            // Hands the repository to the view model, which decides inside loadFirmwareIfAllowed
            // whether loading goes ahead.
            16 -> (input as FirmwareViewModel).loadFirmwareIfAllowed(captured as Repository)
            17 -> {
                val phaseState = input as DeviceScreenPhaseState
                val screenSize = phaseState.screenSize
                // Takes the value of the first darkScreenLabels entry whose key is a
                // case-sensitive prefix of the screen size. When several keys match, the map's
                // iteration order decides which one wins.
                val selectedPreset = screenSize?.let {
                    ScreenConfigs.darkScreenLabels.entries.firstOrNull { (key, _) -> it.startsWith(key, false) }?.value
                }
                // With no screen size or no matching key, the upload state keeps its current
                // preset.
                if (selectedPreset != null) {
                    val uploadState = (captured as UploadViewModel).uploadState
                    uploadState.value = uploadState.value.copy(selectedPreset = selectedPreset)
                }
            }
            18 -> {
                val phaseState = input as DeviceScreenPhaseState
                val screenSize = phaseState.screenSize
                // Same lookup as kind 17, but it uses lightScreenLabels and writes the EPD state
                // instead of the upload state.
                val selectedPreset = screenSize?.let {
                    ScreenConfigs.lightScreenLabels.entries.firstOrNull { (key, _) -> it.startsWith(key, false) }?.value
                }
                if (selectedPreset != null) {
                    val epdState = (captured as EpdViewModel).epdState
                    epdState.value = epdState.value.copy(selectedPreset = selectedPreset)
                }
            }
            else -> if ((captured as MutableState<Number>).value.toInt() == 0) (input as Function0<*>).invoke()
        }
        // Every kind except 6 ends here, so invoke and any resuming caller see Unit.
        return Unit
    }
}
