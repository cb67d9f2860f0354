/*
 * Implements one three-argument function object whose behaviour is chosen by the kind value fixed
 * at construction, with three captured values that never change afterwards. Most kinds treat arg2
 * as the composer and arg3 as an Int mask, and draw UI pieces from their captures: a tab row,
 * dropdown option lists, style and preset chips, template-editor property sections, and editor
 * top-bar buttons. Kind 3 instead forwards its arguments to a BufferedChannel helper, and any
 * unlisted kind fills an outline with a rounded rectangle. The drawing branches share one pattern.
 * They build each click or change callback only when a composer check reports a changed input or
 * the value read back is the shared empty marker, and otherwise reuse the earlier object.
 */
package app.ui

import app.activation.ProvOption
import app.activation.FirmwareEntry
import app.ble.ui.ComposableBlock
import app.common.InvokeAction
import app.editor.CallbackAction
import app.editor.ClickHandler
import app.ui.DispatchAction
import app.editor.EditorChips
import app.editor.EditorComponents
import app.editor.EffectParamUpdater
import app.editor.ElementPositionFields
import app.editor.ImageElement
import app.editor.ImageSection
import app.editor.Rectangle
import app.editor.TemplateEditorElementItem
import app.editor.TemplateEditorElementSnapshot
import app.editor.TemplateEditorProjectViewModel
import app.editor.TemplateEditorUiState
import app.editor.TextElement
import app.editor.TextStyleOption
import app.editor.ViewModelAction
import app.firmware2.FirmwareImageUploadPreset
import app.i18n.StringResources
import app.ui7.FabMenuItem
import app.ui7.HeaderContent
import app.widget.IconButtons
import kotlin.coroutines.CoroutineContext
import app.ui.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance
import app.ble.connection.bd
import app.ble.connection.e5_2
import app.ble.connection.e6_2
import app.ble.connection.g6
import app.ble.connection.na
import app.ble.connection.v9
import app.ble.connection.w4_2
import app.ble.connection.y4_2
import app.ble.connection.z9

/**
 * Shared three-argument lambda; [kind] selects which body runs in [invoke].
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Builds the tab-row instance with kind 0. Arguments are stored in a different order than they
     * are taken: labels go to captured1, icons to captured2 and selectedIndex to captured3, which
     * is the order kind 0 casts them back in. Callers using the primary constructor directly for
     * kind 0 must pass icons second and selectedIndex third.
     */
    constructor(labels: List<*>, selectedIndex: e1.q1_2, icons: List<*>) : this(labels, icons, selectedIndex, 0)

    /**
     * Kind 12 draws icon with contentDescription and modifier through e5_2.b, passing 0L and the
     * flags 0 and 8 unchanged. arg1 is never read. arg2 must be the composer and arg3 an Int, or
     * the casts throw before anything is drawn.
     */
    private fun renderBadgedBox(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val icon = captured1 as i2.f_2
        val contentDescription = captured2 as String
        val modifier = captured3 as u1.q_2
        val composer = arg2 as e1.n0_2
        val changed = arg3 as Int
        // The second argument is false only when bit 0 of changed is clear and bit 4 is set. For
        // example, changed = 16 gives 16 and 0x11 = 16, so false is passed, while changed = 17
        // gives 17, so true is passed. When the call returns false, the else branch runs
        // composer.U() and none of the drawing calls run.
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            e5_2.b(icon, contentDescription, modifier, 0L, composer, 0, 8)
        } else {
            composer.U()
        }
        return Unit
    }

    /**
     * Kind 13 builds an outer node holding a header node and then content. The header node holds
     * the title and, if trailingContent is non-null, a third node that wraps it. Every d0 in this
     * method is later matched by a q(true) in nested order, and every a0 by a q(false), on both
     * sides of the trailingContent check.
     */
    private fun renderCard(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val content = captured1 as o1.f_2
        val title = captured2 as String
        val trailingContent = captured3 as ((Any?, Any?) -> Any?)?
        val composer = arg2 as e1.n0_2
        val changed = arg3 as Int
        if (composer.R(changed and 1, (changed and 0x11) != 16)) {
            val base = u1.n_2.a
            val columnModifier = w.y1_2.c(w.c_2.z(base, 20f), 1.0f)
            val columnPolicy = w.t_2.a(w.i_2.g(16f), u1.b_2.m, composer, 6)
            // Hash, locals and materialized modifier are all read before d0 opens the node. They
            // are then applied in a fixed order through the v2.g_2 setters: policy, locals, hash,
            // reuse and modifier.
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.m()
            val columnMaterialized = u1.a_2.c(composer, columnModifier)
            val nodeFactory = v2.g_2.b
            composer.d0()
            // composer.S picks whether the node is created from nodeFactory with l or handled by
            // n0(). Exactly one of the two runs for every node opened in this file.
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = v2.g_2.f
            e1.t_2.v(setMeasurePolicy, composer, columnPolicy)
            val setLocals = v2.g_2.e
            e1.t_2.v(setLocals, composer, columnLocals)
            val setHash = v2.g_2.g
            e1.t_2.v(setHash, composer, columnHash)
            val reuseHash = v2.g_2.h
            e1.t_2.r(reuseHash, composer)
            val setModifier = v2.g_2.d
            e1.t_2.v(setModifier, composer, columnMaterialized)
            val headerModifier = w.y1_2.c(base, 1.0f)
            val headerArrangement = w.i_2.g(12f)
            val centerVertically = u1.b_2.k
            val headerPolicy = w.t1_2.a(headerArrangement, centerVertically, composer, 54)
            val headerHash = composer.T.hashCode()
            val headerLocals = composer.m()
            val headerMaterialized = u1.a_2.c(composer, headerModifier)
            composer.d0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.n0()
            }
            e1.t_2.v(setMeasurePolicy, composer, headerPolicy)
            e1.t_2.v(setLocals, composer, headerLocals)
            // For the header and trailing nodes, the separate hash and reuse steps used for the
            // outer node are replaced by this single p.p1_2.v call, which gets the same setHash
            // and reuseHash values.
            p.p1_2.v(headerHash, composer, setHash, composer, reuseHash)
            e1.t_2.v(setModifier, composer, headerMaterialized)
            // The title style is read through composer.k(g6.a) cast to e6_2. If that lookup
            // returns another type, the cast throws.
            val titleStyle = (composer.k(g6.a) as e6_2).b.h
            bd.b(title, null, 0L, 0L, null, k3.y_2.i, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006)
            // Both branches open with a0 using different keys and close with q(false), so the
            // pairing holds whichever way trailingContent goes. Only the non-null branch opens the
            // extra node, invokes trailingContent with 0 as its flags, and closes that node with
            // q(true) before q(false).
            if (trailingContent != null) {
                composer.a0(347055608)
                if (!(1.0f > 0.0)) {
                    x.a_2.a("invalid weight; must be greater than zero")
                }
                val trailingModifier = w.y1_2.c(w.e1_2(1.0f, true), 1.0f)
                val trailingPolicy = w.t1_2.a(w.i_2.b, centerVertically, composer, 54)
                val trailingHash = composer.T.hashCode()
                val trailingLocals = composer.m()
                val trailingMaterialized = u1.a_2.c(composer, trailingModifier)
                composer.d0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.n0()
                }
                e1.t_2.v(setMeasurePolicy, composer, trailingPolicy)
                e1.t_2.v(setLocals, composer, trailingLocals)
                p.p1_2.v(trailingHash, composer, setHash, composer, reuseHash)
                e1.t_2.v(setModifier, composer, trailingMaterialized)
                trailingContent(composer, 0)
                composer.q(true)
                composer.q(false)
            } else {
                composer.a0(347417502)
                composer.q(false)
            }
            // This q(true) closes the header node. content is then invoked between it and the
            // final q(true), which closes the outer node opened at the start.
            composer.q(true)
            content.invoke(composer, 0)
            composer.q(true)
        } else {
            composer.U()
        }
        return Unit
    }

    /**
     * Kind 14 draws one menu entry per FabMenuItem in items, using arg1 as the menu scope passed
     * to y4_2.b. Unlike most kinds, it runs no composer.R check, so every call draws all entries.
     * An empty items list draws nothing.
     */
    private fun renderFabMenu(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val items = captured1 as List<*>
        val onItemClick = captured2 as (Any?) -> Unit
        val focusRequester = captured3 as z1.v_2
        val menuScope = arg1 as w4_2
        val composer = arg2 as e1.n0_2
        val changed = arg3 as Int
        val empty = e1.n_2.a
        // The localized label is computed once per call and shared by every item's semantics
        // block. The key is passed with an empty argument array, so no values are formatted into
        // it.
        val collapseLabel = StringResources.localized("\u6536\u8d77\u83dc\u5355", arrayOfNulls<Any>(0), composer)
        items.forEachIndexed { index, entry ->
            val item = entry as FabMenuItem
            var modifier: u1.q_2 = u1.n_2.a
            // A spacer precedes the first item only.
            if (index == 0) {
                composer.a0(-1331805199)
                w.c_2.h(composer, w.y1_2.d(modifier, 4f))
            } else {
                composer.a0(1663739662)
            }
            composer.q(false)
            val sized = w.y1_2.d(modifier, 42f)
            // The Boolean or is not short-circuiting, so all four composer checks run on every
            // item even when an earlier one is already true. The semantics block is rebuilt from
            // index, items, collapseLabel and onItemClick when any check is true or when the
            // read-back value is the empty marker.
            val invalidSemantics = composer.e(index) or composer.i(items) or composer.g(collapseLabel) or composer.g(onItemClick)
            var semantics = composer.O()
            if (invalidSemantics || semantics === empty) {
                val block = e1.a0_2(index, items, collapseLabel, onItemClick, 2)
                composer.k0(block)
                semantics = block
            }
            // The semantics block is applied to the 42f-sized modifier, and the resulting
            // withSemantics is later combined with the focus-bearing modifier.
            val withSemantics = d3.q_2.a(sized, false, semantics as (Any?) -> Unit)
            // Only the first item gets the block built from focusRequester. For later items,
            // modifier stays the plain base modifier.
            if (index == 0) {
                composer.a0(1664378727)
                var focusBlock = composer.O()
                // No input check guards this cached block. It is built only when the read-back
                // value is the empty marker, so a later call with a different focusRequester keeps
                // the first block.
                if (focusBlock === empty) {
                    focusBlock = e1.d_2(4, focusRequester)
                    composer.k0(focusBlock)
                }
                modifier = n2.d_2.d(modifier, focusBlock as (Any?) -> Unit)
                composer.q(false)
            } else {
                composer.a0(-1331767396)
                composer.q(false)
            }
            // withSemantics is chained with modifier in this order. For the first item the chain
            // therefore also carries the focus block, and for others it does not.
            val itemModifier = withSemantics.c(modifier)
            val containerColor: Long
            // item.selected picks between two theme colour fields for containerColor, and again
            // below for contentColor. Each choice is wrapped in its own a0/q(false) pair, so both
            // selection states keep the calls balanced.
            if (item.selected) {
                composer.a0(-1331759804)
                containerColor = (composer.k(g6.a) as e6_2).a.c
            } else {
                composer.a0(-1331758268)
                containerColor = (composer.k(g6.a) as e6_2).a.F
            }
            composer.q(false)
            val contentColor: Long
            if (item.selected) {
                composer.a0(-1331755205)
                contentColor = (composer.k(g6.a) as e6_2).a.a
            } else {
                composer.a0(-1331753948)
                contentColor = (composer.k(g6.a) as e6_2).a.s
            }
            composer.q(false)
            // The click handler captures the current item and onItemClick. It is rebuilt when
            // either check reports a change, so a stale item is not invoked after the list changes
            // at that position.
            val invalidClick = composer.g(item) or composer.g(onItemClick)
            var onClick = composer.O()
            if (invalidClick || onClick === empty) {
                onClick = ClickHandler(item, onItemClick)
                composer.k0(onClick)
            }
            // HeaderContent variants 0 and 1 fill the two content slots of the entry. The last
            // flag keeps bits 1 to 3 of changed and adds 0xd80. For example, changed = 0x17 gives
            // 0x6 or 0xd80 = 0xd86.
            y4_2.b(
                menuScope, onClick as () -> Unit, o1.l_2.d(-502415546, HeaderContent(item, 0), composer),
                o1.l_2.d(-1620596059, HeaderContent(item, 1), composer), itemModifier, containerColor, contentColor,
                composer, (changed and 0xe) or 0xd80
            )
        }
        return Unit
    }

    /**
     * Kinds 0 to 11 are handled inline and 12 to 14 delegate to the private helpers. Any other
     * value, including negative ones, falls to the outline branch at the end. Every branch returns
     * Unit except kind 3, which returns whatever BufferedChannel.a returns.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // empty is read once per call. Each cache check compares a read-back value against it by
        // identity.
        val empty = e1.n_2.a
        when (kind) {
            0 -> {
                // The casts follow the storage order set by the secondary constructor: captured2
                // holds icons and captured3 holds selectedIndex.
                val labels = captured1 as List<*>
                val selectedIndex = captured3 as e1.q1_2
                val icons = captured2 as List<*>
                val rowScope = arg1 as na
                val composer = arg2 as e1.n0_2
                var changed = arg3 as Int
                // If bits 1 and 2 of changed are both clear, the row scope is checked and 4 is
                // added when the check is true, 2 when it is false. With changed = 16, a false
                // check gives 18, and 18 and 0x13 = 18, so drawing is skipped. A true check gives
                // 20, and 20 and 0x13 = 16, so the tabs are drawn.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.g(rowScope)) 2 else 4
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    labels.forEachIndexed { index, entry ->
                        val label = entry as String
                        // A tab is selected when selectedIndex.h() equals its position. If h()
                        // lies outside 0 until labels.size, no tab is selected.
                        val selected = selectedIndex.h() == index
                        val invalid = composer.g(selectedIndex) or composer.e(index)
                        var onClick = composer.O()
                        if (invalid || onClick === empty) {
                            // The click action captures this tab's index and selectedIndex.
                            // Variant 1 is fixed, and the action is rebuilt when either input
                            // check reports a change.
                            onClick = IndexedAction(index, selectedIndex, 1)
                            composer.k0(onClick)
                        }
                        // Each tab gets v9.c called with its index and the total label count. It
                        // also gets an icon block built from index, selectedIndex and icons, and a
                        // label block from UpdateDialogLambda variant 2. Only bits 1 to 3 of
                        // changed are passed on.
                        z9.a(
                            rowScope, selected, onClick as () -> Unit, v9.c(index, labels.size, composer), null, false, null, null, null,
                            o1.l_2.d(1970850647, a0.v0_2(index, selectedIndex, icons, 1), composer),
                            o1.l_2.d(-643612855, UpdateDialogLambda(label, 2), composer), composer, changed and 0xe, 54, 504
                        )
                    }
                } else {
                    composer.U()
                }
                return Unit
            }
            1 -> {
                // A null menu, or a menu whose items are null, takes the branch that only opens
                // and closes an a0 group, so no option is drawn. An empty non-null list opens and
                // closes the other a0 group with no items inside.
                val menu = captured1 as OptionMenu?
                val selectionState = captured2 as e1.j1_2<String>
                val menuState = captured3 as e1.j1_2<Boolean>
                val composer = arg2 as e1.n0_2
                val changed = arg3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val options = menu?.items
                    if (options == null) {
                        composer.a0(-377219338)
                        composer.q(false)
                    } else {
                        composer.a0(-377219337)
                        val size = options.size
                        var i = 0
                        // size is read once before the loop, and i is advanced before the option
                        // is used. Every index from 0 to size - 1 is visited exactly once.
                        while (i < size) {
                            val option = options[i] as OptionMenuItem
                            i++
                            val text = o1.l_2.d(1005354753, ContentLambda2(1, option), composer)
                            val invalid = composer.g(selectionState) or composer.g(option)
                            var onClick = composer.O()
                            if (invalid || onClick === empty) {
                                onClick = SelectOptionAction(option, selectionState, menuState, 0)
                                composer.k0(onClick)
                            }
                            y0.l_2.b(text, onClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                        }
                        composer.q(false)
                    }
                } else {
                    composer.U()
                }
                return Unit
            }
            2 -> {
                // This mirrors kind 1 for firmware entries, using ContentLambda2 variant 8 for the
                // text and SelectOptionAction variant 3 for the click. A null firmwareOption or
                // null items draws nothing.
                val firmwareOption = captured1 as ProvOption?
                val selectionState = captured2 as e1.j1_2<String>
                val menuState = captured3 as e1.j1_2<Boolean>
                val composer = arg2 as e1.n0_2
                val changed = arg3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val entries = firmwareOption?.items
                    if (entries == null) {
                        composer.a0(9034129)
                        composer.q(false)
                    } else {
                        composer.a0(9034130)
                        val size = entries.size
                        var i = 0
                        while (i < size) {
                            val entry = entries[i] as FirmwareEntry
                            i++
                            val text = o1.l_2.d(956288482, ContentLambda2(8, entry), composer)
                            val invalid = composer.g(selectionState) or composer.g(entry)
                            var onClick = composer.O()
                            if (invalid || onClick === empty) {
                                onClick = SelectOptionAction(entry, selectionState, menuState, 3)
                                composer.k0(onClick)
                            }
                            y0.l_2.b(text, onClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
                        }
                        composer.q(false)
                    }
                } else {
                    composer.U()
                }
                return Unit
            }
            3 -> {
                // Nothing is drawn here. captured1 and arg2 are passed through uncast, while arg1
                // must be a Throwable and arg3 a CoroutineContext, or the casts throw before
                // BufferedChannel.a is called.
                val channel = captured2 as BufferedChannel<*>
                val instance = captured3 as SelectInstance<*>
                val cause = arg1 as Throwable
                val context = arg3 as CoroutineContext
                return BufferedChannel.a(captured1, channel, instance, cause, arg2, context)
            }
            4 -> {
                val options = captured1 as List<*>
                val selectedId = captured2 as String
                val onSelect = captured3 as (Any?) -> Unit
                val composer = arg2 as e1.n0_2
                val changed = arg3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    for (entry in options) {
                        val option = entry as TextStyleOption
                        // Selection compares option.id with selectedId by equality, so several
                        // chips are marked selected if they share an id, and none if no id
                        // matches.
                        val selected = option.id == selectedId
                        val invalid = composer.g(onSelect) or composer.g(option)
                        var onClick = composer.O()
                        if (invalid || onClick === empty) {
                            // The click action is built from onSelect and option with the fixed
                            // value 28. It is rebuilt when either of the two checks reports a
                            // change.
                            onClick = a0.f2_2(28, onSelect, option)
                            composer.k0(onClick)
                        }
                        EditorComponents.textStyleChip(option, selected, onClick as () -> Unit, composer, 0)
                    }
                } else {
                    composer.U()
                }
                return Unit
            }
            5 -> {
                val snapshot = captured1 as TemplateEditorElementSnapshot
                val viewModel = captured2 as TemplateEditorProjectViewModel
                val element = captured3 as TemplateEditorElementItem
                val composer = arg2 as e1.n0_2
                val changed = arg3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // item is read from snapshot once and passed to the section. The four change
                    // callbacks are each cached independently.
                    val item = snapshot.item
                    val invalidX = composer.i(snapshot) or composer.i(viewModel)
                    var onXChange = composer.O()
                    if (invalidX || onXChange === empty) {
                        // The x and y callbacks are ElementPositionFields variants 0 and 1, built
                        // from snapshot and viewModel. The width and height callbacks are
                        // ImageSection variants 0 and 1, which also take element, so a change in
                        // element alone refreshes only width and height.
                        onXChange = ElementPositionFields(snapshot, viewModel, 0)
                        composer.k0(onXChange)
                    }
                    val invalidY = composer.i(snapshot) or composer.i(viewModel)
                    var onYChange = composer.O()
                    if (invalidY || onYChange === empty) {
                        onYChange = ElementPositionFields(snapshot, viewModel, 1)
                        composer.k0(onYChange)
                    }
                    val invalidWidth = composer.i(element) or composer.i(snapshot) or composer.i(viewModel)
                    var onWidthChange = composer.O()
                    if (invalidWidth || onWidthChange === empty) {
                        onWidthChange = ImageSection(element, snapshot, viewModel, 0)
                        composer.k0(onWidthChange)
                    }
                    val invalidHeight = composer.i(element) or composer.i(snapshot) or composer.i(viewModel)
                    var onHeightChange = composer.O()
                    if (invalidHeight || onHeightChange === empty) {
                        onHeightChange = ImageSection(element, snapshot, viewModel, 1)
                        composer.k0(onHeightChange)
                    }
                    EditorComponents.positionSection(
                        item, onXChange as (Any?) -> Unit, onYChange as (Any?) -> Unit,
                        onWidthChange as (Any?) -> Unit, onHeightChange as (Any?) -> Unit, composer, 0
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            6 -> {
                val options = captured1 as List<*>
                val textElement = captured2 as TextElement
                val onSelect = captured3 as (Any?) -> Unit
                val flowScope = arg1 as w.n0_2
                val composer = arg2 as e1.n0_2
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.g(flowScope)) 2 else 4
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    for (entry in options) {
                        val option = entry as String
                        val selected = textElement.selectedOption == option
                        val invalid = composer.g(onSelect) or composer.g(option)
                        var onClick = composer.O()
                        if (invalid || onClick === empty) {
                            onClick = DispatchAction(0, onSelect, option)
                            composer.k0(onClick)
                        }
                        y0.l1_2.b(
                            selected, onClick as () -> Unit, o1.l_2.d(2112355285, UpdateDialogLambda(option, 15), composer), null, false,
                            o1.l_2.d(1128957656, ComposableBlock(flowScope, selected, 1), composer), null, null, null, null, null,
                            null, composer, 196992, 16344
                        )
                    }
                } else {
                    composer.U()
                }
                return Unit
            }
            7 -> {
                val image = captured1 as ImageElement
                val viewModel = captured2 as TemplateEditorProjectViewModel
                val snapshot = captured3 as TemplateEditorElementSnapshot
                val composer = arg2 as e1.n0_2
                val changed = arg3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // The six callbacks are EffectParamUpdater variants 1 to 6 over the same
                    // image, viewModel and snapshot, and all six use identical input checks. They
                    // are passed to imageAdjustmentSection in variant order, so reordering either
                    // list changes which control drives which parameter.
                    val invalidGrain = composer.i(image) or composer.i(viewModel) or composer.i(snapshot)
                    var onVerticalGrainChange = composer.O()
                    if (invalidGrain || onVerticalGrainChange === empty) {
                        onVerticalGrainChange = EffectParamUpdater(image, viewModel, snapshot, 1)
                        composer.k0(onVerticalGrainChange)
                    }
                    val invalidBlur = composer.i(image) or composer.i(viewModel) or composer.i(snapshot)
                    var onBlurMixChange = composer.O()
                    if (invalidBlur || onBlurMixChange === empty) {
                        onBlurMixChange = EffectParamUpdater(image, viewModel, snapshot, 2)
                        composer.k0(onBlurMixChange)
                    }
                    val invalidDither = composer.i(image) or composer.i(viewModel) or composer.i(snapshot)
                    var onDitherChange = composer.O()
                    if (invalidDither || onDitherChange === empty) {
                        onDitherChange = EffectParamUpdater(image, viewModel, snapshot, 3)
                        composer.k0(onDitherChange)
                    }
                    val invalidContrast = composer.i(image) or composer.i(viewModel) or composer.i(snapshot)
                    var onContrastChange = composer.O()
                    if (invalidContrast || onContrastChange === empty) {
                        onContrastChange = EffectParamUpdater(image, viewModel, snapshot, 4)
                        composer.k0(onContrastChange)
                    }
                    val invalidGamma = composer.i(image) or composer.i(viewModel) or composer.i(snapshot)
                    var onGammaChange = composer.O()
                    if (invalidGamma || onGammaChange === empty) {
                        onGammaChange = EffectParamUpdater(image, viewModel, snapshot, 5)
                        composer.k0(onGammaChange)
                    }
                    val invalidBrightness = composer.i(image) or composer.i(viewModel) or composer.i(snapshot)
                    var onBrightnessChange = composer.O()
                    if (invalidBrightness || onBrightnessChange === empty) {
                        onBrightnessChange = EffectParamUpdater(image, viewModel, snapshot, 6)
                        composer.k0(onBrightnessChange)
                    }
                    EditorComponents.imageAdjustmentSection(
                        image, onVerticalGrainChange as (Any?) -> Unit, onBlurMixChange as (Any?) -> Unit,
                        onDitherChange as (Any?) -> Unit, onContrastChange as (Any?) -> Unit,
                        onGammaChange as (Any?) -> Unit, onBrightnessChange as (Any?) -> Unit, composer, 0
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            8 -> {
                val rectangle = captured1 as Rectangle
                val viewModel = captured2 as TemplateEditorProjectViewModel
                val snapshot = captured3 as TemplateEditorElementSnapshot
                val composer = arg2 as e1.n0_2
                val changed = arg3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // value is read from rectangle once per call. The section receives that value
                    // rather than the rectangle itself.
                    val value = rectangle.value
                    val invalid = composer.g(rectangle) or composer.i(viewModel) or composer.i(snapshot)
                    var onValueChange = composer.O()
                    if (invalid || onValueChange === empty) {
                        // ResizeHandler variant 9 captures rectangle, viewModel and snapshot.
                        // Unlike the other checks here, rectangle is tested with g rather than i.
                        onValueChange = ResizeHandler(rectangle, viewModel, snapshot, 9)
                        composer.k0(onValueChange)
                    }
                    EditorComponents.rectangleSection(value, onValueChange as (Any?) -> Unit, composer, 0)
                } else {
                    composer.U()
                }
                return Unit
            }
            9 -> {
                val presets = captured1 as List<*>
                val selectedPreset = captured2 as FirmwareImageUploadPreset?
                val onSelect = captured3 as (Any?) -> Unit
                val composer = arg2 as e1.n0_2
                val changed = arg3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    for (entry in presets) {
                        val preset = entry as FirmwareImageUploadPreset
                        // selectedPreset is compared by equality, so a null selectedPreset marks
                        // no chip as selected.
                        val selected = selectedPreset == preset
                        val name = preset.screenSize.label()
                        val label: String
                        // Seven fixed label strings are each passed to StringResources.localized
                        // inside their own a0/q(false) pair. Any other value skips localization
                        // and uses screenSize.label() as it is. In that case label() is called a
                        // second time after the pair closes.
                        when (name) {
                            "2.13\u5bf8 212x104" -> {
                                composer.a0(1507976595)
                                label = StringResources.localized("2.13\u5bf8 212x104", arrayOfNulls<Any>(0), composer)
                                composer.q(false)
                            }
                            "4.2\u5bf8\u65e5\u5386 280x100" -> {
                                composer.a0(1507984020)
                                label = StringResources.localized("4.2\u5bf8\u65e5\u5386 280x100", arrayOfNulls<Any>(0), composer)
                                composer.q(false)
                            }
                            "7.5\u5bf8 800x480" -> {
                                composer.a0(1507982514)
                                label = StringResources.localized("7.5\u5bf8 800x480", arrayOfNulls<Any>(0), composer)
                                composer.q(false)
                            }
                            "7.5\u5bf8\u65e5\u5386 400x180" -> {
                                composer.a0(1507985588)
                                label = StringResources.localized("7.5\u5bf8\u65e5\u5386 400x180", arrayOfNulls<Any>(0), composer)
                                composer.q(false)
                            }
                            "4.2\u5bf8 400x300" -> {
                                composer.a0(1507981074)
                                label = StringResources.localized("4.2\u5bf8 400x300", arrayOfNulls<Any>(0), composer)
                                composer.q(false)
                            }
                            "2.9\u5bf8 296x128" -> {
                                composer.a0(1507979634)
                                label = StringResources.localized("2.9\u5bf8 296x128", arrayOfNulls<Any>(0), composer)
                                composer.q(false)
                            }
                            "2.13\u9ad8\u5206 250x128" -> {
                                composer.a0(1507978132)
                                label = StringResources.localized("2.13\u9ad8\u5206 250x128", arrayOfNulls<Any>(0), composer)
                                composer.q(false)
                            }
                            else -> {
                                composer.a0(1507986977)
                                composer.q(false)
                                label = preset.screenSize.label()
                            }
                        }
                        // The click action is built from onSelect and preset with the fixed value
                        // 4. It is rebuilt when either check reports a change.
                        val invalid = composer.g(onSelect) or composer.i(preset)
                        var onClick = composer.O()
                        if (invalid || onClick === empty) {
                            onClick = ClickHandler(4, onSelect, preset)
                            composer.k0(onClick)
                        }
                        EditorChips.presetChip(label, selected, onClick as () -> Unit, composer, 0)
                    }
                } else {
                    composer.U()
                }
                return Unit
            }
            10 -> {
                val onBack = captured1 as () -> Unit
                // The state is held under the wider e1.a3_2 type, and its value is cast to
                // TemplateEditorUiState each time it is read.
                val uiState: e1.a3_2 = captured2 as e1.j1_2<Any?>
                val settingsState = captured3 as e1.j1_2<Any?>
                val rowScope = arg1 as w.v1_2
                val composer = arg2 as e1.n0_2
                var changed = arg3 as Int
                // This is the same mask step as kind 0, written with the condition inverted: 4
                // when the row-scope check is true, 2 otherwise. The check against 0x13 and 18
                // then decides whether anything is drawn.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(rowScope)) 4 else 2
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    val backIcon = q6.y_2.x()
                    val invalidBack = composer.g(onBack)
                    var onBackClick = composer.O()
                    // The back action wraps onBack with variant 6 and is rebuilt only when onBack
                    // changes or the slot holds the empty marker.
                    if (invalidBack || onBackClick === empty) {
                        onBackClick = InvokeAction(6, onBack)
                        composer.k0(onBackClick)
                    }
                    val base = u1.n_2.a
                    // The back button is 36f with a 20f icon and passes 0L as its tint. The
                    // settings button later uses 30f and an explicit tint from the theme.
                    val backModifier = w.y1_2.m(base, 36f)
                    val iconSize = 20f
                    IconButtons.tooltipIconButton(
                        backIcon, "\u8fd4\u56de", onBackClick as () -> Unit, backModifier, false, 0L, null, 0, null,
                        w.y1_2.m(base, iconSize), null, composer, 3120, 6, 3056
                    )
                    // rowScope.a(base, false) is applied before the D call, so the row's modifier
                    // starts from the scope-derived one.
                    val rowModifier = w.c_2.D(rowScope.a(base, false), 0.0f, 0.0f, 4f, 0.0f, 11)
                    val spacing = 2f
                    val rowPolicy = w.t1_2.a(w.i_2.g(spacing), u1.b_2.k, composer, 54)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.m()
                    val rowMaterialized = u1.a_2.c(composer, rowModifier)
                    val nodeFactory = v2.g_2.b
                    // This node and the inner one opened next are closed by the q(true) after the
                    // subtitle and the final q(true) in this branch, in reverse order of opening.
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = v2.g_2.f
                    e1.t_2.v(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = v2.g_2.e
                    e1.t_2.v(setLocals, composer, rowLocals)
                    val setHash = v2.g_2.g
                    e1.t_2.v(setHash, composer, rowHash)
                    val reuseHash = v2.g_2.h
                    e1.t_2.r(reuseHash, composer)
                    val setModifier = v2.g_2.d
                    e1.t_2.v(setModifier, composer, rowMaterialized)
                    if (!(1.0f > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = w.e1_2(1.0f, false)
                    val columnPolicy = w.t_2.a(w.i_2.g(spacing), u1.b_2.m, composer, 6)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.m()
                    // The inner node's modifier comes from weight alone, not from base.
                    val columnMaterialized = u1.a_2.c(composer, weight)
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(setMeasurePolicy, composer, columnPolicy)
                    e1.t_2.v(setLocals, composer, columnLocals)
                    p.p1_2.v(columnHash, composer, setHash, composer, reuseHash)
                    e1.t_2.v(setModifier, composer, columnMaterialized)
                    // Title and subtitle each re-read uiState.value, so both reflect whatever
                    // value the state holds at the moment each line runs. Both text calls pass 2
                    // and 1 in the same argument positions.
                    val title = (uiState.value as TemplateEditorUiState).projectName
                    val fontWeight = k3.y_2.i
                    val theme = g6.a
                    bd.b(
                        title, null, 0L, 0L, null, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, (composer.k(theme) as e6_2).b.k,
                        composer, 1572864, 24960, 110526
                    )
                    val subtitle = (uiState.value as TemplateEditorUiState).subtitle
                    val subtitleStyle = (composer.k(theme) as e6_2).b.o
                    bd.b(
                        subtitle, null, (composer.k(theme) as e6_2).a.s, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle,
                        composer, 0, 24960, 110586
                    )
                    // This closes the inner node holding the two texts. The settings button after
                    // it is therefore added to the outer row.
                    composer.q(true)
                    // Builds and caches the edit-note icon on first use.
                    var editIcon = u0.a_2.l
                    // The icon is built only while u0.a_2.l is null. The built vector is written
                    // back to that field, so any later call reuses it without rebuilding the path.
                    if (editIcon == null) {
                        val builder = i2.e_2("Filled.EditNote", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = b2.d1_2(b2.x_2.b)
                        // The path has five subpaths, each ended with a(). It is added to builder
                        // with a solid fill before builder.e() produces the vector.
                        val pathBuilder = i2.g_2(0)
                        pathBuilder.h(3.0f, 10.0f)
                        pathBuilder.e(11.0f)
                        pathBuilder.m(2.0f)
                        pathBuilder.d(3.0f)
                        pathBuilder.l(10.0f)
                        pathBuilder.a()
                        pathBuilder.h(3.0f, 8.0f)
                        pathBuilder.e(11.0f)
                        pathBuilder.l(6.0f)
                        pathBuilder.d(3.0f)
                        pathBuilder.l(8.0f)
                        pathBuilder.a()
                        p.p1_2.z(pathBuilder, 3.0f, 16.0f, 7.0f, -2.0f)
                        pathBuilder.d(3.0f)
                        pathBuilder.l(16.0f)
                        pathBuilder.a()
                        pathBuilder.h(18.01f, 12.87f)
                        pathBuilder.g(0.71f, -0.71f)
                        pathBuilder.c(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
                        pathBuilder.g(0.71f, 0.71f)
                        pathBuilder.c(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
                        pathBuilder.g(-0.71f, 0.71f)
                        pathBuilder.f(18.01f, 12.87f)
                        pathBuilder.a()
                        pathBuilder.h(17.3f, 13.58f)
                        pathBuilder.g(-5.3f, 5.3f)
                        pathBuilder.l(21.0f)
                        pathBuilder.e(2.12f)
                        pathBuilder.g(5.3f, -5.3f)
                        pathBuilder.f(17.3f, 13.58f)
                        pathBuilder.a()
                        i2.e_2.d(builder, pathBuilder.a, fill, 14336)
                        editIcon = builder.e()
                        u0.a_2.l = editIcon
                    }
                    val settingsModifier = w.y1_2.m(base, 30f)
                    val settingsIconModifier = w.y1_2.m(base, iconSize)
                    val tint = (composer.k(theme) as e6_2).a.s
                    // Only the empty-marker check guards this action, with no input check. The
                    // first action built from settingsState is therefore kept even if a later call
                    // captures a different settingsState.
                    var onSettingsClick = composer.O()
                    if (onSettingsClick === empty) {
                        onSettingsClick = h0.u_2(settingsState, 18)
                        composer.k0(onSettingsClick)
                    }
                    IconButtons.tooltipIconButton(
                        editIcon, "\u9879\u76ee\u8bbe\u7f6e", onSettingsClick as () -> Unit, settingsModifier, false, tint, null, 0, null,
                        settingsIconModifier, null, composer, 3504, 6, 3024
                    )
                    composer.q(true)
                } else {
                    composer.U()
                }
                return Unit
            }
            11 -> {
                val viewModel = captured1 as TemplateEditorProjectViewModel
                val onSave = captured2 as (Any?) -> Unit
                val uiState = captured3 as e1.j1_2<Any?>
                val composer = arg2 as e1.n0_2
                val changed = arg3 as Int
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // Builds and caches the undo icon on first use.
                    var undoIcon = q6.y_2.e
                    // The undo vector is built once while q6.y_2.e is null and then cached there.
                    // The redo vector below follows the same rule with k3.n_2.c.
                    if (undoIcon == null) {
                        val builder = i2.e_2("AutoMirrored.Filled.Undo", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                        val fill = b2.d1_2(b2.x_2.b)
                        val pathBuilder = p.p1_2.h(12.5f, 8.0f)
                        pathBuilder.c(-2.65f, 0.0f, -5.05f, 0.99f, -6.9f, 2.6f)
                        pathBuilder.f(2.0f, 7.0f)
                        pathBuilder.m(9.0f)
                        pathBuilder.e(9.0f)
                        pathBuilder.g(-3.62f, -3.62f)
                        pathBuilder.c(1.39f, -1.16f, 3.16f, -1.88f, 5.12f, -1.88f)
                        pathBuilder.c(3.54f, 0.0f, 6.55f, 2.31f, 7.6f, 5.5f)
                        pathBuilder.g(2.37f, -0.78f)
                        pathBuilder.b(21.08f, 11.03f, 17.15f, 8.0f, 12.5f, 8.0f)
                        pathBuilder.a()
                        i2.e_2.d(builder, pathBuilder.a, fill, 14336)
                        undoIcon = builder.e()
                        q6.y_2.e = undoIcon
                    }
                    // Undo is enabled only when canUndo is true and none of isSaving, isLoading or
                    // isExporting is set. For example, canUndo = true with isExporting = true
                    // gives false.
                    val canUndo = (uiState.value as TemplateEditorUiState).canUndo && !(uiState.value as TemplateEditorUiState).isSaving
                            && !(uiState.value as TemplateEditorUiState).isLoading && !(uiState.value as TemplateEditorUiState).isExporting
                    val buttonSize = 36f
                    val base = u1.n_2.a
                    val undoModifier = w.y1_2.m(base, buttonSize)
                    val iconSize = 20f
                    val undoIconModifier = w.y1_2.m(base, iconSize)
                    val invalidUndo = composer.i(viewModel)
                    var onUndo = composer.O()
                    if (invalidUndo || onUndo === empty) {
                        // The undo and redo actions are ViewModelAction variants 8 and 9 on the
                        // same viewModel. Each is rebuilt only when the viewModel check reports a
                        // change.
                        onUndo = ViewModelAction(viewModel, 8)
                        composer.k0(onUndo)
                    }
                    IconButtons.tooltipIconButton(
                        undoIcon, "\u64a4\u9500", onUndo as () -> Unit, undoModifier, canUndo, 0L, null, 0, null, undoIconModifier, null,
                        composer, 3120, 6, 3040
                    )
                    // Builds and caches the redo icon on first use.
                    var redoIcon = k3.n_2.c
                    if (redoIcon == null) {
                        val builder = i2.e_2("AutoMirrored.Filled.Redo", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                        val fill = b2.d1_2(b2.x_2.b)
                        val pathBuilder = p.p1_2.h(18.4f, 10.6f)
                        pathBuilder.b(16.55f, 8.99f, 14.15f, 8.0f, 11.5f, 8.0f)
                        pathBuilder.c(-4.65f, 0.0f, -8.58f, 3.03f, -9.96f, 7.22f)
                        pathBuilder.f(3.9f, 16.0f)
                        pathBuilder.c(1.05f, -3.19f, 4.05f, -5.5f, 7.6f, -5.5f)
                        pathBuilder.c(1.95f, 0.0f, 3.73f, 0.72f, 5.12f, 1.88f)
                        pathBuilder.f(13.0f, 16.0f)
                        pathBuilder.e(9.0f)
                        pathBuilder.l(7.0f)
                        pathBuilder.g(-3.6f, 3.6f)
                        pathBuilder.a()
                        i2.e_2.d(builder, pathBuilder.a, fill, 14336)
                        redoIcon = builder.e()
                        k3.n_2.c = redoIcon
                    }
                    // This uses the same rule as undo, but reads canRedo. The save button below
                    // drops the canRedo/canUndo term and keeps only the three busy flags.
                    val canRedo = (uiState.value as TemplateEditorUiState).canRedo && !(uiState.value as TemplateEditorUiState).isSaving
                            && !(uiState.value as TemplateEditorUiState).isLoading && !(uiState.value as TemplateEditorUiState).isExporting
                    val redoModifier = w.y1_2.m(base, buttonSize)
                    val redoIconModifier = w.y1_2.m(base, iconSize)
                    val invalidRedo = composer.i(viewModel)
                    var onRedo = composer.O()
                    if (invalidRedo || onRedo === empty) {
                        onRedo = ViewModelAction(viewModel, 9)
                        composer.k0(onRedo)
                    }
                    IconButtons.tooltipIconButton(
                        redoIcon, "\u6062\u590d", onRedo as () -> Unit, redoModifier, canRedo, 0L, null, 0, null, redoIconModifier, null,
                        composer, 3120, 6, 3040
                    )
                    val saveIcon = u0.a_2.p()
                    // Save stays enabled whenever nothing is saving, loading or exporting,
                    // regardless of undo or redo history. Any one busy flag disables all three
                    // buttons at once.
                    val canSave = !(uiState.value as TemplateEditorUiState).isSaving && !(uiState.value as TemplateEditorUiState).isLoading
                            && !(uiState.value as TemplateEditorUiState).isExporting
                    val saveModifier = w.y1_2.m(base, buttonSize)
                    val saveIconModifier = w.y1_2.m(base, iconSize)
                    val invalidSave = composer.g(onSave)
                    var onSaveClick = composer.O()
                    if (invalidSave || onSaveClick === empty) {
                        // The save action wraps onSave with variant 5 and is rebuilt when onSave
                        // changes.
                        onSaveClick = CallbackAction(5, onSave)
                        composer.k0(onSaveClick)
                    }
                    // Only the save button gets an extra block, built from StateContent variant 24
                    // over uiState. Its flags differ from undo and redo accordingly (54 and 992
                    // instead of 6 and 3040).
                    IconButtons.tooltipIconButton(
                        saveIcon, "\u4fdd\u5b58", onSaveClick as () -> Unit, saveModifier, canSave, 0L, null, 0, null, saveIconModifier,
                        o1.l_2.d(-331979493, StateContent(uiState, 24), composer), composer, 3120, 54, 992
                    )
                } else {
                    composer.U()
                }
                return Unit
            }
            12 -> return renderBadgedBox(arg1, arg2, arg3)
            13 -> return renderCard(arg1, arg2, arg3)
            14 -> return renderFabMenu(arg1, arg2, arg3)
            else -> {
                // In this branch arg1 must be the outline to fill and arg2 the size, and arg3 is
                // never read. The radius is found by calling currentValue, passing the result to
                // radiusFor, and converting the c field of that result through density.Y.
                val density = captured1 as s3.c_2
                val radiusFor = captured2 as (Any?) -> Any?
                val currentValue = captured3 as () -> Any?
                val outline = arg1 as b2.k_2
                val size = arg2 as a2.e_2
                val radius = density.Y((radiusFor(currentValue()) as s3.f_2).c)
                // The rectangle is built from 0L and size.a, and its four edges are read back from
                // fields a to d.
                val rect = a.b_2.d(0L, size.a)
                // Both corner radii are packed into one long: x in the high 32 bits, y in the low.
                val packed = (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL)
                // Masking the low half matters because toLong sign-extends the raw Int bits.
                // Without the mask, a negative-signed radius would fill the high 32 bits with ones
                // and corrupt radiusX. Both halves hold the same bits, so radiusX equals radiusY
                // equals radius.
                val radiusX = Float.fromBits((packed shr 32).toInt())
                val radiusY = Float.fromBits((packed and 0xffffffffL).toInt())
                val left = rect.a
                val top = rect.b
                val right = rect.c
                val bottom = rect.d
                // Example: radius 8f has raw bits 0x41000000, so cornerRadius is
                // 0x4100000041000000. The same packed value is passed for all four corners, so
                // every corner gets the same radius in both directions.
                val cornerRadius = (radiusX.toRawBits().toLong() shl 32) or (0xffffffffL and radiusY.toRawBits().toLong())
                b2.k_2.c(outline, a2.d_2(left, top, right, bottom, cornerRadius, cornerRadius, cornerRadius, cornerRadius))
                return Unit
            }
        }
    }
}
