package app.ui

import android.graphics.RectF
import app.actions.ActionLambda
import app.activation.ActivationResult
import app.activation.FirmwareOption
import app.activation.ProvOption
import app.ble.coroutine.AdvancedSetupState
import app.ble.coroutine.ExecutionState
import app.ble.coroutine.SettingItem
import app.ble.coroutine.SuotaScannedDevice
import app.collection.ObjectSet
import app.compose.ChangeRecord
import app.compose.ComposerUtils
import app.compose.Invalidation
import app.compose.RecomposeLoop
import app.compose.Removal
import app.compose.RunState
import app.compose.ScopeHandle
import app.compose.ScoreHolder
import app.compose.SnapshotStore
import androidx.compose.runtime.Composer
import app.config.ConfigHolder
import app.config.ValueFilter
import app.config.ValueFilters
import app.compose.ConfigApplier
import app.compose.EventSink
import app.core.BitmapResults
import app.errors.ComposeError
import app.firmware2.DitherAlgorithm
import app.firmware2.FirmwareImageUploadPreset
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import app.geometry.DragEvent2
import app.i18n.StringResources
import app.input.PointerSource
import androidx.compose.foundation.layout.Arrangement
import compose.ColumnKt
import compose.PaddingKt
import compose.TextKt
import compose.MaterialTheme
import compose.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.restore2.SelectionTracker
import app.restore2.ContentScope
import app.sets.ObjectSetHolder
import app.shapes.BoundsHolder
import app.snapshot.ChangeSet
import app.snapshot.Reusable
import app.stream.OutputStreamWrapper
import app.text.TextHolder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt
import kotlinx.coroutines.future.FutureKt
import qbsg.top.ble.data.BleDeviceInfo
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Several two-argument lambda bodies share this class; [kind] selects which one runs.
class ContentLambda2(
    val kind: Int,
    val captured: Any?,
) : (Any?, Any?) -> Any? {

    constructor(config: ConfigHolder, i: Int) : this(23, config)

    /**
     * Every branch casts p1 and p2 to the types its lambda expects, so a caller that passes the
     * wrong types for the current kind fails with ClassCastException rather than a silent no-op.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val state = captured as ExecutionState
                val composer = p1 as Composer
                val flags = p2 as Int
                // The low two bits of flags are passed to shouldExecute; when it returns false the
                // body is not run and skipToGroupEnd moves the composer past this group instead.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val title: String
                    // The title is picked by ordinal, not by constant, so reordering the mode enum
                    // silently swaps the titles; an ordinal above 2 throws.
                    when (state.mode.ordinal) {
                        0 -> {
                            // Each branch opens its own replace group with a distinct key, so the
                            // composer can tell which branch produced the text when the mode
                            // changes between passes.
                            composer.startReplaceGroup(-1399240253)
                            title = StringResources.localized("OTA升级", arrayOf(), composer)
                            composer.endReplaceGroup()
                        }
                        1 -> {
                            composer.startReplaceGroup(-1399238334)
                            title = StringResources.localized("批量命令", arrayOf(), composer)
                            composer.endReplaceGroup()
                        }
                        2 -> {
                            composer.startReplaceGroup(-1399236286)
                            title = StringResources.localized("批量激活", arrayOf(), composer)
                            composer.endReplaceGroup()
                        }
                        else -> { composer.startReplaceGroup(-1399242181); composer.endReplaceGroup(); throw NoWhenBranchMatchedException() }
                    }
                    TextKt.Text(title, null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val option = captured as PointsOption
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text(StringResources.localized("%s（%s 积分）", arrayOf(option.name, option.points), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val option = captured as BatchActivationFirmwareOption
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text(option.label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val item = captured as SettingItem
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The node is emitted in a fixed order: start a reusable node, create it when
                    // inserting or reuse the existing one, set measure policy, locals, key hash
                    // and modifier, then close with endGroup(true).
                    val modifier = Modifier
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
                    // Compose 1.9.4 has no ApplyOnDeactivatedNodeAssertion; its reconcile step is not made.
                    Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    val label = StringResources.localized("指令内容", arrayOf(), composer)
                    val labelStyle = MaterialTheme.getTypography(composer).labelMedium
                    TextKt.Text(label, null, MaterialTheme.getColorScheme(composer).primary.value.toLong(), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066)
                    // Parts are joined with single spaces and upper-cased with Locale.ROOT, so
                    // device locale case rules never change the command text, e.g. ["ab", "0f"]
                    // becomes "AB 0F".
                    val command = item.commandParts().joinToString(" ").uppercase(Locale.ROOT)
                    val codeStyle = MaterialTheme.getTypography(composer).bodyMedium
                    TextKt.Text(command, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, 0L, 2, false, 2, 0, codeStyle, composer, 0, 24960, 110586)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val device = captured as SuotaScannedDevice
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The raw RSSI is shown with a unit suffix and no rounding, e.g. -67 becomes
                    // "-67dBm".
                    val rssiText = "${device.rssi}dBm"
                    val labelStyle = MaterialTheme.getTypography(composer).labelMedium
                    val signalColor = MaterialTheme.getColorScheme(composer).primary.value.toLong()
                    TextKt.Text(rssiText, PaddingKt.padding(Modifier, 6f, 2f), signalColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 48, 0, 131064)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val score = captured as ScoreHolder
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Float.toInt truncates toward zero, so 7.9 shows "7" and -2.5 shows "-2".
                    val scoreText = score.floatValue().toInt().toString()
                    val numberStyle = MaterialTheme.getTypography(composer).titleMedium
                    val weight = FontWeight.Bold
                    val emphasisColor = MaterialTheme.getColorScheme(composer).primary.value.toLong()
                    TextKt.Text(scoreText, PaddingKt.padding(Modifier, 10f, 3f), emphasisColor, 0L, null, weight, null, 0L, null, 0L, 0, false, 0, 0, numberStyle, composer, 1572912, 0, 131000)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val result = captured as CodeResult
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val code = result.codeText
                    val modifier = PaddingKt.padding(Modifier, 12f)
                    val codeStyle = MaterialTheme.getTypography(composer).bodyMedium
                    val fontFamily = FontFamily.Monospace
                    TextKt.Text(code, modifier, MaterialTheme.getColorScheme(composer).primary.value.toLong(), 0L, null, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, codeStyle, composer, 48, 0, 130936)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val state = captured as AdvancedSetupState
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val modifier = Modifier
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
                    // Compose 1.9.4 has no ApplyOnDeactivatedNodeAssertion; its reconcile step is not made.
                    Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    TextKt.Text(StringResources.localized("批量操作", arrayOf(), composer), null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                    // Both outcomes open a replace group, the empty case with an empty one, so the
                    // group structure stays balanced whether or not devices are selected.
                    if (!state.selectedDevices.isEmpty()) {
                        composer.startReplaceGroup(-760997849)
                        // The count is the number of selected devices, e.g. three selected fills
                        // the placeholder with 3.
                        val selectedText = StringResources.localized("已选%s台设备", arrayOf(state.selectedDevices.size), composer)
                            val labelStyle = MaterialTheme.getTypography(composer).labelMedium
                        TextKt.Text(selectedText, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-760732613)
                        composer.endReplaceGroup()
                    }
                    // endGroup(true) closes the column node opened by startReusableNode above.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val option = captured as FirmwareOption
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text(option.label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val option = captured as ProvOption
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text(option.label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val result = captured as ActivationResult
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val code = result.code
                    val modifier = PaddingKt.padding(Modifier, 12f)
                    val codeStyle = MaterialTheme.getTypography(composer).bodyMedium
                    val fontFamily = FontFamily.Monospace
                    TextKt.Text(code, modifier, MaterialTheme.getColorScheme(composer).primary.value.toLong(), 0L, null, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, codeStyle, composer, 48, 0, 130936)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val ref = captured as kotlin.jvm.internal.Ref.ObjectRef<*>
                val buffer = p1 as ByteArray
                val length = p2 as Int
                // When no wrapper is set the buffer is dropped without error; otherwise only the
                // first length bytes are written.
                val wrapper = ref.element as OutputStreamWrapper?
                if (wrapper != null) {
                    wrapper.stream.write(buffer, 0, length)
                }
                return Unit
            }
            12 -> {
                val device = captured as BleDeviceInfo
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val rssiText = "${device.rssi}dBm"
                    val labelStyle = MaterialTheme.getTypography(composer).labelMedium
                    val weight = FontWeight.Medium
                    val signalColor = MaterialTheme.getColorScheme(composer).primary.value.toLong()
                    TextKt.Text(rssiText, PaddingKt.padding(Modifier, 6f, 2f), signalColor, 0L, null, weight, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 1572912, 0, 131000)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val algorithm = captured as DitherAlgorithm
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val algorithmName: String
                    // The display name is chosen by ordinal, so the DitherAlgorithm constants must
                    // stay in this order; an ordinal above 5 throws.
                    when (algorithm.ordinal) {
                        0 -> {
                            composer.startReplaceGroup(-1351282743)
                            algorithmName = StringResources.localized("无抖动", arrayOf(), composer)
                            composer.endReplaceGroup()
                        }
                        1 -> {
                            composer.startReplaceGroup(-1351281035)
                            algorithmName = StringResources.localized("Floyd-Steinberg", arrayOf(), composer)
                            composer.endReplaceGroup()
                        }
                        2 -> {
                            composer.startReplaceGroup(-1351279186)
                            algorithmName = StringResources.localized("Atkinson", arrayOf(), composer)
                            composer.endReplaceGroup()
                        }
                        3 -> {
                            composer.startReplaceGroup(-1351277653)
                            algorithmName = StringResources.localized("Bayer", arrayOf(), composer)
                            composer.endReplaceGroup()
                        }
                        4 -> {
                            composer.startReplaceGroup(-1351276180)
                            algorithmName = StringResources.localized("Stucki", arrayOf(), composer)
                            composer.endReplaceGroup()
                        }
                        5 -> {
                            composer.startReplaceGroup(-1351274676)
                            algorithmName = StringResources.localized("Jarvis", arrayOf(), composer)
                            composer.endReplaceGroup()
                        }
                        else -> { composer.startReplaceGroup(-1351283788); composer.endReplaceGroup(); throw NoWhenBranchMatchedException() }
                    }
                    TextKt.Text(algorithmName, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.getTypography(composer).labelMedium, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val preset = captured as FirmwareImageUploadPreset
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val sizeLabel: String
                    // Matching is on the exact label string; any label not listed here, even one
                    // differing by a single character, falls through to the raw, unlocalized
                    // label.
                    when (preset.screenSize.label()) {
                        "2.13寸 212x104" -> {
                            composer.startReplaceGroup(-1913591153)
                            sizeLabel = StringResources.localized("2.13寸 212x104", arrayOf(), composer)
                            composer.endReplaceGroup()
                        }
                        "4.2寸日历 280x100" -> {
                            composer.startReplaceGroup(-1913583728)
                            sizeLabel = StringResources.localized("4.2寸日历 280x100", arrayOf(), composer)
                            composer.endReplaceGroup()
                        }
                        "7.5寸 800x480" -> {
                            composer.startReplaceGroup(-1913585234)
                            sizeLabel = StringResources.localized("7.5寸 800x480", arrayOf(), composer)
                            composer.endReplaceGroup()
                        }
                        "7.5寸日历 400x180" -> {
                            composer.startReplaceGroup(-1913582160)
                            sizeLabel = StringResources.localized("7.5寸日历 400x180", arrayOf(), composer)
                            composer.endReplaceGroup()
                        }
                        "4.2寸 400x300" -> {
                            composer.startReplaceGroup(-1913586674)
                            sizeLabel = StringResources.localized("4.2寸 400x300", arrayOf(), composer)
                            composer.endReplaceGroup()
                        }
                        "2.9寸 296x128" -> {
                            composer.startReplaceGroup(-1913588114)
                            sizeLabel = StringResources.localized("2.9寸 296x128", arrayOf(), composer)
                            composer.endReplaceGroup()
                        }
                        "2.13高分 250x128" -> {
                            composer.startReplaceGroup(-1913589616)
                            sizeLabel = StringResources.localized("2.13高分 250x128", arrayOf(), composer)
                            composer.endReplaceGroup()
                        }
                        else -> {
                            // The fallback still opens and closes its own group so every branch
                            // leaves the same group shape behind.
                            composer.startReplaceGroup(-1913580771)
                            composer.endReplaceGroup()
                            sizeLabel = preset.screenSize.label()
                        }
                    }
                    TextKt.Text(sizeLabel, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.getTypography(composer).labelMedium, composer, 0, 0, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val tracker = captured as SelectionTracker
                // The Int argument is only type-checked and otherwise unused.
                p1 as Int
                // These checks are independent, not else-if, so one value that is several of these
                // types is handled by each matching block.
                if (p2 is Removal) {
                    var tracked: ObjectSet? = tracker.tracked
                    // The tracked set is created lazily on the first Removal and kept on the
                    // tracker for later calls.
                    if (tracked == null) {
                        tracked = ObjectSet()
                        tracker.tracked = tracked
                    }
                    tracked.insert(p2)
                    tracker.pending.add(p2)
                }
                if (p2 is ChangeRecord) {
                    tracker.onChange(p2)
                }
                if (p2 is ScopeHandle) {
                    p2.release()
                }
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    throw NullPointerException()
                }
                composer.skipToGroupEnd()
                return Unit
            }
            17 -> {
                val store = captured as SnapshotStore
                val set = p1 as Set<Any?>
                p2 as ChangeSet
                // Everything below runs under store.lock, so observed keys and channels are read
                // and the channels cleared as one step.
                synchronized(store.lock) {
                    val observed = store.observed
                    // The action is invoked once for every key in use in observed.keys.
                    val action = ActionLambda(12, set, store)
                    val keys = observed.keys
                    val metadata = observed.metadata
                    // Metadata holds one Long per group of eight slots, one control byte per slot;
                    // the last word is not scanned as a group, hence size - 2.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // Skips groups in which no slot is in use.
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // Groups before the last scan all 8 slots and the last group scans
                                // 7: with lastGroup = 2, groups 0 and 1 give 8 - 0 = 8 and group 2
                                // gives 8 - 1 = 7.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A control byte below 128 marks a slot in use; the slot index
                                    // is group * 8 + slot.
                                    if ((word and 0xffL) < 128L) {
                                        action.invoke(keys[(group shl 3) + slot])
                                    }
                                    // Shifting right by 8 brings the next slot's control byte into
                                    // the low byte.
                                    word = word shr 8
                                }
                                // Fewer than 8 slots means the last group has just been scanned,
                                // so the walk ends.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    val channels = store.channels
                    val channelSlots = channels.elements
                    val channelMetadata = channels.metadata
                    val lastChannelGroup = channelMetadata.size - 2
                    if (lastChannelGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = channelMetadata[group]
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - ((group - lastChannelGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((word and 0xffL) < 128L) {
                                        (channelSlots[(group shl 3) + slot] as SendChannel<Unit>).trySend(Unit)
                                    }
                                    word = word shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastChannelGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // Clearing after signalling means each registered channel is signalled at most
                    // once; it must register again to hear of later changes.
                    store.channels.clear()
                }
                return Unit
            }
            18 -> {
                val loop = captured as RecomposeLoop
                val set = p1 as Set<Any?>
                p2 as ChangeSet
                val continuation: Continuation<Unit>? = synchronized(loop.lock) {
                    // Changes are collected only when the run state is Idle or later in RunState
                    // order; otherwise nothing is recorded and no awaiter is resumed.
                    if ((loop.runState.value as RunState).compareTo(RunState.Idle) >= 0) {
                        val changes = loop.changes
                        // An ObjectSetHolder is scanned through its backing table directly; any
                        // other set is walked with its iterator, and both paths apply the same
                        // filter.
                        if (set is ObjectSetHolder) {
                            val backing = set.backing
                            val elements = backing.elements
                            val metadata = backing.metadata
                            val lastGroup = metadata.size - 2
                            if (lastGroup >= 0) {
                                var group = 0
                                while (true) {
                                    var word = metadata[group]
                                    if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                        for (slot in 0 until slotCount) {
                                            if ((word and 0xffL) < 128L) {
                                                val element = elements[(group shl 3) + slot]
                                                // A Reusable element is recorded only when it has
                                                // flag 1; every other element is always recorded.
                                                if (element !is Reusable || element.hasFlag(1)) {
                                                    changes.add(element)
                                                }
                                            }
                                            word = word shr 8
                                        }
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            for (element in set) {
                                if (element is Reusable && !element.hasFlag(1)) {
                                    continue
                                }
                                changes.add(element)
                            }
                        }
                        // The awaiter is taken inside the lock so only one caller can claim it.
                        loop.takeAwaiter()
                    } else {
                        null
                    }
                }
                // Resuming happens after the lock is released, so the resumed coroutine never runs
                // while loop.lock is held.
                continuation?.resumeWith(Result.success(Unit))
                return Unit
            }
            19 -> {
                val invalidation = captured as Invalidation
                val set = p1 as Set<Any?>
                p2 as ChangeSet
                var resultChannel: SendChannel<Unit>? = null
                synchronized(invalidation.lock) {
                    val readSet = invalidation.readSet
                    // With no read set, only the single recorded read is checked against the
                    // changed set.
                    if (readSet == null) {
                        if ((set as Iterable<Any?>).contains(invalidation.singleRead)) {
                            resultChannel = invalidation.channel
                        }
                    } else {
                        val elements = readSet.elements
                        val metadata = readSet.metadata
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            search@ while (true) {
                                var word = metadata[group]
                                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // The search stops at the first read that appears in the
                                        // changed set; one match is enough to signal.
                                        if ((word and 0xffL) < 128L && set.contains(elements[(group shl 3) + slot])) {
                                            resultChannel = invalidation.channel
                                            break@search
                                        }
                                        word = word shr 8
                                    }
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                    }
                }
                // The signal is sent outside the lock, and only when a read matched.
                resultChannel?.trySend(Unit)
                return Unit
            }
            20 -> {
                // p2 must be Unit or the cast throws; only p1 reaches the action.
                val action = captured as (Any?) -> Any?
                p2 as Unit
                action.invoke(p1)
                return Unit
            }
            21 -> return compareRects(p1, p2)
            22 -> return filterValue(p1, p2)
            23 -> return applyConfig(p1, p2)
            24 -> return onEvent(p1, p2)
            25 -> return indexOfChar(p1, p2)
            26 -> return indexOfAnyString(p1, p2)
            27 -> return emitValue(p1, p2)
            28 -> return completeExceptionally(p1, p2)
            else -> {
                val holder = captured as TextHolder
                val composer = p1 as Composer
                p2 as Int
                composer.startReplaceGroup(666084174)
                val text = holder.text
                composer.endReplaceGroup()
                return text
            }
        }
    }

    private fun compareRects(p1: Any?, p2: Any?): Boolean {
        val bounds = captured as BoundsHolder
        val firstRectF = p1 as RectF
        val secondRectF = p2 as RectF
        val first = BitmapResults.toRect(firstRectF)
        val second = BitmapResults.toRect(secondRectF)
        // Kind 8 tests whether the two rectangles overlap; every other kind tests whether the
        // first rectangle's center lies inside the second.
        return when (bounds.kind) {
            8 -> first.overlaps(second)
            else -> second.contains(first.center())
        }
    }

    private fun filterValue(p1: Any?, p2: Any?): Long? {
        val filter = captured as ValueFilter
        p1 as ContentScope
        val value = p2 as Long?
        return if (ValueFilters.accepts(filter, value)) {
            value
        } else {
            null
        }
    }

    private fun applyConfig(p1: Any?, p2: Any?): Unit {
        val config = captured as ConfigHolder
        val composer = p1 as Composer
        // The incoming flags are not forwarded; ConfigApplier receives
        // ComposerUtils.changedFlags(1).
        p2 as Int
        val changedFlags = ComposerUtils.changedFlags(1)
        ConfigApplier.render(config, composer, changedFlags)
    }

    private fun onEvent(p1: Any?, p2: Any?): Unit {
        val sink = captured as EventSink
        // The pointer source is only type-checked; just the drag value is emitted.
        p1 as PointerSource
        sink.emit((p2 as DragEvent2).value)
    }

    private fun indexOfChar(p1: Any?, p2: Any?): Pair<Int, Int>? {
        val chars = captured as CharArray
        val text = p1 as CharSequence
        val start = p2 as Int
        // Matching is case-sensitive; the match length is always 1 because a single character
        // matched.
        val index = text.indexOfAny(chars, start, false)
        return if (index < 0) {
            null
        } else {
            Pair(index, 1)
        }
    }

    private fun indexOfAnyString(p1: Any?, p2: Any?): Pair<Int, Int>? {
        val strings = captured as List<String>
        val text = p1 as CharSequence
        var start = p2 as Int

        var result: Pair<Int, String>? = null
        // With one candidate this is a plain case-sensitive indexOf from start.
        if (strings.size == 1) {
            val str = strings.single()
            val index = text.indexOf(str, start, false)
            if (index >= 0) result = Pair(index, str)
        } else {
            // With several candidates a negative start is clamped to 0, and positions start
            // through text.length inclusive are tried; a start past the end gives no match.
            if (start < 0) start = 0
            val range = IntRange(start, text.length)
            val step = range.step
            val last = range.last
            if (text is String) {
                if (step > 0 && start <= last || step < 0 && last <= start) {
                    while (true) {
                        var found: String? = null
                        // Candidates are tried in list order and the first match at a position
                        // wins, so with ["ab", "abc"] the text "abc" yields length 2, not 3.
                        for (s in strings) {
                            if (s.regionMatches(0, text, start, s.length, false)) {
                                found = s
                                break
                            }
                        }
                        if (found != null) {
                            result = Pair(start, found)
                            break
                        }
                        if (start == last) break
                        start += step
                    }
                }
            } else {
                if (step > 0 && start <= last || step < 0 && last <= start) {
                    while (true) {
                        var found: String? = null
                        for (s in strings) {
                            if (s.regionMatches(0, text, start, s.length, false)) {
                                found = s
                                break
                            }
                        }
                        if (found != null) {
                            result = Pair(start, found)
                            break
                        }
                        if (start == last) break
                        start += step
                    }
                }
            }
        }

        // The result is the match position and the length of the matched string, or null when
        // nothing matched.
        return result?.let { (index, match) ->
            Pair(index, match.length)
        }
    }

    private fun emitValue(p1: Any?, p2: Any?): Any? {
        val safeCollector = captured as SafeCollector<*>
        val count = p1 as Int
        val element = p2 as CoroutineContext.Element
        return SafeCollector_commonKt.a(safeCollector, count, element)
    }

    private fun completeExceptionally(p1: Any?, p2: Any?): Any? {
        val completableDeferred = captured as CompletableDeferred<*>
        val exception = p2 as Throwable?
        return FutureKt.c(completableDeferred, p1, exception)
    }
}
