/*
 * Emits the element editor layout from the constructor's state holders and callbacks. A root box
 * holds an inner box with a scrollable ElementListPanel followed by ElementLayer. After that come
 * a FabMenu of five add entries, a title row that is emitted only when positive width remains
 * beside the list, and finally ElementTreePanel. Values read through .value feed ElementListState
 * and ElementTreePanel on each pass. Each callback is stored through composer.O and composer.k0,
 * and is rebuilt only when the stored value is e1.n_2.a or composer.g reports true for one of its
 * inputs.
 */
package app.editor

import app.actions.CallbackAction
import app.state.PanelAction
import app.state.PanelContent
import app.ui.StateUpdater
import app.ui3.ActBridge
import app.ui3.EditorDimens
import app.ui3.ElementListState
import app.ui3.ElementTreePanelKt
import app.ui3.FloatMetrics
import app.ui3.RelBridge
import app.ui7.ComposeComponentsKt
import app.ui7.ElementListPanelKt
import app.ui7.FabMenuItem
import app.ble.connection.e6_2
import app.ble.connection.g6

class ElementPanelContent(val showLabels: Boolean, val modifier: f0.f_2, val panelState: TemplateEditorElementDragState?, val session: ProjectEditorViewModel, val item: FloatMetrics?, val tempId: String, val elements: List<Any?>, val isExpanded: e1.j1_2<Boolean>, val onAddElement: Function1<Any?, Any?>, val onImageClick: Function0<Any?>, val callbacks: ActBridge?, val keys: Set<Any?>, val elementsState: e1.j1_2<EditorState>, val selectedItem: e1.j1_2<RelBridge?>, val colorState: e1.j1_2<a2.b_2>, val onRemove: e1.j1_2<Any?>, val projectName: String, val onDelete: Function0<Any?>, val labelState: e1.j1_2<Any?>, val backgroundState: e1.j1_2<a2.b_2>) : Function3<w.s_2, e1.n0_2, Int, Unit> {
        override fun invoke(scope: w.s_2, composer: e1.n0_2, changedFlags: Int) {
            var changed = changedFlags
            // Example: changedFlags 0 with composer.g(scope) true gives changed 4. Then 4 and 0x13
            // is 0, which is not 18, so shouldCompose is true.
            if ((changed and 6) == 0) {
                changed = changed or if (composer.g(scope)) 4 else 2
            }
            // shouldCompose is false only when the masked bits are exactly 18. Changed 18 gives
            // false, while 19 or 4 gives true.
            val shouldCompose = (changed and 0x13) != 18
            val skipBit = changed and 1
            // When composer.R returns false, none of the body runs and only composer.U is called
            // in the else branch.
            if (composer.R(skipBit, shouldCompose)) {
                // Side panel width: what remains of the max width beside the list panel, at least zero.
                val remainingWidth = s3.f_2(scope.b() - EditorDimens.listPanelWidth)
                val zero = 0f
                val zeroDp = s3.f_2(zero)
                val panelWidth = if (remainingWidth.compareTo(zeroDp) < 0) zeroDp else remainingWidth
                val panelWidthValue = panelWidth.c
                // The value handed to n.f_2.a under the label elementEditorPanelOffsetX is 0 when
                // showLabels is true and the full panel width otherwise. Its current value later
                // feeds the title row modifier.
                val targetOffset = if (showLabels) zero else panelWidthValue
                val panelOffsetX = n.f_2.a(targetOffset, n.d_2.p(320, 2, n.y_2.a), "elementEditorPanelOffsetX", composer, 384, 8)
                val fillMaxSize = w.y1_2.c
                val rootModifier = y1.g_2.c(fillMaxSize, modifier)
                val topStart = u1.b_2.a
                val rootPolicy = w.o_2.d(topStart, false)
                // The hash, locals and materialized modifier are taken before composer.d0 and
                // written through the v2.g_2 updaters after it. The same sequence repeats for the
                // inner, scroll and row blocks.
                val rootHash = composer.T.hashCode()
                val rootLocals = composer.m()
                val rootMaterialized = u1.a_2.c(composer, rootModifier)
                val nodeFactory = v2.g_2.b
                composer.d0()
                // composer.S chooses between composer.l(nodeFactory) and composer.n0. Both paths
                // continue with the same updater writes.
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.n0()
                }
                val policyUpdater = v2.g_2.f
                e1.t_2.v(policyUpdater, composer, rootPolicy)
                val localsUpdater = v2.g_2.e
                e1.t_2.v(localsUpdater, composer, rootLocals)
                val hashUpdater = v2.g_2.g
                e1.t_2.v(hashUpdater, composer, rootHash)
                val hashReset = v2.g_2.h
                e1.t_2.r(hashReset, composer)
                val modifierUpdater = v2.g_2.d
                e1.t_2.v(modifierUpdater, composer, rootMaterialized)

                val innerPolicy = w.o_2.d(topStart, false)
                val innerHash = composer.T.hashCode()
                val innerLocals = composer.m()
                val innerMaterialized = u1.a_2.c(composer, fillMaxSize)
                composer.d0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.n0()
                }
                e1.t_2.v(policyUpdater, composer, innerPolicy)
                e1.t_2.v(localsUpdater, composer, innerLocals)
                // Here the hash and hashReset go through one p.p1_2.v call instead of the two
                // separate e1.t_2 calls used for the root block.
                p.p1_2.v(innerHash, composer, hashUpdater, composer, hashReset)
                e1.t_2.v(modifierUpdater, composer, innerMaterialized)

                val scrollModifier = p.n_2.w(fillMaxSize, p.n_2.s(composer), false, 14)
                val scrollPolicy = w.o_2.d(topStart, false)
                val scrollHash = composer.T.hashCode()
                val scrollLocals = composer.m()
                val scrollMaterialized = u1.a_2.c(composer, scrollModifier)
                composer.d0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.n0()
                }
                e1.t_2.v(policyUpdater, composer, scrollPolicy)
                e1.t_2.v(localsUpdater, composer, scrollLocals)
                p.p1_2.v(scrollHash, composer, hashUpdater, composer, hashReset)
                e1.t_2.v(modifierUpdater, composer, scrollMaterialized)

                // All list inputs are read once here, so ElementListState carries the values as of
                // this pass.
                val stateElements = elementsState.value.elements
                val selectedId = elementsState.value.selectedId
                val selected = selectedItem.value
                val trackedValue = colorState.value.a
                val listState = ElementListState(stateElements, selectedId, showLabels, callbacks, selected, trackedValue)
                val modifierCompanion = u1.n_2.a
                val listModifier = w.y1_2.t(w.y1_2.c(modifierCompanion, 1.0f))
                // The stored slot is compared by identity with e1.n_2.a. Only on a match is a new
                // StateUpdater built and saved with composer.k0, so later passes reuse the saved
                // instance.
                var positionCallback = composer.O()
                val empty = e1.n_2.a
                if (positionCallback === empty) {
                    positionCallback = StateUpdater(colorState, 25)
                    composer.k0(positionCallback)
                }
                val trackedModifier = t2.x_2.n(listModifier, positionCallback as Function1<Any?, Unit>)
                // Unlike the menu and title callbacks, this one and positionCallback check no
                // input through composer.g. They keep the colorState and onRemove holders seen on
                // the first pass.
                var removeCallback = composer.O()
                if (removeCallback === empty) {
                    removeCallback = StateUpdater(onRemove, 26)
                    composer.k0(removeCallback)
                }
                val onItemRemoved = removeCallback as Function1<Any?, Unit>
                val listContent = o1.l_2.d(-481134517, PanelContent(8, session), composer)
                ElementListPanelKt.ElementListPanel(listState, trackedModifier, 320, keys, onItemRemoved, listContent, composer, 1769904)
                // Every composer.d0 is matched by a later composer.q(true). This one pairs with
                // the scroll block, so ElementLayer is emitted in the inner block after it.
                composer.q(true)
                val layerModifier = fillMaxSize.c(u1.u_2(0.5f))
                ElementTreePanelKt.ElementLayer(elements, layerModifier, composer, 48)

                val currentExpanded = isExpanded.value
                // A different isExpanded holder makes composer.g true, which rebuilds the toggle
                // so it updates the current holder.
                val expandedChanged = composer.g(isExpanded)
                var toggleCallback = composer.O()
                if (expandedChanged || toggleCallback === empty) {
                    toggleCallback = StateUpdater(isExpanded, 27)
                    composer.k0(toggleCallback)
                }
                val onExpandedChange = toggleCallback as Function1<Any?, Unit>
                val groupIcon = v0.b_2.l()
                // The four onAddElement entries differ only in the ActionFunction code: 1 for 组, 2
                // for 矩形, 3 for 文字 and 4 for 二维码. The 图片 entry instead wraps onImageClick in
                // CallbackAction.
                val groupChanged = composer.g(onAddElement)
                var addGroup = composer.O()
                if (groupChanged || addGroup === empty) {
                    addGroup = ActionFunction(1, onAddElement)
                    composer.k0(addGroup)
                }
                val groupItem = FabMenuItem("组", groupIcon, false, addGroup as Function0<Unit>)
                val rectIcon = v1.p_2.j()
                val rectChanged = composer.g(onAddElement)
                var addRect = composer.O()
                if (rectChanged || addRect === empty) {
                    addRect = ActionFunction(2, onAddElement)
                    composer.k0(addRect)
                }
                val rectItem = FabMenuItem("矩形", rectIcon, false, addRect as Function0<Unit>)
                val imageIcon = v0.a_2.h()
                val imageChanged = composer.g(onImageClick)
                var addImage = composer.O()
                if (imageChanged || addImage === empty) {
                    addImage = CallbackAction(4, onImageClick)
                    composer.k0(addImage)
                }
                val imageItem = FabMenuItem("图片", imageIcon, false, addImage as Function0<Unit>)
                val textIcon = v0.b_2.o()
                val textChanged = composer.g(onAddElement)
                var addText = composer.O()
                if (textChanged || addText === empty) {
                    addText = ActionFunction(3, onAddElement)
                    composer.k0(addText)
                }
                val textItem = FabMenuItem("文字", textIcon, false, addText as Function0<Unit>)
                val qrIcon = v0.a_2.j()
                val qrChanged = composer.g(onAddElement)
                var addQr = composer.O()
                if (qrChanged || addQr === empty) {
                    addQr = ActionFunction(4, onAddElement)
                    composer.k0(addQr)
                }
                val qrItem = FabMenuItem("二维码", qrIcon, false, addQr as Function0<Unit>)
                // The list order sets the entry order: 组, 矩形, 图片, 文字, 二维码.
                ComposeComponentsKt.FabMenu(
                    currentExpanded,
                    onExpandedChange,
                    listOf(groupItem, rectItem, imageItem, textItem, qrItem),
                    "添加元素",
                    w.c_2.z(modifierCompanion, 8),
                    false,
                    0.0f,
                    composer,
                    221190,
                    96
                )
                // This pairs with the inner block's d0, so everything emitted after it goes into
                // the root block.
                composer.q(true)

                // Example: a panelWidthValue of 0 does not compare above zero, so only the a0 and
                // q(false) pair is emitted and no title row exists. A value of 180 emits the row
                // with EditorTitleBar.
                val widthComparison = s3.f_2.a(panelWidthValue, zero)
                val boxScope = w.r_2.a
                if (widthComparison > 0) {
                    composer.a0(-1461994633)
                    // Both the current panelOffsetX value and panelWidthValue feed this chain,
                    // positioned in boxScope at u1.b_2.f, and the background colour comes from the
                    // g6.a local.
                    val panelModifier = w.y1_2.q(w.c_2.w(boxScope.a(modifierCompanion, u1.b_2.f), panelOffsetX.value.c, zero), panelWidthValue).c(w.y1_2.b)
                    val colorSchemeLocal = g6.a
                    val backgroundModifier = p.n_2.h(panelModifier, (composer.k(colorSchemeLocal) as e6_2).a.p_3, b2.h0_2.b)
                    val rowPolicy = w.t1_2.a(w.i_2.a, u1.b_2.j, composer, 0)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.m()
                    val rowMaterialized = u1.a_2.c(composer, backgroundModifier)
                    composer.d0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    e1.t_2.v(policyUpdater, composer, rowPolicy)
                    e1.t_2.v(localsUpdater, composer, rowLocals)
                    p.p1_2.v(rowHash, composer, hashUpdater, composer, hashReset)
                    e1.t_2.v(modifierUpdater, composer, rowMaterialized)
                    y0.o1_2.z(null, 0.0f, (composer.k(colorSchemeLocal) as e6_2).a.B, composer, 0, 3)
                    if (!(1.0f > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = w.e1_2(1.0f, true)
                    val title = projectName
                    // The PanelAction is rebuilt when either title or onDelete changes. labelState
                    // is captured as it stands at that moment.
                    val actionChanged = composer.g(title) or composer.g(onDelete)
                    var deleteAction = composer.O()
                    if (actionChanged || deleteAction === empty) {
                        deleteAction = PanelAction(title, onDelete, labelState, 18)
                        composer.k0(deleteAction)
                    }
                    EditorToolbarKt.EditorTitleBar(session, title, weight, deleteAction as Function0<Unit>, composer, 0)
                    composer.q(true)
                    // q(true) closes the row block and q(false) closes the a0 group, in that
                    // order, matching how they were opened.
                    composer.q(false)
                } else {
                    composer.a0(-1461021140)
                    composer.q(false)
                }
                // The drag state reaches ElementTreePanel only while selectedItem is null. Any
                // selection passes null instead.
                val dragState = if (selectedItem.value == null) panelState else null
                val backgroundValue = backgroundState.value.a
                val canvasSelectedId = elementsState.value.selectedId
                // ElementTreePanel is emitted last in the root block, after the list, menu and
                // title row. It gets elementsState's selectedId and backgroundState's value from
                // this pass.
                val canvasModifier = boxScope.a(modifierCompanion, topStart).c(u1.u_2(1.0f))
                ElementTreePanelKt.ElementTreePanel(session, dragState, item, canvasSelectedId, showLabels, tempId, backgroundValue, canvasModifier, composer, 0)
                // This closes the root block, the first d0 of this method.
                composer.q(true)
            } else {
                composer.U()
            }
        }
    }
