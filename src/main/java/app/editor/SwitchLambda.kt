// okhttp's Http2Connection listener / connectionName are internal to okhttp.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor

import activation.ActivationInputs
import activation.ActivationMode
import activation.ActivationSession
import activation.ActivationState
import activation.ActivationTask
import activation.ActivationUiState
import activation.ActivationViewModel
import activation.ActivationViewModelImpl
import activation.DeviceActivationStatus
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import bounds.ValueRange
import common.RangeBinding
import common.UndispatchedLaunchLambda
import app.update.AppContainer
import app.update.SelectPhase
import devices.DeviceItem
import diagnostics.CompositionSource
import diagnostics.CompositionTrace
import diagnostics.GroupLocation
import drawing.LocalAwareNode
import drawing.OutlineNode
import entries.EntryData
import epd.EpdManager
import filters.TargetFilter
import geometry.PackedOffset
import icons.IconMetrics
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import locals.PlatformLocals
import nodes.NodeDrawScope
import nodes.NodeLocals
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import ota.OtaManagerImpl
import ota.OtaPermissionState
import prompts.PromptChoice
import prompts.PromptLines
import prompts.PromptState
import qbsg.top.ble.BleManagerFacade
import qbsg.top.ble.data.BleSessionFacade
import runtime.DerivedValueState
import runtime.IntValueState
import runtime.MutableValueState
import runtime.ObserverHolder
import runtime.ValueState
import screens.DisplayTypeChoice
import screens.ScreenChoice
import selection.SelectionController
import selection.SelectionGeometry
import selection.TextFieldSelectionController
import sheets.SheetController
import sheets.SheetLaunchLambda
import sheets.SheetMetrics
import sheets.SheetPosition
import sheets.SheetTarget
import sheets.TargetObserverState
import slots.SlotIndexing
import styling.ResolvedStyle
import styling.StyleSource
import styling.StyleSpec
import textfield.HandleKind
import tracing.TraceCollector
import units.PackedSize
import units.PixelDensity
import util.MacAddresses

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
    constructor(sheetState: PromptState, onCancel: Function1<Any?, Unit>) : this(14, onCancel, sheetState)

    override fun invoke(): Any? {
        val u = Unit
        when (opId) {
            0 -> {
                val lambda = captured1 as Function1<Any?, Unit>
                val wrapper = captured2 as ChoiceItem
                lambda.invoke(wrapper.value)
                return u
            }
            1 -> {
                val lambda = captured1 as Function1<Any?, Unit>
                val wrapper = captured2 as MenuItem
                lambda.invoke(wrapper.value)
                return u
            }
            2 -> {
                val lambda = captured1 as Function1<Any?, Unit>
                val wrapper = captured2 as OptionItem
                lambda.invoke(wrapper.value)
                return u
            }
            3 -> {
                val lambda = captured1 as EditorController
                val id = captured2 as EditorElement
                // This sends a fixed JSON options string to the element, asking to restore its
                // aspect ratio.
                lambda.applyOptions(id.elementId, "{\"restore_aspect_ratio\":true}")
                return u
            }
            4 -> {
                val lambda = captured1 as Function1<Any?, Unit>
                val info = captured2 as EntryData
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
                scope.element = androidx.compose.ui.node.currentValueOf(pointerNode, androidx.compose.ui.layout.LocalPinnableContainer)
                return u
            }
            9 -> {
                val pContainer = captured1 as app.ui4.WebViewState
                val achievements = captured2 as androidx.compose.runtime.State<*>
                // preview.StateLambda kind 0 (a merged lambda no file holds): hands the token to
                // the callback the state holds now (ui4.LoginContent's rememberUpdatedState).
                pContainer.callback = { token: String -> (achievements.value as (String) -> Any?).invoke(token); Unit }
                return u
            }
            10 -> {
                val manager = captured1 as SelectionController
                val scope = captured2 as MutableValueState
                val global = (scope.value as PackedSize).packedValue
                // With no selection, or no handle being dragged, the result is the unspecified
                // offset.
                val bounds = manager.selection()
                // Packed bits of an unspecified offset
                var result = 9205357640488583168L
                if (bounds != null) {
                    val mode = manager.draggingHandle()
                    result = when (mode) {
                        null -> 9205357640488583168L
                        HandleKind.SelectionStart -> SelectionGeometry.handlePosition(manager, global, bounds.start)
                        HandleKind.SelectionEnd -> SelectionGeometry.handlePosition(manager, global, bounds.end)
                        // Only start and end handles exist in this container, so a Cursor drag
                        // throws.
                        HandleKind.Cursor -> throw IllegalStateException("SelectionContainer does not support cursor")
                    }
                }
                return PackedOffset(result)
            }
            12 -> {
                val container = captured1 as TextFieldSelectionController
                val scope = captured2 as MutableValueState
                val global = (scope.value as PackedSize).packedValue
                val registered = container.currentDragPosition()
                if (registered != null) {
                    val dragBits = registered.packedValue
                    val textLayout = container.transformedText()
                    if (textLayout != null && textLayout.text.length != 0) {
                        val mode = container.draggingHandle.value as HandleKind?
                        val index = when (mode) {
                            null -> null
                            // selection packs the start index in the high 32 bits and the end in
                            // the low 32. A Cursor drag reads the start.
                            HandleKind.Cursor, HandleKind.SelectionStart -> container.fieldValue().selection shr 32
                            HandleKind.SelectionEnd -> container.fieldValue().selection and 0xffffffffL
                        }
                        if (index != null) {
                            val originalIndex = index.toInt()
                            val fieldState = container.state
                            if (fieldState != null) {
                                val layoutCoordinatesValue = fieldState.layoutProxy()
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
                                                (layoutCoordinatesValue.translateInnerToDecoration(dragBits) shr 32).toInt()
                                            )
                                            val layoutResult = layoutCoordinatesValue.layoutResult
                                            val paragraphs = layoutResult.paragraphs
                                            val affinity = paragraphs.lineForOffset(nearestOffset)
                                            val left = layoutResult.lineLeft(affinity)
                                            val right = layoutResult.lineRight(affinity)
                                            // min and max order the bounds because coerceIn throws
                                            // when its minimum exceeds its maximum.
                                            val clamped = offsetX.coerceIn(min(left, right), max(left, right))
                                            // Only snap to the line while the drag stays within half the magnifier width
                                            if (PackedSize.bitsEqual(global, 0L) ||
                                                !(abs(offsetX - clamped) > (global shr 32).toInt() / 2)
                                            ) {
                                                val top = paragraphs.lineTop(affinity)
                                                // The anchor is the vertical middle of the line. For
                                                // example, top 20 and bottom 44 give (44 - 20) / 2 +
                                                // 20 = 32.
                                                val anchorY = (paragraphs.lineBottom(affinity) - top) / 2 + top
                                                // x goes in the high 32 bits and y in the low 32.
                                                // Masking y stops its sign bits from overwriting x.
                                                return PackedOffset(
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
                return PackedOffset(9205357640488583168L)
            }
            11 -> {
                val scope = captured1 as CoroutineScope
                val action = captured2 as Function1<Any?, Unit>
                // UNDISPATCHED runs the block on the calling thread up to its first suspension.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = UndispatchedLaunchLambda(action, null) as suspend CoroutineScope.() -> Unit
                )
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
                val lambda = captured1 as Function1<Any?, Unit>
                val prompt = captured2 as PromptLines
                // The prompt lines are passed on as one string joined with newlines.
                lambda.invoke(prompt.lines.joinToString("\n"))
                return u
            }
            19 -> {
                val isAuthorized = captured1 as ValueState
                val showDialog = captured2 as MutableValueState
                // Scanning starts only when authorized. Otherwise the dialog flag is raised.
                if (isAuthorized.value as Boolean) {
                    AppContainer.instance.deviceController.startScan()
                } else {
                    showDialog.value = true
                }
                return u
            }
            20 -> {
                val halfSheetScrollState = captured1 as SheetController
                val scope = captured2 as CoroutineScope
                val dragSheetState =
                    halfSheetScrollState.confirmValueChange.invoke(SheetPosition.PartiallyExpanded) as Boolean
                // Partial expansion is launched only if confirmValueChange accepts that position.
                if (dragSheetState) {
                    scope.launch(
                        block = SheetLaunchLambda(halfSheetScrollState, null, 5) as suspend CoroutineScope.() -> Unit
                    )
                }
                // The result is true whether or not the move was accepted.
                return true
            }
            21 -> {
                val context = captured1 as PixelDensity
                val containerSize = captured2 as IntValueState
                val iconSize = IconMetrics.size
                val topPadding = context.roundToPx(iconSize)
                val containerWidth = containerSize.intValue()
                // This centres the icon horizontally. For example, width 400 px and icon 48 px
                // give x = 176.0. y is the handle top converted to px.
                val leftOffset = (containerWidth - topPadding).toFloat() / 2
                val top = context.toPx(SheetMetrics.handleTop)
                return PackedOffset(
                    (leftOffset.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                )
            }
            22 -> {
                val currentDrawerState = captured1 as SheetTarget
                val snapshot = captured2 as TargetObserverState
                val targetDrawerState = snapshot.target
                // Only a changed target drops the observers tied to the old one and invalidates
                // the recompose scope, if any.
                if (currentDrawerState != targetDrawerState) {
                    snapshot.observers.removeAll(TargetFilter(12, currentDrawerState) as (Any?) -> Boolean)
                    val prevContinuation = snapshot.recomposeScope
                    prevContinuation?.invalidate()
                }
                return u
            }
            23 -> {
                val stateRef = captured1 as DerivedValueState
                val interactionSource = captured2 as StyleSource
                val th = stateRef.value as StyleSpec
                val colors = interactionSource.owner
                val topUsage = colors.rangeState.value
                val contentColor = RangeBinding(topUsage as ValueRange, th)
                return ResolvedStyle(interactionSource, th, contentColor)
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
                val scope = captured1 as ActivationViewModel
                val isAuthorized = captured2 as MutableValueState
                // The new flag is the inverse of the value held in isAuthorized, not of the flow,
                // so both must agree for this to toggle.
                val newExpanded = !(isAuthorized.value as ActivationUiState).expanded
                val settingsFlow = (scope as ActivationViewModelImpl).uiState
                do {
                    val oldSettings = settingsFlow.value
                } while (!settingsFlow.compareAndSet(oldSettings, oldSettings.copy(expanded = newExpanded)))
                return u
            }

            26 -> {
                val scope = captured1 as ActivationViewModel
                val macMap = (captured2 as ActivationInputs).tokensByMac()
                val b = scope as ActivationViewModelImpl
                val activateStatusFlow = b.sessionState
                val settingsFlow = b.uiState
                val settings = settingsFlow.value as ActivationUiState
                val selectedMacs = settings.selected
                val devices = settings.devices
                val targetMacs = selectedMacs.toList()
                // With nothing selected, no session is published and tokens stay unchanged.
                if (targetMacs.isEmpty()) {
                    return u
                }
                // Tokens are stored before the Bluetooth check, so they are replaced even when
                // every device then fails.
                b.tokens = macMap
                val bleEnabled = b.bleManager.isBluetoothEnabled().value as Boolean
                // With Bluetooth off, every selected MAC is reported FAILED at once and no job is
                // launched.
                if (!bleEnabled) {
                    val resultStatuses = ArrayList<DeviceActivationStatus>(targetMacs.size)
                    for (mac in targetMacs) {
                        val device = devices.firstOrNull { it.mac == mac }
                        // A MAC missing from the device list uses the MAC itself as its display
                        // name.
                        val deviceName = device?.name
                        val msg = ActivationViewModelImpl.localized("\u5931\u8d25")
                        val errorMsg = ActivationViewModelImpl.localized("\u7cfb\u7edf\u84dd\u7259\u672a\u5f00\u542f")
                        val status = DeviceActivationStatus(
                            mac = mac,
                            name = deviceName ?: mac,
                            state = ActivationState.FAILED,
                            message = msg,
                            error = errorMsg
                        )
                        resultStatuses.add(status)
                    }
                    val mode = ActivationMode.ACTIVATE
                    activateStatusFlow.value = ActivationSession(resultStatuses, mode)
                    return u
                }
                val currentStatuses = ArrayList<DeviceActivationStatus>(targetMacs.size)
                for (mac in targetMacs) {
                    val device = devices.firstOrNull { it.mac == mac }
                    val deviceName = device?.name
                    val msg = ActivationViewModelImpl.localized("\u6392\u961f\u4e2d...")
                    currentStatuses.add(
                        DeviceActivationStatus(
                            mac = mac,
                            name = deviceName ?: mac,
                            state = ActivationState.RUNNING,
                            message = msg
                        )
                    )
                }
                val mode = ActivationMode.ACTIVATE
                // RUNNING statuses for all targets are published before any job starts.
                activateStatusFlow.value = ActivationSession(currentStatuses, mode)
                val concurrencyLimit = (settingsFlow.value as ActivationUiState).concurrency
                // The limit is read once for this run. A kotlinx Semaphore rejects fewer than one
                // permit with IllegalArgumentException.
                val semaphore = Semaphore(concurrencyLimit)

                for (mac in targetMacs) {
                    val device = devices.firstOrNull { it.mac == mac }
                    if (device != null) {
                        // The token lookup uses the normalized MAC. Devices that are unknown or
                        // have no token are skipped and keep the RUNNING status published above.
                        val targetId = macMap[MacAddresses.normalize(mac)] ?: continue

                        val deviceConfig = device
                        val coroutineScope = b.scope

                        val activationJob = coroutineScope.launch(
                            block = ActivationTask(
                                semaphore,
                                b,
                                mac,
                                deviceConfig,
                                targetId,
                                null
                            ) as suspend CoroutineScope.() -> Unit
                        )
                        // Jobs are recorded under the raw MAC, not the normalized one.
                        b.jobs.put(mac, activationJob)
                    }
                }
                return u
            }

            27 -> {
                val isAuthorized = captured1 as OtaPermissionState
                val methodRef = captured2 as () -> Any?
                // Without permission the action is silently not run.
                if (isAuthorized.isGranted()) {
                    methodRef.invoke()
                }
                return u
            }

            28 -> {
                val callback = captured1 as Function1<Any?, Unit>
                val updateData = captured2 as DeviceItem
                callback.invoke(updateData.address)
                return u
            }

            16 -> {
                val selectionRegistrarImpl = captured1 as CompositionSource
                val anchorOffset = captured2
                val layoutCache = selectionRegistrarImpl.composition
                var range: GroupLocation? = null
                val slotTable = layoutCache.slotTable
                val snapshot = slotTable.openReader()
                try {
                    // Find the group whose node or slots hold the target, directly or wrapped
                    var offset = 0
                    // The scan visits groups in order and stops at the first match. A group's node
                    // is tested before its slots.
                    search@ while (offset < slotTable.groupsCount) {
                        val currentOffset = offset
                        if (snapshot.isNode(currentOffset)) {
                            val node = snapshot.node(currentOffset)
                            // Matches are by identity, on the object itself or on the value
                            // wrapped by an ObserverHolder.
                            if (node === anchorOffset || (node as? ObserverHolder)?.wrapped() === anchorOffset) {
                                range = GroupLocation(currentOffset, null)
                                break
                            }
                        }
                        val groups = snapshot.groups
                        val slotStart = SlotIndexing.slotStart(currentOffset, groups)
                        val nextGroup = currentOffset + 1
                        // Each group takes five ints. The fifth int of the next group is where
                        // this group's slots end, and the last group ends at slotsSize.
                        val slotEnd = if (nextGroup < snapshot.groupsSize) groups[nextGroup * 5 + 4] else snapshot.slotsSize
                        val slotCount = slotEnd - slotStart

                        var anchor = 0
                        while (anchor < slotCount) {
                            val pos = snapshot.slot(currentOffset, anchor)
                            if (pos === anchorOffset || (pos as? ObserverHolder)?.wrapped() === anchorOffset) {
                                range = GroupLocation(currentOffset, anchor)
                                break@search
                            }
                            anchor++
                        }
                        offset = nextGroup
                    }
                } finally {
                    // Closing in finally keeps the reader from staying open if the scan throws.
                    snapshot.close()
                }

                val positionRange = range
                val positions: List<*>
                if (positionRange != null) {
                    val group = positionRange.group
                    val slot = positionRange.slot
                    val reader = slotTable.openReader()
                    val frames = try {
                        TraceCollector.collect(reader, group, slot)
                    } finally {
                        reader.close()
                    }
                    // The trace runs from the matched group outward, followed by the parent's
                    // trace.
                    positions = frames + layoutCache.parentTrace()
                } else {
                    // A target that is not found still yields a trace carrying the owner, with no
                    // positions.
                    positions = emptyList<Any?>()
                }
                return CompositionTrace(positions, layoutCache.traceOwner)
            }
            17 -> {
                val switchableFs = captured1 as ScreenChoice?
                val anchorOffset = captured2 as MutableValueState
                if (switchableFs != null) {
                    anchorOffset.value = switchableFs
                }
                return u
            }

            18 -> {
                val dataStoreManager = captured1 as OtaPermissionState
                val manager = captured2 as BleManagerFacade?
                if (dataStoreManager.isGranted() && manager != null) {
                    val otaManager = manager.getOtaManager()
                    if (otaManager != null) {
                        val otaManagerImpl = otaManager as OtaManagerImpl
                        val channelName = otaManagerImpl.channelId
                        val progressTimer = otaManagerImpl.progressJob
                        if (progressTimer != null) {
                            // Each field is cleared even when it was already absent, so repeating
                            // this call is harmless.
                            progressTimer.cancel()
                        }
                        otaManagerImpl.progressJob = null
                        if (channelName != null) {
                            otaManagerImpl.bleManager.closeOtaChannel(channelName)
                        }
                        otaManagerImpl.channelId = null
                        otaManagerImpl.state.value = null
                    }
                }
                return u
            }

            else -> {
                // This branch handles every opId not matched above.
                val displayType = captured1 as DisplayTypeChoice?
                val device = captured2 as DeviceItem
                if (displayType != null) {
                    val address = device.address
                    val controller = AppContainer.instance.deviceController
                    val managersFlow = controller.epdManagers
                    // The map is edited as a copy and assigned back below, so the published map is
                    // replaced rather than changed in place.
                    val managers = (managersFlow.value as Map<String, EpdManager>).toMutableMap()
                    val epdManager = managers.remove(address)
                    if (epdManager != null) {
                        // For this address the manager's scope is cancelled, the session is
                        // detached, and the collect and status jobs are cancelled. Then the map is
                        // published and the phase returns to SELECTING.
                        epdManager.scope.cancel()
                    }
                    val facade: BleSessionFacade? = controller.sessionFor(address)
                    if (facade != null) {
                        facade.setEpdManager(null)
                    }
                    val job = controller.collectJobs.remove(address) as Job?
                    if (job != null) {
                        job.cancel()
                    }
                    val statusJob = controller.statusJobs.remove(address) as Job?
                    if (statusJob != null) {
                        statusJob.cancel()
                    }
                    managersFlow.value = managers
                    val bleManager: BleManagerFacade? = controller.bleManager
                    if (bleManager != null) {
                        bleManager.updateSelectPhase(address, SelectPhase.SELECTING)
                    }
                    controller.log.invoke("EpdManager " + address + " \u5df2\u9500\u6bc1\uff08\u5207\u6362\u7c7b\u578b\uff09")
                }
                return u
            }
        }
    }
}
