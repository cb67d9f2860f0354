// ComposeUiNode and materialize are @PublishedApi internal in compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui9

import app.editor.MenuItemAction
import app.editor.ValueSelectAction
import app.feed.PresetSizeFilter
import app.feed.SizeFilterAll
import app.feed.TAG_FORMAT
import app.feed.TagExclusionFilter
import app.feed.TemplateCommunityUiState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer as n0_2
import compose.RowKt as t1_2
import androidx.compose.foundation.layout.RowScope as v1_2

/**
 * Acts as a function taking a RowScope, a composer and change flags, and draws one row of filter
 * chips. kind 0 draws a chip for "no tag" and one chip per tag. Any other kind draws a leading
 * chip, one chip per TAG_FORMAT preset and a trailing chip. Every click goes to onSelect through
 * an action object remembered in the composition.
 */
class DeviceFilterRow(
    private val filterState: TemplateCommunityUiState,
    private val onSelect: (Any?) -> Unit,
    private val kind: Int,
) : (v1_2, n0_2, Int) -> Unit {

    override fun invoke(scope: v1_2, composer: n0_2, flags: Int) {
        when (kind) {
            0 -> {
                // The first argument is false only when bit 16 is set and bit 1 is clear. For
                // example, flags = 16 gives 16 and 17 = 16, so false. In that case the composer
                // may skip, and the else branch jumps to the group end.
                if (composer.shouldExecute((flags and 17) != 16, flags and 1)) {
                    // Row layout node, emitted inline
                    val measurePolicy = t1_2.rowMeasurePolicy(compose.Arrangement.spacedBy(6f), Alignment.Top, composer, 6)
                    // The compound key hash is stored on the node so the node can be matched to
                    // this call site when it recomposes.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // materialize resolves the plain Modifier against the current composition
                    // locals before it is set on the node.
                    val modifier = composer.materialize(Modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // startReusableNode must be balanced by the endNode call after the chips.
                    // Every chip emitted in between becomes a child of this row.
                    composer.startReusableNode()
                    // On the first composition a new node is created. Later compositions reuse the
                    // node already in the slot table.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set writes each value only when inserting or when it differs from
                    // the value last written, so unchanged recompositions leave the node alone.
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
                    compose.Updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, modifier)
                    val s = filterState
                    // A null selectedTag means no tag filter is active, so the first chip shows as
                    // selected.
                    val noTagSelected = s.selectedTag == null
                    val cb = onSelect
                    // Composer.Empty is what rememberedValue returns for a slot that has never
                    // been written.
                    val empty = Composer.Empty
                    // Remembered click action, recreated when the callback changes
                    val allChanged = composer.changed(cb)
                    // rememberedValue reads the next slot in sequence. The order of changed,
                    // rememberedValue and updateRememberedValue calls must therefore stay the same
                    // on every composition.
                    var allAction = composer.rememberedValue()
                    // The action is rebuilt when cb changed or the slot holds the Composer.Empty
                    // sentinel, so the chip never keeps an action built from an older cb.
                    if (allChanged || allAction === empty) {
                        allAction = MenuItemAction(13, cb)
                        composer.updateRememberedValue(allAction)
                    }
                    FilterChip(
                        label = "\u5168\u90e8",
                        selected = noTagSelected,
                        onClick = allAction as () -> Unit,
                        composer = composer,
                        modifierBits = 6,
                    )
                    // startReplaceGroup is balanced by endReplaceGroup() after the loop; keep the pair
                    // around the loop when editing it.
                    composer.startReplaceGroup(1354117755)
                    // The loop has no keys, so slots follow list position. If tags are reordered,
                    // changed(tag) turns true at the moved positions and those actions are
                    // rebuilt.
                    for (tag in s.tags) {
                        // Selection uses equality, so duplicate tags equal to selectedTag would
                        // all show as selected.
                        val selected = s.selectedTag == tag
                        // The non-short-circuit or runs both changed calls every time, so each
                        // pass uses the same number of slots.
                        val tagChanged = composer.changed(cb) or composer.changed(tag)
                        var tagAction = composer.rememberedValue()
                        if (tagChanged || tagAction === empty) {
                            tagAction = ValueSelectAction(3, cb, tag)
                            composer.updateRememberedValue(tagAction)
                        }
                        FilterChip(
                            label = tag,
                            selected = selected,
                            onClick = tagAction as () -> Unit,
                            composer = composer,
                            modifierBits = 0,
                        )
                    }
                    // This closes the group that holds the per-tag slots. endNode then closes the
                    // row node opened by startReusableNode.
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    // When skipped, the row and its chips keep what the previous composition
                    // produced.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((flags and 17) != 16, flags and 1)) {
                    // Row layout node, emitted inline
                    val measurePolicy = t1_2.rowMeasurePolicy(compose.Arrangement.spacedBy(6f), Alignment.Top, composer, 6)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(Modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
                    compose.Updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, modifier)
                    // The selected filter is read once. It is then compared against SizeFilterAll,
                    // each preset and TagExclusionFilter to decide which chips show as selected.
                    val sizeFilter = filterState.selectedSizeFilter
                    val allSelected = sizeFilter == SizeFilterAll
                    val cb = onSelect
                    val allChanged = composer.changed(cb)
                    var allAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (allChanged || allAction === empty) {
                        allAction = MenuItemAction(11, cb)
                        composer.updateRememberedValue(allAction)
                    }
                    FilterChip(
                        label = "\u5168\u90e8",
                        selected = allSelected,
                        onClick = allAction as () -> Unit,
                        composer = composer,
                        modifierBits = 6,
                    )
                    // This group holds the per-preset slots. It keeps the trailing chip's
                    // remembered slot paired correctly whatever the number of presets.
                    composer.startReplaceGroup(677219106)
                    for (fmt in TAG_FORMAT) {
                        // A new PresetSizeFilter is built on each pass. Both the selected check
                        // and changed(filter) therefore depend on PresetSizeFilter's equality, not
                        // on identity.
                        val filter = PresetSizeFilter(fmt)
                        val label = fmt.label
                        val selected = sizeFilter == filter
                        // As in the tag loop, the non-short-circuit or keeps the slot count fixed
                        // per preset.
                        val presetChanged = composer.changed(cb) or composer.changed(filter)
                        var presetAction = composer.rememberedValue()
                        if (presetChanged || presetAction === empty) {
                            presetAction = ClickActionCallback(3, cb, filter)
                            composer.updateRememberedValue(presetAction)
                        }
                        FilterChip(
                            label = label,
                            selected = selected,
                            onClick = presetAction as () -> Unit,
                            composer = composer,
                            modifierBits = 0,
                        )
                    }
                    composer.endReplaceGroup()
                    // The trailing chip shows as selected only when the stored filter equals
                    // TagExclusionFilter.
                    val otherSelected = sizeFilter == TagExclusionFilter
                    val otherChanged = composer.changed(cb)
                    var otherAction = composer.rememberedValue()
                    if (otherChanged || otherAction === empty) {
                        otherAction = MenuItemAction(12, cb)
                        composer.updateRememberedValue(otherAction)
                    }
                    FilterChip(
                        label = "\u5176\u4ed6",
                        selected = otherSelected,
                        onClick = otherAction as () -> Unit,
                        composer = composer,
                        modifierBits = 6,
                    )
                    // This closes the row node. Any chip added after this line would land outside
                    // the row.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
