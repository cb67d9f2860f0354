// ComposeUiNode, TextDragObserver and AdvancedSetupState are internal to their modules.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.graphics.RectF
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.runtime.FloatState
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import app.activation.FwOption
import app.activation.ProvOption
import app.ble.coroutine.AdvancedSetupState
import app.ble.coroutine.ExecutionState
import app.ble.coroutine.SettingItem
import app.ble.coroutine.SuotaScannedDevice
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.geometry.Offset
import java.io.OutputStream
import app.activation.ActivationResult
import androidx.compose.runtime.Composer
import app.firmware2.DitherAlgorithm
import app.firmware2.FirmwareImageUploadPreset
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import app.i18n.StringResources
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
import qbsg.top.ble.data.BleDeviceInfo
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.transitiveCoroutineParent
import androidx.compose.foundation.text.selection.hasSelection
import kotlin.coroutines.CoroutineContext

// Several two-argument lambda bodies share this class; [kind] selects which one runs.
class ContentLambda2(
    val kind: Int,
    val captured: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Always builds kind 23, storing config as the captured value that kind 23 later casts to
     * TextFieldSelectionManager; the Int argument is not stored.
     */
    constructor(config: Any?, i: Int) : this(23, config)

    /**
     * Dispatches on kind, casts captured, p1 and p2 to the types that branch expects and returns
     * its result. A wrong pairing of kind and arguments fails with ClassCastException at the first
     * cast. Most composable branches return Unit, and kinds 17 to 19 throw. The helper kinds
     * return their own values: nullable index pairs for 25 and 26, an Int tally for 27, a Boolean
     * for 21, a nullable Long for 22 and a label for the fallback branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val state = captured as ExecutionState
                val composer = p1 as Composer
                val flags = p2 as Int
                // Bit pattern 2 in the low two bits of the changed flags means no argument
                // changed. shouldExecute runs the body when parameters changed or the composer is
                // not skipping, passing bit 0 on. For example, flags 3 gives (3 and 3) = 3, which
                // is not 2, so the body runs. Flags 2 gives 2 and may skip to the group end.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val title: String
                    // Each known task type gets its own replace group with a distinct key, so
                    // switching type replaces the slots instead of reusing them.
                    when (state.taskType.ordinal) {
                        0 -> {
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
                    // The title is drawn semi-bold. All other styling is left at the Text
                    // defaults.
                    TextKt.Text(title, null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val option = captured as BatchActivationFirmwareOption
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The localized template takes two arguments in order: the option id, then its
                    // points. Both are substituted by the %s placeholders.
                    TextKt.Text(StringResources.localized("%s（%s 积分）", arrayOf(option.id, option.points), composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val option = captured as BatchActivationProviderOption
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    TextKt.Text(option.optionName, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                // The branch emits a column that holds a label and the item's command text.
                val item = captured as SettingItem
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val modifier = Modifier
                    // The measure policy stacks children from the top and aligns them to the start
                    // edge.
                    val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // Node emission must keep this order: start the reusable node, then create it
                    // on first insertion or reuse the existing one on recomposition, then apply
                    // the updaters. endNode below closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The updaters push the measure policy, the composition locals, the key hash
                    // and the materialized modifier into the node, and each is applied only when
                    // its value changed. The deactivated-node assertion is reconciled before the
                    // modifier is set.
                    Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    val label = StringResources.localized("指令内容", arrayOf(), composer)
                    val labelStyle = MaterialTheme.getTypography(composer).labelMedium
                    TextKt.Text(label, null, MaterialTheme.getColorScheme(composer).primary.value.toLong(), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066)
                    // Keys are joined with single spaces and upper-cased under Locale.ROOT, so
                    // casing does not follow the device language. For example, keys ["a1", "ff"]
                    // give "A1 FF".
                    val command = item.keys.joinToString(" ").uppercase(Locale.ROOT)
                    val codeStyle = MaterialTheme.getTypography(composer).bodyMedium
                    // The two 2 arguments in the Int slots after the line-height slot bound how
                    // the command text is laid out. A long key list is therefore limited rather
                    // than growing the column.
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
                    // The signal strength is shown as the raw number plus a unit, so an rssi of
                    // -67 becomes "-67dBm".
                    val rssiText = "${device.rssi}dBm"
                    val labelStyle = MaterialTheme.getTypography(composer).labelMedium
                    val signalColor = MaterialTheme.getColorScheme(composer).primary.value.toLong()
                    // The label is drawn in labelMedium with the primary colour, padded 6
                    // horizontally and 2 vertically.
                    TextKt.Text(rssiText, PaddingKt.padding(Modifier, 6f, 2f), signalColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 48, 0, 131064)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val score = captured as FloatState
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Reading floatValue inside this lambda subscribes this group to the state, so
                    // a score change recomposes it. toInt truncates toward zero: 87.9 shows "87"
                    // and -0.5 shows "0".
                    val scoreText = score.floatValue.toInt().toString()
                    val numberStyle = MaterialTheme.getTypography(composer).titleMedium
                    val weight = FontWeight.Bold
                    val emphasisColor = MaterialTheme.getColorScheme(composer).primary.value.toLong()
                    // The score is bold, in titleMedium and the primary colour, padded 10 by 3.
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
                    // codeText is shown unchanged, in a monospaced font, with 12 of padding on
                    // every side.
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
                    // The layout matches kind 3: a top-aligned, start-aligned column emitted as a
                    // reusable node with the same updater order.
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
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    // The heading is always drawn. The count line below it appears only while
                    // addresses are selected.
                    TextKt.Text(StringResources.localized("批量操作", arrayOf(), composer), null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078)
                    // Both outcomes open and close a replace group with their own keys. When the
                    // selection empties, the count text's slots are removed as a group, not
                    // misaligned.
                    if (!state.selectedAddresses.isEmpty()) {
                        composer.startReplaceGroup(-760997849)
                        // The count is the size of selectedAddresses. With three addresses
                        // selected, the template receives 3.
                        val selectedText = StringResources.localized("已选%s台设备", arrayOf(state.selectedAddresses.size), composer)
                            val labelStyle = MaterialTheme.getTypography(composer).labelMedium
                        TextKt.Text(selectedText, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-760732613)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val option = captured as FwOption
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Only the option id is shown, with default styling.
                    TextKt.Text(option.id, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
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
                    // Only the provider option's name is shown, with default styling.
                    TextKt.Text(option.name, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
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
                    // The layout matches kind 6, applied to ActivationResult.code: monospaced,
                    // primary colour, 12 padding.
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
                // The stream lives in a shared ObjectRef, so whoever owns the ref can set or
                // replace it after this lambda is built. Each call writes to whatever the ref
                // holds at that moment.
                val ref = captured as kotlin.jvm.internal.Ref.ObjectRef<*>
                val buffer = p1 as ByteArray
                val length = p2 as Int
                // While the ref holds null, the chunk is dropped and the call still returns Unit.
                val wrapper = ref.element as OutputStream?
                if (wrapper != null) {
                    // Only the first length bytes of buffer are written. The caller must keep
                    // length between 0 and buffer.size, or OutputStream.write throws.
                    wrapper.write(buffer, 0, length)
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
                    // This is kind 4's RSSI label with a medium font weight added.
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
                    // Ordinals 0 to 5 each select a localized algorithm name inside their own
                    // replace group. Any other ordinal throws after a balanced empty group.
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
                    // The name is drawn in labelMedium with otherwise default styling.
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
                    // The screen size's label is matched against seven known strings, and each
                    // match is passed through localization under its own group key.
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
                            // An unknown label is shown exactly as label() returns it, without
                            // localization. It still gets its own empty group so the slot layout
                            // stays positional.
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
                // compose-runtime's ComposerKt.removeCurrentGroup$lambda$0 slot walk (javap of 1.10.0), over the
                // Kotlin-internal RememberManager (whose releasing R8 had inlined), RememberObserverHolder and
                // RecomposeScopeImpl.
                val tracker = captured as androidx.compose.runtime.composer.RememberManager
                // The Int in p1 is cast and otherwise ignored. Only the slot value in p2 matters.
                p1 as Int
                // The three checks are independent ifs. A value of more than one of these types
                // receives each matching release call, in the order releasing, forgetting,
                // release.
                if (p2 is androidx.compose.runtime.ComposeNodeLifecycleCallback) {
                    tracker.releasing(p2)
                }
                if (p2 is androidx.compose.runtime.RememberObserverHolder) {
                    tracker.forgetting(p2)
                }
                if (p2 is androidx.compose.runtime.RecomposeScopeImpl) {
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
                // Library code: a snapshot flow manager's apply observer (under its lock, each observed key
                // handed to ActionLambda kind 12, then every registered SendChannel signalled and the set
                // cleared, over ScatterMap / ScatterSet slots); the served compose-runtime 1.10.0 holds no
                // such manager (javap: no class of that shape; snapshotFlow's own observer is
                // SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1). No caller in the program constructs this
                // kind.
                throw IllegalStateException("ContentLambda2 kind 17 is not written")
            }
            18 -> {
                // Library code: Recomposer's apply observer (recompositionRunner$2's invokeSuspend$lambda$0):
                // under the Recomposer's private stateLock it reads the private _state, adds to the private
                // snapshotInvalidations and takes the private deriveStateLocked() (javap). No caller in the
                // program constructs this kind.
                throw IllegalStateException("ContentLambda2 kind 18 is not written")
            }
            19 -> {
                // Library code: snapshotFlow's apply observer in a newer runtime's form (a holder with a
                // lock, a read set or a single read, and a channel); the served compose-runtime 1.10.0's
                // observer (snapshotFlow$1.invokeSuspend$lambda$1(Channel, Set, Snapshot), javap) has no such
                // holder. No caller in the program constructs this kind.
                throw IllegalStateException("ContentLambda2 kind 19 is not written")
            }
            20 -> {
                // The captured action receives only p1. p2 must be Unit, and the action's own
                // result is discarded in favour of Unit.
                val action = captured as (Any?) -> Any?
                p2 as Unit
                action.invoke(p1)
                return Unit
            }
            21 -> {
                // ui-text's range-for-rect test on Android: both RectFs as Compose rects, asked of the
                // captured TextInclusionStrategy (whether the segment's bounds count as inside the area).
                val strategy = captured as TextInclusionStrategy
                val firstRectF = p1 as RectF
                val secondRectF = p2 as RectF
                // Both rects are converted first, and their order is kept when passed to
                // isIncluded. The Boolean result is returned boxed.
                val first = firstRectF.toComposeRect()
                val second = secondRectF.toComposeRect()
                return strategy.isIncluded(first, second)
            }
            22 -> {
                // foundation BasicText's private selectionIdSaver save (javap: BasicTextKt.selectionIdSaver$lambda$0),
                // over the Kotlin-internal SelectionRegistrar and hasSelection.
                val filter = captured as androidx.compose.foundation.text.selection.SelectionRegistrar
                p1 as androidx.compose.runtime.saveable.SaverScope
                val value = p2 as Long
                // A selectable id whose selection is still live is saved as itself. Returning null
                // for an id without a selection tells the saver there is nothing to store.
                return if (filter.hasSelection(value)) {
                    value
                } else {
                    null
                }
            }
            23 -> {
                // foundation's CoreTextFieldKt.TextFieldCursorHandle(manager) restart (javap: TextFieldCursorHandle$lambda$4;
                // Kotlin-internal, a public static method in the jar), through compose.CoreTextFieldKt.
                val config = captured as androidx.compose.foundation.text.selection.TextFieldSelectionManager
                val composer = p1 as androidx.compose.runtime.Composer
                // The incoming flags are not forwarded; the restart passes updateChangedFlags(1).
                p2 as Int
                val changedFlags = androidx.compose.runtime.updateChangedFlags(1)
                // The manager captured at construction is passed back in on every restart with the
                // fixed changed flags.
                compose.CoreTextFieldKt.TextFieldCursorHandle(config, composer, changedFlags)
                return Unit
            }
            // Drag event: forwards only the offset to the captured observer.
            24 -> return onEvent(p1, p2)
            // Single-character search from a start index. Any match has length 1.
            25 -> return indexOfChar(p1, p2)
            // Multi-string search that returns the match position and its length.
            26 -> return indexOfAnyString(p1, p2)
            27 -> {
                // kotlinx-coroutines' SafeCollector_commonKt.checkContext$lambda$0 (javap of 1.9.0), over the
                // Kotlin-internal SafeCollector's collectContext and transitiveCoroutineParent.
                val safeCollector = captured as SafeCollector<*>
                // count is the running tally across the fold over the emission context's elements,
                // and each call returns the next tally.
                val count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = safeCollector.collectContext[key]
                if (key !== Job) {
                    // For non-Job elements, the same instance in the collect context adds one, and
                    // any difference returns Int.MIN_VALUE, which keeps the tally negative
                    // whatever is added later. For example, with count 2 a matching dispatcher
                    // gives 3.
                    return if (element !== collectElement) Int.MIN_VALUE else count + 1
                }
                val collectJob = collectElement as Job?
                val emissionParentJob = (element as Job).transitiveCoroutineParent(collectJob)
                if (emissionParentJob !== collectJob) {
                    error(
                        "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of $emissionParentJob, expected child of $collectJob.\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                // A collect context without a Job adds nothing for the Job element, so the tally
                // is compared without it.
                return if (collectJob == null) count else count + 1
            }
            // Completion: hands the deferred, the value and the optional throwable to
            // completeDeferred.
            28 -> return completeExceptionally(p1, p2)
            else -> {
                // foundation's DefaultTextContextMenuDropdown item label, `{ (component as
                // TextContextMenuItem).label }` (javap: DefaultTextContextMenuDropdown$lambda$0$0$0$0, its
                // replace group key 666084174): app.text.TextHolder = the public TextContextMenuItem, text =
                // label. No caller in the program constructs this kind.
                val holder = captured as TextContextMenuItem
                val composer = p1 as Composer
                p2 as Int
                // Reading the label is wrapped in a replace group whose key matches the library
                // lambda's own group.
                composer.startReplaceGroup(666084174)
                val text = holder.label
                composer.endReplaceGroup()
                return text
            }
        }
    }

    /**
     * p1 is the completion value and p2 a nullable Throwable. Both go to completeDeferred together
     * with the captured deferred, and its result is returned as is.
     */
    private fun completeExceptionally(p1: Any?, p2: Any?): Any? {
        val completableDeferred = captured as kotlinx.coroutines.CompletableDeferred<Any?>
        val exception = p2 as Throwable?
        return completeDeferred(completableDeferred, p1, exception)
    }

    /**
     * The PointerInputChange in p1 is only type-checked. The drag amount in p2 goes to onDrag, and
     * the result is Unit.
     */
    private fun onEvent(p1: Any?, p2: Any?): Unit {
        val sink = captured as TextDragObserver
        p1 as PointerInputChange
        sink.onDrag(p2 as Offset)
    }

    private fun indexOfChar(p1: Any?, p2: Any?): Pair<Int, Int>? {
        val chars = captured as CharArray
        val text = p1 as CharSequence
        val start = p2 as Int
        // The search is case-sensitive, starts at start, and accepts the first position holding
        // any of the captured characters. For example, chars ['a', 'b'] over "xxb" from 0 give (2,
        // 1).
        val index = text.indexOfAny(chars, start, false)
        // No match yields null, not a negative index.
        return if (index < 0) {
            null
        } else {
            Pair(index, 1)
        }
    }

    private fun indexOfAnyString(p1: Any?, p2: Any?): Pair<Int, Int>? {
        // The search returns the earliest position where any listed string starts. At a single
        // position, the first string in list order wins, not the longest one.
        val strings = captured as List<String>
        val text = p1 as CharSequence
        var start = p2 as Int

        var result: Pair<Int, String>? = null
        // A one-element list uses plain indexOf from start. The start is not clamped on this path.
        if (strings.size == 1) {
            val str = strings.single()
            val index = text.indexOf(str, start, false)
            if (index >= 0) result = Pair(index, str)
        } else {
            // A negative start is clamped to 0, so -3 over "abc" scans from position 0.
            if (start < 0) start = 0
            // Positions run from start through text.length inclusive. An empty candidate can
            // therefore match at the very end. A start beyond text.length gives an empty range and
            // no result.
            val range = IntRange(start, text.length)
            val step = range.step
            val last = range.last
            if (text is String) {
                // An IntRange always has step 1, so only the ascending condition can hold, and the
                // loop moves one position at a time until last.
                if (step > 0 && start <= last || step < 0 && last <= start) {
                    while (true) {
                        var found: String? = null
                        for (s in strings) {
                            // regionMatches compares the candidate's whole length against the text
                            // at start. A candidate running past the end of text does not match.
                            // For example, ["ab", "abc"] over "xabc" from 0 stops at 1 with "ab".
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
                // A non-String CharSequence is scanned with the same position-by-position loop as
                // the String case.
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

        // The matched string is reduced to its length. The result is (index, length), or null when
        // no candidate matched, including for an empty list.
        return result?.let { (index, match) ->
            Pair(index, match.length)
        }
    }
}
