package app.ui9

import app.editor.MenuItemAction
import app.editor.ValueSelectAction
import app.feed.PresetSizeFilter
import app.feed.SizeFilterAll
import app.feed.TAG_FORMAT
import app.feed.TagExclusionFilter
import app.feed.TemplateCommunityUiState
import e1.n0_2
import w.t1_2
import w.v1_2

/**
 * Draws one of two chip rows chosen by kind: 0 gives tag chips, and any other value gives
 * size-filter chips.
 */
class DeviceFilterRow(
    private val filterState: TemplateCommunityUiState,
    private val onSelect: (Any?) -> Unit,
    private val kind: Int,
) : (v1_2, n0_2, Int) -> Unit {

    override fun invoke(scope: v1_2, composer: n0_2, flags: Int) {
        when (kind) {
            0 -> {
                // The row is emitted only when composer.R accepts these flag bits; otherwise
                // composer.U runs.
                if (composer.R(flags and 1, (flags and 17) != 16)) {
                    // Row layout node, emitted inline
                    val measurePolicy = t1_2.a(w.i_2.g(6), u1.b_2.j, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val modifier = u1.a_2.c(composer, u1.n_2.a)
                    val nodeFactory = v2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(v2.g_2.f, composer, measurePolicy)
                    e1.t_2.v(v2.g_2.e, composer, localMap)
                    e1.t_2.v(v2.g_2.g, composer, keyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, modifier)
                    val s = filterState
                    // The leading chip is selected only when no tag is selected.
                    val noTagSelected = s.selectedTag == null
                    val cb = onSelect
                    val empty = e1.n_2.a
                    // Remembered click action, recreated when the callback changes
                    val allChanged = composer.g(cb)
                    var allAction = composer.O()
                    // The action is rebuilt when cb changed or the slot holds the e1.n_2.a
                    // sentinel, so the chip never keeps an action built from an older cb.
                    if (allChanged || allAction === empty) {
                        allAction = MenuItemAction(13, cb)
                        composer.k0(allAction)
                    }
                    FilterChip(
                        label = "\u5168\u90e8",
                        selected = noTagSelected,
                        onClick = allAction as () -> Unit,
                        composer = composer,
                        modifierBits = 6,
                    )
                    // composer.a0 is balanced by composer.q(false) after the loop; keep the pair
                    // around the loop when editing it.
                    composer.a0(1354117755)
                    // One chip per tag, in the order of s.tags; duplicate tags give duplicate
                    // chips.
                    for (tag in s.tags) {
                        val selected = s.selectedTag == tag
                        // Both cb and tag feed the change check, so a change to either rebuilds
                        // this chip's action.
                        val tagChanged = composer.g(cb) or composer.g(tag)
                        var tagAction = composer.O()
                        if (tagChanged || tagAction === empty) {
                            tagAction = ValueSelectAction(3, cb, tag)
                            composer.k0(tagAction)
                        }
                        FilterChip(
                            label = tag,
                            selected = selected,
                            onClick = tagAction as () -> Unit,
                            composer = composer,
                            modifierBits = 0,
                        )
                    }
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.U()
                }
            }
            else -> {
                if (composer.R(flags and 1, (flags and 17) != 16)) {
                    // Row layout node, emitted inline
                    val measurePolicy = t1_2.a(w.i_2.g(6), u1.b_2.j, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.m()
                    val modifier = u1.a_2.c(composer, u1.n_2.a)
                    val nodeFactory = v2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(v2.g_2.f, composer, measurePolicy)
                    e1.t_2.v(v2.g_2.e, composer, localMap)
                    e1.t_2.v(v2.g_2.g, composer, keyHash)
                    e1.t_2.r(v2.g_2.h, composer)
                    e1.t_2.v(v2.g_2.d, composer, modifier)
                    // Every chip compares against this one value, so the chips share a single
                    // selection.
                    val sizeFilter = filterState.selectedSizeFilter
                    val allSelected = sizeFilter == SizeFilterAll
                    val cb = onSelect
                    val allChanged = composer.g(cb)
                    var allAction = composer.O()
                    val empty = e1.n_2.a
                    if (allChanged || allAction === empty) {
                        allAction = MenuItemAction(11, cb)
                        composer.k0(allAction)
                    }
                    FilterChip(
                        label = "\u5168\u90e8",
                        selected = allSelected,
                        onClick = allAction as () -> Unit,
                        composer = composer,
                        modifierBits = 6,
                    )
                    composer.a0(677219106)
                    for (fmt in TAG_FORMAT) {
                        // A new PresetSizeFilter is built per format on each pass, so selection
                        // depends on == equality with the stored filter, not identity.
                        val filter = PresetSizeFilter(fmt)
                        val label = fmt.label
                        val selected = sizeFilter == filter
                        // The filter is part of the change check, so a different preset rebuilds
                        // the action.
                        val presetChanged = composer.g(cb) or composer.g(filter)
                        var presetAction = composer.O()
                        if (presetChanged || presetAction === empty) {
                            presetAction = ClickActionCallback(3, cb, filter)
                            composer.k0(presetAction)
                        }
                        FilterChip(
                            label = label,
                            selected = selected,
                            onClick = presetAction as () -> Unit,
                            composer = composer,
                            modifierBits = 0,
                        )
                    }
                    composer.q(false)
                    // The trailing chip matches TagExclusionFilter and is emitted after the preset
                    // group closes.
                    val otherSelected = sizeFilter == TagExclusionFilter
                    val otherChanged = composer.g(cb)
                    var otherAction = composer.O()
                    if (otherChanged || otherAction === empty) {
                        otherAction = MenuItemAction(12, cb)
                        composer.k0(otherAction)
                    }
                    FilterChip(
                        label = "\u5176\u4ed6",
                        selected = otherSelected,
                        onClick = otherAction as () -> Unit,
                        composer = composer,
                        modifierBits = 6,
                    )
                    composer.q(true)
                } else {
                    composer.U()
                }
            }
        }
        return Unit
    }
}
