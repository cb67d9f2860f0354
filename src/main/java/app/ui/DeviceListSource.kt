/*
 * Builds parameterless callbacks for several screens, with branch choosing the job. The jobs are
 * finishing a drag-reorder, ordering known devices for display, applying an upload preset to two
 * image configs, submitting an activation code, validating typed date text and creating a date
 * picker state. Each secondary constructor moves its arguments into the five generic slots plus a
 * branch number. invoke casts the slots back in the same arrangement, so a constructor and its
 * branch must be changed together. Branch 0 and the last branch are reached only through the
 * primary constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.SelectableDates
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue
import app.activation.ProvisionController
import app.ble.coroutine.SettingItem
import app.ble.ui.SettingsFilterCallback
import app.events.CommandSessionBase
import app.fetch.ImageHistoryViewModel
import app.ui.StateMapper
import app.firmware2.FirmwareImageUploadPreset
import app.firmware2.ImageConfig
import androidx.compose.material3.internal.DateInputFormat
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.DateInputValidator
import androidx.compose.material3.InputIdentifier
import app.update.StateFlowHolder
import qbsg.top.ble.data.BleConnectionInfo
import qbsg.top.ble.data.DeviceConnectionState
import java.util.Locale

class DeviceListSource : Function0<Any?> {

    /**
     * Selects the case of invoke; 0 through 4 have their own cases, and any other value builds a
     * DatePickerState.
     */
    val branch: Int
    val target: Any?
    val label: Any?
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(binding: MutableState<Any?>, displayOrder: MutableState<Any?>, scanResults: MutableState<Any?>, isScanning: MutableState<Any?>, deviceMap: MutableState<Any?>) : this(deviceMap, binding, displayOrder, scanResults, isScanning, 1)
    /**
     * Stores next as target, the two configs as first and second, the preset as third and the view
     * model as label, matching branch 2's casts.
     */
    constructor(next: StateFlowHolder, format: FirmwareImageUploadPreset, type: ImageHistoryViewModel, first: MutableState<ImageConfig>, second: MutableState<ImageConfig>) : this(next, first, second, format, type, 2)
    constructor(binding: ProvisionController?, onComplete: String, isProcessing: MutableState<Boolean>, inputCode: MutableState<String>, errorMessage: MutableState<String>) : this(binding, isProcessing, inputCode, errorMessage, onComplete, 3)
    /**
     * Puts the text field state in first, where branch 4 reads it, with the validator, calendar
     * model, format and locale in target, second, third and label.
     */
    constructor(formatter: DateInputValidator, parser: CalendarModel, state: DateInputFormat, valueRef: Locale, connectedDevices: MutableState<TextFieldValue>) : this(formatter, connectedDevices, parser, state, valueRef, 4)

    constructor(target: Any?, first: Any?, second: Any?, third: Any?, label: Any?, branch: Int) {
        this.branch = branch
        this.target = target
        this.label = label
        this.first = first
        this.second = second
        this.third = third
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (branch) {
        0 -> {
            val reorder = target as Function1<List<SettingItem>, Unit>
            val dragStartIndex = first as MutableState<Int>
            val dragEndIndex = second as MutableState<Int>
            val localItems = third as State<List<SettingItem>>
            val density = label as MutableState<Offset>

            val startIdx = dragStartIndex.value
            val endIdx = dragEndIndex.value

            // -1 marks an unset index. The move happens only when both ends are set and differ,
            // while the reset below runs in every case, so a cancelled or no-op drag still clears
            // its state.
            if (startIdx != -1 && endIdx != -1) {
                if (startIdx != endIdx) {
                    // Copies the list so the State's current value is not changed in place, and
                    // reorder receives the new list. Both indices must be valid positions, since
                    // removeAt and add throw otherwise.
                    val newItems = localItems.value.toMutableList()
                    val moved = newItems.removeAt(startIdx)
                    // The target index names the slot the item ends in, after removal.
                    // Example: [A,B,C,D] with start 0 and end 3 gives [B,C,D],
                    // then inserting A at 3 gives [B,C,D,A].
                    newItems.add(endIdx, moved)
                    reorder(newItems)
                }
            }
            dragStartIndex.value = -1
            dragEndIndex.value = -1
            density.value = Offset.Zero
            Unit
        }

        1 -> {
            val binding = first as State<Map<Any?, BleConnectionInfo>>
            val displayOrder = second as State<List<Any?>>
            val scanResults = third as MutableState<Any?>
            val isScanning = label as MutableState<Any?>
            val deviceMap = target as MutableState<Any?>

            // Map keys are dropped; connected and connecting devices keep the map's iteration
            // order.
            val devices = binding.value.values.toList()

            val connectedDevices = devices.filter {
                it.state is DeviceConnectionState.Connected
            }.map { it.device }

            val connectingDevices = devices.filter {
                it.state is DeviceConnectionState.Connecting
            }.map { it.device }

            // Remaining entries of the stored order that pass all filters
            val remainingDevices = displayOrder.value.asSequence()
                .filter(StateUpdater(binding as MutableState<Any?>, 10) as (Any?) -> Boolean)
                .map(StateMapper(21))
                .filter(StateUpdater(scanResults, 11) as (Any?) -> Boolean)
                .filter(SettingsFilterCallback(0, isScanning, deviceMap) as (Any?) -> Boolean)
                .distinctBy(StateMapper(25))
                .toList()

            // Connected devices come first, then connecting ones, then the filtered stored order;
            // for example connected [A], connecting [B] and remaining [C, D] give [A, B, C, D].
            connectedDevices + connectingDevices + remainingDevices
        }

        2 -> {
            val next = target as StateFlowHolder
            val format = third as FirmwareImageUploadPreset
            val type = label as ImageHistoryViewModel
            val first = first as MutableState<ImageConfig>
            val second = second as MutableState<ImageConfig>

            // Both configs get the same selectedPreset, and copy leaves their other fields unchanged.
            (next.stateFlow() as kotlinx.coroutines.flow.MutableStateFlow<Any?>).value = first.value.copy(
                selectedPreset = format
            )
            type.previewState.value = second.value.copy(
                selectedPreset = format
            )
            Unit
        }

        3 -> {
            val binding = target as ProvisionController?
            val onComplete = label as String
            val isProcessing = first as MutableState<Boolean>
            val inputCode = second as MutableState<String>
            val errorMessage = third as MutableState<String>

            // Nothing happens without a controller or while a request is already in progress.
            if (binding != null && !isProcessing.value) {
                if (inputCode.value.isBlank()) {
                    // The string passed as onComplete becomes the error text for empty or
                    // whitespace-only input.
                    errorMessage.value = onComplete
                } else {
                    // The code is lowercased before sending, so input AB12 sends efab12 and then
                    // e2 in one call, with an empty completion callback.
                    val code = inputCode.value.lowercase()
                    (binding as CommandSessionBase).sendCommands(listOf("ef$code", "e2")) {}
                }
            }
            Unit
        }

        4 -> {
            val formatter = target as DateInputValidator
            val parser = second as CalendarModel
            val formatSpec = third as DateInputFormat
            val locale = label as Locale
            val textState = first as MutableState<TextFieldValue>

            // Empty text skips parsing and yields an empty string; otherwise the parsed text goes
            // to the validator as a single-date input.
            val parsedValue = if (textState.value.text.length > 0) {
                formatter.validate(parser.parse(textState.value.text, formatSpec.patternWithoutDelimiters, locale), InputIdentifier.SingleDateInput, locale)
            } else {
                ""
            }

            // A new state holder wraps the result on each call, so callers get a fresh state
            // rather than an update to an existing one.
            mutableStateOf(parsedValue)
        }

        else -> {
            // The slots are passed on in order as two nullable Long values, the year range, the
            // selectable dates and the locale, which is stored in label.
            val minDate = target as Long?
            val maxDate = first as Long?
            val yearRange = second as IntRange
            val mode = third as SelectableDates
            val initialDisplayMode = label as Locale

            // rememberDatePickerState's initial-state lambda (display mode 0, the picker).
            DatePickerState(initialDisplayMode, minDate, maxDate, yearRange, DisplayMode.Picker, mode)
        }
    }
}
