/*
 * Emits filter options and chooses the body by variant. Variants 0 and 1 build a horizontal row
 * node by hand and put an all option first, which is selected when the state holds null. After it
 * comes one FilterOptionItem per string item, selected when the item equals the state value, and
 * variant 0 also gives blank items a localized fallback label. Variant 2 puts one FilterChip per
 * BleConnectionInfo into a FlowRowScope and treats the state as a set of device addresses. Any
 * other variant emits only the per-item options, and every click handler is remembered in its own
 * slot and rebuilt when its keys change.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.i18n.StringResources
import qbsg.top.ble.data.BleConnectionInfo

// Composable filter-row bodies; [variant] selects which row is emitted.
class FirmwareFilterContent(
    private val selectedState: MutableState<*>,
    private val items: List<*>,
    private val variant: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Takes the items before the state; it only reorders the arguments into the same fields.
     */
    constructor(items: List<*>, selectedState: MutableState<*>, variant: Int) : this(selectedState, items, variant)

    /**
     * Variants 0, 1 and the default read the state value as String?, while variant 2 reads it as a
     * Set, so the state passed in must match the variant or the cast fails.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                // The body runs unless the flags masked with 0x11 equal 16 and the composer may
                // skip; a skip goes to skipToGroupEnd below.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 0x1)) {
                    // The row places children 6 dp apart and centres them vertically; the policy
                    // is built before the node so that it can be set on it.
                    val measurePolicy = compose.RowKt.rowMeasurePolicy(
                        Arrangement.spacedBy(6.dp),
                        Alignment.CenterVertically,
                        composer,
                        6
                    )
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    // On first composition the factory creates a new layout node, and on
                    // recomposition the existing node is reused. startReusableNode must be matched
                    // by the endNode after the children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // These calls push the measure policy, resolved locals, key hash and modifier
                    // onto the node; Updater.set writes only when inserting or when the value
                    // differs from the last one.
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, modifier)
                    val allLabel = StringResources.localized("全部", emptyArray(), composer)
                    val selectedState = selectedState
                    val allSelected = (selectedState.value as String?) == null
                    // The reset action is rebuilt only when the state object changed or nothing
                    // has been stored yet; index 5 is passed to StateResetAction2.
                    val stateChanged = composer.changed(selectedState)
                    var clearAction = composer.rememberedValue()
                    if (stateChanged || clearAction == Composer.Empty) {
                        clearAction = StateResetAction2(selectedState, 5)
                        composer.updateRememberedValue(clearAction)
                    }
                    FilterOptionItem(allLabel, allSelected, clearAction as () -> Unit, composer, 0)
                    // The loop uses a number of remembered slots that depends on the item count,
                    // so it is wrapped in one replace group to keep that variable part together.
                    composer.startReplaceGroup(-1902917353)
                    for (item in items as List<String>) {
                        // This inner group brackets the localized call made only for blank items,
                        // so slot use stays aligned whether or not an item is blank (empty or
                        // whitespace only, e.g. "  ").
                        composer.startReplaceGroup(-1902915312)
                        val label = if (item.isBlank())
                            StringResources.localized("未知作者", emptyArray(), composer)
                        else
                            item
                        composer.endReplaceGroup()
                        // Selection compares the state with the original item, not with the
                        // display label, so a blank item is selected only when the state holds
                        // that same blank string.
                        val selected = (selectedState.value as String?) == item
                        // Each item's select action sits in its own slot in loop order and is
                        // rebuilt when the state or that item changes, for example when the list
                        // shifts and a different string lands in the slot.
                        val keysChanged = composer.changed(selectedState) or composer.changed(item)
                        var selectAction = composer.rememberedValue()
                        if (keysChanged || selectAction == Composer.Empty) {
                            selectAction = SetStateAction(item, selectedState, 0)
                            composer.updateRememberedValue(selectAction)
                        }
                        FilterOptionItem(label, selected, selectAction as () -> Unit, composer, 0)
                    }
                    composer.endReplaceGroup()
                    // Closes the row node opened above; the options emitted in between become its
                    // children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Works like variant 0, but items are shown as they are, with no blank fallback and no
            // inner group; the reset action uses index 6 and the select actions use index 1.
            1 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 0x1)) {
                    val measurePolicy = compose.RowKt.rowMeasurePolicy(
                        Arrangement.spacedBy(6.dp),
                        Alignment.CenterVertically,
                        composer,
                        6
                    )
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, modifier)
                    val allLabel = StringResources.localized("全部", emptyArray(), composer)
                    val selectedState = selectedState
                    val allSelected = (selectedState.value as String?) == null
                    val stateChanged = composer.changed(selectedState)
                    var clearAction = composer.rememberedValue()
                    if (stateChanged || clearAction == Composer.Empty) {
                        clearAction = StateResetAction2(selectedState, 6)
                        composer.updateRememberedValue(clearAction)
                    }
                    FilterOptionItem(allLabel, allSelected, clearAction as () -> Unit, composer, 0)
                    composer.startReplaceGroup(404318631)
                    for (item in items as List<String>) {
                        val selected = (selectedState.value as String?) == item
                        val keysChanged = composer.changed(selectedState) or composer.changed(item)
                        var selectAction = composer.rememberedValue()
                        if (keysChanged || selectAction == Composer.Empty) {
                            selectAction = SetStateAction(item, selectedState, 1)
                            composer.updateRememberedValue(selectAction)
                        }
                        FilterOptionItem(item, selected, selectAction as () -> Unit, composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // Variant 2 takes its FlowRowScope from the first argument, and the scope is later
                // captured by each chip's second lambda.
                val scope = p0 as FlowRowScope
                val composer = p1 as Composer
                var flags = p2 as Int
                // When the caller left bits 0x6 of the flags at 0, they are filled from
                // composer.changed(scope): 4 if the scope changed, 2 if not. Flags 0 with an
                // unchanged scope become 2, and 2 masked with 0x13 is 2, not 18, so the body runs.
                if ((flags and 0x6) == 0) {
                    flags = flags or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 0x1)) {
                    for (connection in items as List<BleConnectionInfo>) {
                        val address = connection.device.address
                        val name = connection.device.name
                        // Every chip gets a fixed height of 32 dp.
                        val modifier = Modifier.height(32.dp)
                        val selectedState = selectedState
                        // A chip is selected when the set in the state contains the device
                        // address; the device name is used only as the label text.
                        val isSelected = (selectedState.value as Set<*>).contains(address)
                        val addressChanged = composer.changed(address)
                        var toggleAction = composer.rememberedValue()
                        // The toggle action is keyed on the address, so it is rebuilt when a
                        // different device takes this position in the list.
                        if (addressChanged || toggleAction == Composer.Empty) {
                            toggleAction = SetStateAction(address, selectedState, 2)
                            composer.updateRememberedValue(toggleAction)
                        }
                        compose.ChipKt.FilterChip(
                            isSelected,
                            toggleAction as () -> Unit,
                            compose.ComposableLambdaKt.rememberComposableLambda(1052954495, true, TextContent(name, 14), composer, 54),
                            modifier,
                            false,
                            compose.ComposableLambdaKt.rememberComposableLambda(
                                -1740260094,
                                true,
                                ComposeLambda3(scope, address, selectedState, 10),
                                composer,
                                54
                            ),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            composer,
                            200064,
                            16336
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                // The default variant has no row node and no all option, so its options lay out
                // inside whatever container the caller places them in; SetStateAction gets index
                // 3.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 0x1)) {
                    for (item in items as List<String>) {
                        val selectedState = selectedState
                        val selected = (selectedState.value as String?) == item
                        val keysChanged = composer.changed(selectedState) or composer.changed(item)
                        var selectAction = composer.rememberedValue()
                        if (keysChanged || selectAction == Composer.Empty) {
                            selectAction = SetStateAction(item, selectedState, 3)
                            composer.updateRememberedValue(selectAction)
                        }
                        FilterOptionItem(item, selected, selectAction as () -> Unit, composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
