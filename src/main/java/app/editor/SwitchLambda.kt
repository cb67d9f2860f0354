// okhttp's Http2Connection listener / connectionName are internal to okhttp; foundation's
// magnifier-center helpers and TextFieldSelectionManager members are internal or private.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.IntSize
import app.ble.coroutine.AdvancedSetupState
import app.ble.coroutine.ExecutionState
import app.ble.coroutine.OtaChannel
import app.ble.coroutine.OtaManager
import app.ble.coroutine.SemaphoreUploadTask
import app.ble.coroutine.SetupViewModel
import app.ble.coroutine.TaskState
import app.ble.coroutine.TaskStatus
import app.events.CommandSessionBase
import app.ota.SuotaManager
import app.update.ConnectionType
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.update.AppContainer
import app.update.SelectPhase
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import prompts.PromptChoice
import prompts.PromptState
import qbsg.top.ble.BleManagerFacade
import qbsg.top.ble.data.BleDeviceInfo
import qbsg.top.ble.data.BleSessionFacade

/**
 * One Action that dispatches on opId. Each branch casts captured1 and captured2 to the types it
 * expects, so a mismatched pair throws ClassCastException. Branches return Unit unless they
 * produce an offset, flag, trace or style.
 */
class SwitchLambda(
    val opId: Int,
    val captured1: Any?,
    val captured2: Any?
) : () -> Any? {
    /**
     * Builds opId 11, which launches the action in the scope.
     */
    constructor(scope: CoroutineScope, action: Function1<Any?, Unit>) : this(11, scope, action)
    /**
     * Builds opId 14 with onCancel stored first and the sheet state second, the order that branch
     * reads them in.
     */
    constructor(sheetState: Any?, onCancel: Function1<Any?, Unit>) : this(14, onCancel, sheetState)

    override fun invoke(): Any? {
        val u = Unit
        when (opId) {
            0 -> {
                val lambda = captured1 as Function1<Any?, Unit>
                val wrapper = captured2 as TemplateEditorImageScaleModeOption
                lambda.invoke(wrapper.value)
                return u
            }
            1 -> {
                val lambda = captured1 as Function1<Any?, Unit>
                // GUESS: the alignment choice (the one option type with a value that no other
                // merged lambda holds).
                val wrapper = captured2 as TemplateEditorAlignmentOption
                lambda.invoke(wrapper.value)
                return u
            }
            2 -> {
                val lambda = captured1 as Function1<Any?, Unit>
                val wrapper = captured2 as TemplateEditorImageDitheringOption
                lambda.invoke(wrapper.value)
                return u
            }
            3 -> {
                val lambda = captured1 as ProjectEditorViewModel
                val id = captured2 as TemplateEditorElementItem
                // This sends a fixed JSON options string to the element, asking to restore its
                // aspect ratio.
                lambda.patchElement(id.path, "{\"restore_aspect_ratio\":true}")
                return u
            }
            4 -> {
                val lambda = captured1 as Function1<Any?, Unit>
                // GUESS: a user font row (the font menu's callbacks take the whole summary).
                val info = captured2 as TemplateEditorUserFontSummary
                lambda.invoke(info)
                return u
            }
            5 -> {
                val connection = captured1 as Http2Connection
                val stream = captured2 as Http2Stream
                // okhttp ReaderRunnable.headers' queued task: the listener gets the new stream; a
                // listener IOException is logged and closes the stream with PROTOCOL_ERROR.
                try {
                    connection.listener.onStream(stream)
                } catch (e: java.io.IOException) {
                    okhttp3.internal.platform.Platform.get().log("Http2Connection.Listener failure for " + connection.connectionName, okhttp3.internal.platform.Platform.INFO, e)
                    try {
                        stream.close(okhttp3.internal.http2.ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: java.io.IOException) {
                    }
                }
                return u
            }
            6 -> {
                val connection = captured1 as Http2Connection
                val ref = captured2 as kotlin.jvm.internal.Ref.ObjectRef<*>
                // okhttp ReaderRunnable.applyAndAckSettings' queued task: the listener gets the
                // merged settings.
                connection.listener.onSettings(connection, ref.element as okhttp3.internal.http2.Settings)
                return u
            }
            7 -> {
                // Not written: BackgroundNode's private tmpOutline (foundation 1.11.1).
                throw IllegalStateException("SwitchLambda kind 7 is not written")
                val node = captured1 as androidx.compose.foundation.BackgroundNode
                val scope = captured2 as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                // The outline is rebuilt from the current draw size and layout direction.
                node.tmpOutline = node.shape.createOutline(scope.size, scope.layoutDirection, scope)
                return u
            }
            8 -> {
                val scope = captured1 as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val pointerNode = captured2 as androidx.compose.foundation.FocusableNode
                // foundation FocusableNode.retrievePinnableContainer's observeReads block.
                scope.element = pointerNode.currentValueOf(androidx.compose.ui.layout.LocalPinnableContainer)
                return u
            }
            9 -> {
                val pContainer = captured1 as app.ui4.WebViewState
                val achievements = captured2 as androidx.compose.runtime.State<*>
                // preview.StateLambda kind 0 (app.ui4.PreviewContent): hands the token to the
                // callback the state holds now (ui4.LoginContent's rememberUpdatedState).
                pContainer.callback = app.ui4.PreviewContent(achievements as androidx.compose.runtime.MutableState<Any?>, 0) as (String) -> Unit
                return u
            }
            10 -> {
                // foundation SelectionContainer's magnifier center (SelectionManager.kt
                // calculateSelectionMagnifierCenterAndroid inlined; its private getMagnifierCenter
                // has no bridge kotlinc links to, so a dragged handle takes the Kotlin-internal
                // calculateSelectionMagnifierCenterAndroid itself, which reads the same selection and handle).
                val manager = captured1 as SelectionManager
                val scope = captured2 as MutableState<*>
                val global = (scope.value as IntSize).packedValue
                // With no selection, or no handle being dragged, the result is the unspecified
                // offset.
                val bounds = manager.selection
                // Packed bits of an unspecified offset
                var result = 9205357640488583168L
                if (bounds != null) {
                    val mode = manager.draggingHandle
                    result = when (mode) {
                        null -> 9205357640488583168L
                        Handle.SelectionStart -> calculateSelectionMagnifierCenterAndroid(manager, IntSize(global)).packedValue
                        Handle.SelectionEnd -> calculateSelectionMagnifierCenterAndroid(manager, IntSize(global)).packedValue
                        // Only start and end handles exist in this container, so a Cursor drag
                        // throws.
                        Handle.Cursor -> throw IllegalStateException("SelectionContainer does not support cursor")
                    }
                }
                return Offset(result)
            }
            12 -> {
                // foundation CoreTextField's magnifier center (TextFieldSelectionManager.kt
                // calculateSelectionMagnifierCenterAndroid inlined).
                val container = captured1 as TextFieldSelectionManager
                val scope = captured2 as MutableState<*>
                val global = (scope.value as IntSize).packedValue
                val registered = container.currentDragPosition
                if (registered != null) {
                    val dragBits = registered.packedValue
                    val textLayout = container.transformedText
                    if (textLayout != null && textLayout.text.length != 0) {
                        val mode = container.draggingHandle
                        val index = when (mode) {
                            null -> null
                            // The selection's start for a Cursor or SelectionStart drag, its end
                            // for a SelectionEnd drag.
                            Handle.Cursor, Handle.SelectionStart -> container.value.selection.start
                            Handle.SelectionEnd -> container.value.selection.end
                        }
                        if (index != null) {
                            val originalIndex = index.toInt()
                            val fieldState = container.state
                            if (fieldState != null) {
                                val layoutCoordinatesValue = fieldState.layoutResult
                                if (layoutCoordinatesValue != null) {
                                    val currentState = container.state
                                    if (currentState != null) {
                                        val selectable = currentState.textDelegate.text
                                        if (selectable != null) {
                                            // The index is mapped into transformed text and
                                            // clamped to 0..length so lineForOffset always gets a
                                            // valid offset.
                                            val nearestIndex = container.offsetMapping.originalToTransformed(originalIndex)
                                            val nearestOffset = nearestIndex.coerceIn(0, selectable.text.length)
                                            // The high 32 bits of the translated drag position
                                            // hold x as raw float bits; y is not used here.
                                            val offsetX = Float.fromBits(
                                                (layoutCoordinatesValue.translateDecorationToInnerCoordinates(Offset(dragBits)).packedValue shr 32).toInt()
                                            )
                                            val layoutResult = layoutCoordinatesValue.value
                                            val paragraphs = layoutResult
                                            val affinity = paragraphs.getLineForOffset(nearestOffset)
                                            val left = layoutResult.getLineLeft(affinity)
                                            val right = layoutResult.getLineRight(affinity)
                                            // min and max order the bounds because coerceIn throws
                                            // when its minimum exceeds its maximum.
                                            val clamped = offsetX.coerceIn(min(left, right), max(left, right))
                                            // Only snap to the line while the drag stays within half the magnifier width
                                            if (global == 0L ||
                                                !(abs(offsetX - clamped) > (global shr 32).toInt() / 2)
                                            ) {
                                                val top = paragraphs.getLineTop(affinity)
                                                // The anchor is the vertical middle of the line. For
                                                // example, top 20 and bottom 44 give (44 - 20) / 2 +
                                                // 20 = 32.
                                                val anchorY = (paragraphs.getLineBottom(affinity) - top) / 2 + top
                                                // x goes in the high 32 bits and y in the low 32.
                                                // Masking y stops its sign bits from overwriting x.
                                                return Offset(
                                                    (clamped.toRawBits().toLong() shl 32) or
                                                        (anchorY.toRawBits().toLong() and 0xffffffffL)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when there is no drag position, empty text, no handle, no layout or
                // text, or the drag is too far from the line.
                return Offset(9205357640488583168L)
            }
            11 -> {
                val scope = captured1 as CoroutineScope
                val action = captured2 as Function1<Any?, Unit>
                // UNDISPATCHED runs the block on the calling thread up to its first suspension.
                // common.UndispatchedLaunchLambda (a merged suspend lambda no file holds) is written
                // here: its body runs the captured suspend action (GUESS: what it passes the action).
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    (action as Any as suspend () -> Any?).invoke()
                }
                return u
            }
            13 -> {
                val lambda = captured1 as Function2<Any?, Any?, Unit>
                val pair = captured2 as PromptChoice
                lambda.invoke(pair.label, pair.value)
                return u
            }
            14 -> {
                val sheetState = captured2 as PromptState
                val onCancel = captured1 as Function1<Any?, Unit>
                // The dismiss callback runs first, then onCancel receives false.
                sheetState.onDismiss.invoke()
                onCancel.invoke(false)
                return u
            }
            15 -> {
                // The log panel's copy action (LogPanel's 复制日志): PromptLines is the panel's LogController.
                val lambda = captured1 as Function1<Any?, Unit>
                val prompt = captured2 as app.ui7.LogController
                // The prompt lines are passed on as one string joined with newlines.
                lambda.invoke(prompt.logBuffer.joinToString("\n"))
                return u
            }
            19 -> {
                val isAuthorized = captured1 as State<*>
                val showDialog = captured2 as MutableState<Any?>
                // Scanning starts only when authorized. Otherwise the dialog flag is raised.
                if (isAuthorized.value as Boolean) {
                    AppContainer.instance.deviceController.startScan()
                } else {
                    showDialog.value = true
                }
                return u
            }
            20 -> {
                // material3 ModalBottomSheet's collapse semantics action.
                val halfSheetScrollState = captured1 as SheetState
                val scope = captured2 as CoroutineScope
                val dragSheetState =
                    halfSheetScrollState.confirmValueChange.invoke(SheetValue.PartiallyExpanded) as Boolean
                // Partial expansion is launched only if confirmValueChange accepts that position.
                if (dragSheetState) {
                    // sheets.SheetLaunchLambda kind 5 (no file holds it) is written here: it
                    // partially expands the sheet.
                    scope.launch {
                        halfSheetScrollState.partialExpand()
                    }
                }
                // The result is true whether or not the move was accepted.
                return true
            }
            21 -> {
                // material3 NavigationBarItem's indicator-ripple offset: it reads the internal
                // tokens.NavigationBarVerticalItemTokens.ActiveIndicatorWidth (IconMetrics.size) and
                // NavigationBarKt's private IndicatorVerticalOffset (SheetMetrics.handleTop); no
                // caller in the program constructs it.
                throw IllegalStateException("SwitchLambda kind 21 is not written")
            }
            22 -> {
                // Library code: material3 SnackbarHost's FadeInFadeOutWithScale item lambda (javap:
                // FadeInFadeOutWithScale$lambda$2$0$0$0(SnackbarData, FadeInFadeOutState)): for a key other
                // than the state's current one it removes that key's items and invalidates the state's scope;
                // FadeInFadeOutState is package-private with private current / items / scope (javap), so no
                // caller can reach it; no caller in the program constructs this kind.
                throw IllegalStateException("SwitchLambda kind 22 is not written")
            }
            23 -> {
                // Library code: by its shape foundation's lazy-layout item-provider derived state,
                // rememberLazyGridItemProviderLambda$lambda$0$1 / rememberStaggeredGridItemProviderLambda$lambda$0$1
                // (javap: `LazyGridItemProviderImpl(state, intervalContent = latestContent.value,
                // NearestRangeKeyIndexMap(state.nearestRange, intervalContent))`, the staggered grid's alike;
                // StyleSource = the grid state, owner.rangeState = its scroll position's nearestRangeState,
                // StyleSpec = the interval content, RangeBinding = NearestRangeKeyIndexMap, ResolvedStyle = the
                // item provider). The item providers, NearestRangeKeyIndexMap and getNearestRange$foundation are
                // internal to foundation, and which of the two grids it is cannot be told (the program has both);
                // no caller in the program constructs this kind.
                throw IllegalStateException("SwitchLambda kind 23 is not written")
            }
            24 -> {
                val navController = captured1 as Function1<Any?, Unit>
                val spaceState = captured2 as app.stream.Repository
                val mSdk = spaceState.account
                val token = mSdk.getUserToken()
                // The account's login token is appended as a query parameter to the page address.
                navController.invoke("https://app.example/#/me?logintoken=" + token)
                return u
            }

            25 -> {
                // The advanced batch's setup (app.ble.coroutine.OtaManager): "expanded" is its one
                // user toggle, enabledFilter (GUESS).
                val scope = captured1 as OtaManager
                val isAuthorized = captured2 as State<*>
                // The new flag is the inverse of the value held in isAuthorized, not of the flow,
                // so both must agree for this to toggle.
                val newExpanded = !(isAuthorized.value as AdvancedSetupState).enabledFilter
                val settingsFlow = scope.mutableState
                do {
                    val oldSettings = settingsFlow.value
                } while (!settingsFlow.compareAndSet(oldSettings, oldSettings.copy(enabledFilter = newExpanded)))
                return u
            }

            26 -> {
                // The advanced batch's activation start (app.ble.coroutine.OtaManager): the codes
                // parsed from SetupViewModel's "MAC后六位 激活码" lines.
                val scope = captured1 as OtaManager
                val macMap = (captured2 as SetupViewModel).parsePairs()
                val b = scope
                val activateStatusFlow = b.mutableProgress
                val settingsFlow = b.mutableState
                val settings = settingsFlow.value as AdvancedSetupState
                val selectedMacs = settings.selectedAddresses
                val devices = settings.scannedDevices
                val targetMacs = selectedMacs.toList()
                // With nothing selected, no session is published and tokens stay unchanged.
                if (targetMacs.isEmpty()) {
                    return u
                }
                // Tokens are stored before the Bluetooth check, so they are replaced even when
                // every device then fails.
                b.results.clear()
                b.results.putAll(macMap)
                val bleEnabled = b.bleManager.isBluetoothEnabled().value as Boolean
                // With Bluetooth off, every selected MAC is reported FAILED at once and no job is
                // launched.
                if (!bleEnabled) {
                    val resultStatuses = ArrayList<TaskState>(targetMacs.size)
                    for (mac in targetMacs) {
                        val device = devices.firstOrNull { it.address == mac }
                        // A MAC missing from the device list uses the MAC itself as its display
                        // name.
                        val deviceName = device?.name
                        val msg = b.formatMessage("\u5931\u8d25")
                        val errorMsg = b.formatMessage("\u7cfb\u7edf\u84dd\u7259\u672a\u5f00\u542f")
                        val status = TaskState(
                            address = mac,
                            name = deviceName ?: mac,
                            status = TaskStatus.FAILED,
                            detail = msg,
                            errorMsg = errorMsg
                        )
                        resultStatuses.add(status)
                    }
                    val mode = OtaChannel.ACTIVATE
                    activateStatusFlow.value = ExecutionState(resultStatuses, mode)
                    return u
                }
                val currentStatuses = ArrayList<TaskState>(targetMacs.size)
                for (mac in targetMacs) {
                    val device = devices.firstOrNull { it.address == mac }
                    val deviceName = device?.name
                    val msg = b.formatMessage("\u6392\u961f\u4e2d...")
                    val ready = device != null && macMap[OtaManager.resultKey(mac)] != null
                    currentStatuses.add(
                        TaskState(
                            address = mac,
                            name = deviceName ?: mac,
                            status = if (ready) TaskStatus.RUNNING else TaskStatus.FAILED,
                            detail = if (ready) msg else b.formatMessage("\u5931\u8d25")
                        )
                    )
                }
                val mode = OtaChannel.ACTIVATE
                // Statuses for all targets are published before any job starts: RUNNING for those
                // that will run, FAILED for those that are unknown or have no token.
                activateStatusFlow.value = ExecutionState(currentStatuses, mode)
                val concurrencyLimit = (settingsFlow.value as AdvancedSetupState).maxConcurrent
                // The limit is read once for this run. A kotlinx Semaphore rejects fewer than one
                // permit with IllegalArgumentException.
                val semaphore = Semaphore(concurrencyLimit)

                for (mac in targetMacs) {
                    val device = devices.firstOrNull { it.address == mac }
                    if (device != null) {
                        // The token lookup uses the normalized MAC. Devices that are unknown or
                        // have no token are skipped and keep the FAILED status published above.
                        val targetId = macMap[OtaManager.resultKey(mac)] ?: continue

                        val deviceConfig = device
                        val coroutineScope = b.scope

                        // activation.ActivationTask = SemaphoreUploadTask: a permit, then the code
                        // and a screen refresh sent over the device's command link.
                        val task = SemaphoreUploadTask(semaphore, b, mac, deviceConfig, targetId)
                        val activationJob = coroutineScope.launch { task.run(this) }
                        // Jobs are recorded under the raw MAC, not the normalized one.
                        b.jobs.put(mac, activationJob)
                    }
                }
                return u
            }

            27 -> {
                // ota.OtaPermissionState = a State<Boolean> (GUESS: the permission flag, read
                // as kind 19 reads its own).
                val isAuthorized = captured1 as State<*>
                val methodRef = captured2 as () -> Any?
                // Without permission the action is silently not run.
                if (isAuthorized.value as Boolean) {
                    methodRef.invoke()
                }
                return u
            }

            28 -> {
                val callback = captured1 as Function1<Any?, Unit>
                val updateData = captured2 as BleDeviceInfo
                callback.invoke(updateData.address)
                return u
            }

            16 -> {
                // The library's body of this kind, in the first commit, cannot compile here (it runs helper
                // classes that no file holds: CompositionSource, SlotIndexing, ObserverHolder,
                // GroupLocation, TraceCollector, CompositionTrace) and no caller in the program
                // constructs it. (Compose runtime: the slot-table scan that finds the group
                // holding a value and builds its composition stack trace.)
                throw IllegalStateException("SwitchLambda kind 16 is not written")
            }
            17 -> {
                // screens.ScreenChoice (no file) is only passed on, so it stays untyped.
                val switchableFs = captured1
                val anchorOffset = captured2 as MutableState<Any?>
                if (switchableFs != null) {
                    anchorOffset.value = switchableFs
                }
                return u
            }

            18 -> {
                // ota.OtaPermissionState as in kind 27; OtaManagerImpl = app.ota.SuotaManager
                // (channelId = deviceAddress, progressJob = otaJob, state = progressMutable).
                val dataStoreManager = captured1 as State<*>
                val manager = captured2 as BleManagerFacade?
                if (dataStoreManager.value as Boolean && manager != null) {
                    val otaManager = manager.getOtaManager()
                    if (otaManager != null) {
                        val otaManagerImpl = otaManager as SuotaManager
                        val channelName = otaManagerImpl.deviceAddress
                        val progressTimer = otaManagerImpl.otaJob
                        if (progressTimer != null) {
                            // Each field is cleared even when it was already absent, so repeating
                            // this call is harmless.
                            progressTimer.cancel()
                        }
                        otaManagerImpl.otaJob = null
                        if (channelName != null) {
                            otaManagerImpl.bleManager.closeOtaChannel(channelName)
                        }
                        otaManagerImpl.deviceAddress = null
                        otaManagerImpl.progressMutable.value = null
                    }
                }
                return u
            }

            else -> {
                // This branch handles every opId not matched above.
                val displayType = captured1 as ConnectionType?
                val device = captured2 as BleDeviceInfo
                if (displayType != null) {
                    val address = device.address
                    val controller = AppContainer.instance.deviceController
                    val managersFlow = controller._epdSessions
                    // The map is edited as a copy and assigned back below, so the published map is
                    // replaced rather than changed in place.
                    val managers = (managersFlow.value as Map<String, CommandSessionBase>).toMutableMap()
                    val epdManager = managers.remove(address)
                    if (epdManager != null) {
                        // For this address the manager's scope is cancelled, the session is
                        // detached, and the collect and status jobs are cancelled. Then the map is
                        // published and the phase returns to SELECTING.
                        epdManager.scope.cancel()
                    }
                    val facade: BleSessionFacade? = controller.getSession(address)
                    if (facade != null) {
                        facade.setEpdManager(null)
                    }
                    val job = controller.epdSessionJobs.remove(address) as Job?
                    if (job != null) {
                        job.cancel()
                    }
                    val statusJob = controller.watchJobs.remove(address) as Job?
                    if (statusJob != null) {
                        statusJob.cancel()
                    }
                    managersFlow.value = managers
                    val bleManager: BleManagerFacade? = controller.facade
                    if (bleManager != null) {
                        bleManager.updateSelectPhase(address, SelectPhase.SELECTING)
                    }
                    controller.logger.invoke("EpdManager " + address + " \u5df2\u9500\u6bc1\uff08\u5207\u6362\u7c7b\u578b\uff09")
                }
                return u
            }
        }
    }
}
