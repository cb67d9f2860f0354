// ComposeUiNode.Constructor/Set*, maybeCachedBoxMeasurePolicy, RowScopeInstance and Selectable are
// internal to their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambda

import app.action.m0_2
import android.app.RemoteAction
import android.content.Context
import android.view.textclassifier.TextClassification
import app.core.AppHelpers
import app.editor.TemplateEditorImageDitheringOption
import app.editor.TemplateEditorImageScaleModeOption
import app.editor.TemplateEditorQrErrorCorrectionOption
import app.editor.TemplateEditorUserFontSummary
import app.firmware.DevicesViewModel
import app.firmware.FirmwareManager
import app.firmware.FirmwareViewModel2
import template.TemplateProjectSession
import app.render.LabelRenderer
import app.render.LocalLabelRenderer
import app.storage.StorageType
import app.template.Template
import app.template.TemplateIds
import app.template.TemplateStore
import app.template.find
import app.template.reload
import app.template.open
import settings.ThemeDefaults
import settings.AppSettings
import app.ui3.TemplateEditorKt
import app.ui4.MainScreenKt
import app.ui7.ExpressiveMenuGroup
import app.ui7.MorphNodeAnimationState
import app.update.AppContainer
import app.update.Content
import app.update.FirmwareUpdateViewModel
import app.update.UpdateInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.Selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.firmware.DeviceScreenLambda
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.ui2.h0_2
import qbsg.top.MainActivity
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.addPlatformTextContextMenuItems
import androidx.compose.foundation.text.textItem
import androidx.compose.ui.text.TextRange
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver

// 按 kind 分派的合并 lambda，两个参数的含义随 kind 而定
class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Secondary constructor with the argument order reversed: captured comes first and kind last.
     * The middle Int is discarded and never stored, so two instances that differ only in it behave
     * the same.
     */
    constructor(captured: Any?, ignored: Int, kind: Int) : this(kind, captured)

    /**
     * Dispatches on kind. Each branch casts captured, p1 and p2 to the types that branch expects,
     * so arguments meant for another kind fail with a ClassCastException at the first cast.
     * Composable branches return Unit. Kinds 0 and 1 return a String, 14 returns true, 17 returns
     * an Int, and 23 to 25 return a boxed IntOffset. Kinds outside 0..28, negative ones included,
     * reach the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // This branch does not read p2. It uses only the composer in p1, which wraps the
                // label read in a replace group and returns tc.label converted to a String.
                val tc = captured as TextClassification
                val composer = p1 as Composer
                // The group is opened and closed around a plain read, so the composer's nesting is
                // the same after the branch as before it.
                composer.startReplaceGroup(950061013)
                val label = tc.label.toString()
                composer.endReplaceGroup()
                return label
            }

            1 -> {
                val action = captured as RemoteAction
                val composer = p1 as Composer
                // Same shape as kind 0, but for a RemoteAction: the result is action.title
                // converted to a String, and p2 is ignored.
                composer.startReplaceGroup(-1376593684)
                val title = action.title.toString()
                composer.endReplaceGroup()
                return title
            }

            2 -> {
                // Renders a text button tinted with the theme's error color, whose click handler
                // is remembered for each store instance.
                val store = captured as TemplateStore
                val composer = p1 as Composer
                val changed = p2 as Int
                // Both arguments come from the low two bits of changed. When shouldExecute returns false,
                // skipToGroupEnd is called and nothing is emitted.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The click handler is cached in the composer's remembered slot. It is rebuilt
                    // only when store is a different instance from last time or nothing was
                    // remembered yet, so recompositions with the same store reuse one handler
                    // object.
                    val storeChanged = composer.changedInstance(store)
                    var local = composer.rememberedValue()
                    if (storeChanged || local === Composer.Empty) {
                        // Built from tag 22 and the store; its behaviour is defined outside this
                        // dispatcher.
                        local = m0_2(22, store)
                        composer.updateRememberedValue(local)
                    }
                    val onClick = local as () -> Unit
                    compose.ButtonKt.TextButton(
                        onClick,
                        null,
                        false,
                        null,
                        compose.ButtonDefaults.textButtonColors(compose.MaterialTheme.getColorScheme(composer).error.value.toLong(), composer),
                        null,
                        m8.a_2.b,
                        composer,
                        805306368,
                        494,
                    )
                } else {
                    // Skipping leaves the previously emitted button in place without reading the
                    // theme again.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                (captured as h0_2).a(updateChangedFlags(1), p1 as Composer)
                return Unit
            }

            4 -> {
                // Kinds 4, 6 and 7 share one shape: they show a captured option's label as a
                // single Text in the theme's labelSmall style, and skip when the composer allows.
                val option = captured as TemplateEditorQrErrorCorrectionOption
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Only the label and the style are given. Every other argument is a zero or
                    // null default, so the Text's look comes from the labelSmall style.
                    compose.TextKt.Text(
                        option.label,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        compose.MaterialTheme.getTypography(composer).labelSmall,
                        composer,
                        0,
                        0,
                        131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                // Builds a deletion confirmation prompt for a user font. Unlike kinds 4, 6 and 7,
                // no style is passed, so the Text keeps its default style.
                val font = captured as TemplateEditorUserFontSummary
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The prompt string is rebuilt on each execution by concatenating the font's
                    // name into a fixed Chinese sentence.
                    compose.TextKt.Text(
                        "确认删除字体“" + font.name + "”？",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val scaleModeOption = captured as TemplateEditorImageScaleModeOption
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    compose.TextKt.Text(
                        scaleModeOption.label,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        compose.MaterialTheme.getTypography(composer).labelSmall,
                        composer,
                        0,
                        0,
                        131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val option = captured as TemplateEditorImageDitheringOption
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    compose.TextKt.Text(
                        option.label,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        compose.MaterialTheme.getTypography(composer).labelSmall,
                        composer,
                        0,
                        0,
                        131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                // Collects chunks: each call appends one array that holds the first length bytes
                // of data.
                val buf = captured as ArrayList<ByteArray>
                val data = p1 as ByteArray
                val length = p2 as Int
                // copyOf makes a new array, so a caller that reuses data for the next read cannot
                // change chunks already stored. If length exceeds data.size, the copy is padded
                // with zero bytes; a negative length throws. Example: an 8192-byte data with
                // length 300 stores a 300-byte array.
                val copyOf = data.copyOf(length)
                // buf grows by one entry per call, and nothing in this branch limits or clears it.
                buf.add(copyOf)
                return Unit
            }

            9 -> {
                // captured may be null. It is passed straight to integerSection, and the changed
                // flags come from updateChangedFlags(7).
                val value = captured as Int?
                TemplateEditorKt.integerSection(
                    value,
                    p1 as Composer,
                    updateChangedFlags(7),
                )
                return Unit
            }

            10 -> {
                val modifier = Modifier
                // Lays out the release notes of an UpdateInfo as a vertically scrolling Column,
                // with one title and body pair for each entry of updateList.
                val parent = captured as UpdateInfo
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The scroll state is remembered by the composer, so the scroll position
                    // survives recompositions of this branch.
                    val columnModifier = modifier.verticalScroll(compose.ScrollKt.rememberScrollState(composer))
                    val measurePolicy = compose.ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The key hash, the current locals and the materialized modifier are all read
                    // before startReusableNode. The Updater calls below then write them to the
                    // node.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    // 插入或复用 Column 对应的布局节点
                    composer.startReusableNode()
                    // The factory is passed to createNode only when inserting. Otherwise useNode is called and
                    // the node is not built again.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // These setters run against the node just created or reused, in the same order
                    // that kinds 20 and 21 use.
                    compose.Updater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
                    compose.Updater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
                    compose.Updater.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
                    compose.Updater.reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    composer.startReplaceGroup(1143535088)
                    // For an empty updateList, only the open and close of this group happen and
                    // the Column has no children. With three entries, the children are title, 4 dp
                    // spacer and body, and each later entry adds a 16 dp spacer before its own
                    // title, spacer and body.
                    parent.updateList.forEachIndexed { index, item ->
                        if (index > 0) {
                            // Each branch pairs startReplaceGroup with endReplaceGroup, including the branch that emits
                            // nothing, so both paths leave the same nesting. Keep every pair
                            // matched when editing.
                            composer.startReplaceGroup(1994236480)
                            compose.SpacerKt.Spacer(modifier.height(16.dp), composer, 6)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1994341229)
                            composer.endReplaceGroup()
                        }
                        // Typography and colors are read from MaterialTheme inside the loop, once
                        // per entry.
                        val titleStyle = compose.MaterialTheme.getTypography(composer).titleMedium
                        // 分段标题
                        compose.TextKt.Text(
                            item.versionName,
                            null,
                            compose.MaterialTheme.getColorScheme(composer).primary.value.toLong(),
                            0L,
                            null,
                            FontWeight.Bold,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            titleStyle,
                            composer,
                            1572864,
                            0,
                            131002,
                        )
                        // The 4 dp spacer separates each entry's version title from its log text.
                        compose.SpacerKt.Spacer(modifier.height(4.dp), composer, 6)
                        val bodyStyle = compose.MaterialTheme.getTypography(composer).bodyMedium
                        // 分段正文
                        compose.TextKt.Text(
                            item.logs,
                            null,
                            compose.MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong(),
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            bodyStyle,
                            composer,
                            0,
                            0,
                            131066,
                        )
                    }
                    // Closes, in order, the group opened before the loop and then the node
                    // begun at startReusableNode.
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val vm = captured as FirmwareViewModel2
                // The changed argument is built from 1 by updateChangedFlags.
                MainScreenKt.FirmwareTab(vm, p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            12 -> {
                // Same pattern as kind 11, applied to the devices tab with a DevicesViewModel.
                val vm = captured as DevicesViewModel
                MainScreenKt.DevicesTab(vm, p1 as Composer, updateChangedFlags(1))
                return Unit
            }

            13 -> {
                // Hands the bytes in p1 and the name in p2 to manager.saveFile, and returns only
                // Unit to the caller.
                val manager = captured as FirmwareManager
                val bytes = p1 as ByteArray
                val name = p2 as String
                manager.saveFile(bytes, name)
                return Unit
            }

            14 -> {
                // ScrollableNode's semantics scroll-by action (R8 merged it here): it launches, in the
                // node's coroutineScope, scrollingLogic.semanticsScrollBy(Offset(x, y)) (f3_2), whose
                // members are private to foundation. The node hands the same action out through its
                // semantics (SemanticsActions.ScrollBy), which is invoked here.
                val context = captured as ScrollableNode
                // The two floats are the horizontal and vertical scroll amounts. They are passed
                // to the ScrollBy action in that order.
                val offset = p1 as Float
                val offset2 = p2 as Float
                // A fresh configuration is filled from the node's own semantics on each call, so
                // the action used is whatever the node exposes at that moment.
                val semantics = SemanticsConfiguration()
                with(context) { semantics.applySemantics() }
                // When the node exposes no ScrollBy entry, or its action is null, nothing is
                // invoked.
                semantics.getOrElseNullable(SemanticsActions.ScrollBy) { null }?.action?.invoke(offset, offset2)
                // True is returned whether or not an action ran.
                return true
            }

            15 -> {
                // Records the drag amount of a pointer event in a shared LongRef, so code holding
                // the same Ref can read it after this callback returns.
                val change = captured as Ref.LongRef
                val event = p1 as PointerInputChange
                val drag = p2 as Offset
                // 标记事件已消费
                event.consume()
                // drag's packed value is stored into change.element only after event.consume() has been called on the
                // event.
                change.element = drag.packedValue
                return Unit
            }

            16 -> {
                // SelectionContainer's text context menu builder (foundation's
                // addSelectionContainerTextContextMenuComponents lambda, merged here by R8).
                val selectionMetrics = captured as SelectionManager
                val builder = p1 as TextContextMenuBuilderScope
                val context = p2 as Context
                // selection may be null. In that case both the text and the range passed below are
                // null.
                val selection = selectionMetrics.getContextTextAndSelection()
                // The selection container's own items (n1_2 kind 22): Copy, closing the menu, and
                // Select all, which keeps the menu open only while the toolbar shows in touch mode.
                val containerItems: TextContextMenuBuilderScope.() -> Unit = {
                    separator()
                    textItem(context.resources, TextContextMenuItems.Copy, selectionMetrics.isNonEmptySelection()) { session: TextContextMenuSession ->
                        selectionMetrics.copy()
                        session.close()
                    }
                    textItem(context.resources, TextContextMenuItems.SelectAll, !selectionMetrics.isEntireContainerSelected()) { session: TextContextMenuSession ->
                        selectionMetrics.selectAll()
                        if (!selectionMetrics.showToolbar || !selectionMetrics.isInTouchMode) {
                            session.close()
                        }
                    }
                    separator()
                }
                // The platform items are built with containerItems passed last. The false argument
                // and the manager's platformSelectionBehaviors are forwarded unchanged.
                builder.addPlatformTextContextMenuItems(
                    context,
                    false,
                    selection?.first as CharSequence?,
                    selection?.second as TextRange?,
                    selectionMetrics.platformSelectionBehaviors,
                    containerItems,
                )
                return Unit
            }

            // 按两块区域的重叠情况，返回两者的横坐标或纵坐标
            17 -> {
                // Orders two Selectables for reading order, with positions measured in tl's
                // coordinate space. A Selectable without layout coordinates is treated as a
                // zero-sized box at the origin, because its packed values stay 0L and both halves
                // of 0L read as 0.0f.
                val tl = captured as LayoutCoordinates
                val startCoords = p1 as Selectable
                val endCoords = p2 as Selectable
                val textLayoutCoordinates = startCoords.getLayoutCoordinates()
                val textLayoutCoordinates2 = endCoords.getLayoutCoordinates()
                var startOffset = 0L
                var startEnd = 0L
                if (textLayoutCoordinates != null) {
                    // localPositionOf gives the top-left corner of the text layout in tl's space,
                    // packed as two floats: x in the high 32 bits and y in the low 32.
                    startOffset = tl.localPositionOf(textLayoutCoordinates, Offset.Zero).packedValue
                    // The right and bottom edges add the IntSize width (high half) and height (low
                    // half) to the float coordinates. They are then repacked as raw float bits in
                    // the same layout.
                    val right = Float.fromBits((startOffset shr 32).toInt()) +
                        (textLayoutCoordinates.size.packedValue shr 32).toInt()
                    val bottom = Float.fromBits((startOffset and 0xffffffffL).toInt()) +
                        (textLayoutCoordinates.size.packedValue and 0xffffffffL).toInt()
                    startEnd = (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                }
                var endOffset = 0L
                var endEnd = 0L
                if (textLayoutCoordinates2 != null) {
                    endOffset = tl.localPositionOf(textLayoutCoordinates2, Offset.Zero).packedValue
                    val right = Float.fromBits((endOffset shr 32).toInt()) +
                        (textLayoutCoordinates2.size.packedValue shr 32).toInt()
                    val bottom = Float.fromBits((endOffset and 0xffffffffL).toInt()) +
                        (textLayoutCoordinates2.size.packedValue and 0xffffffffL).toInt()
                    endEnd = (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                }
                val startLeft = Float.fromBits((startOffset shr 32).toInt())
                val startTop = Float.fromBits((startOffset and 0xffffffffL).toInt())
                val startRight = Float.fromBits((startEnd shr 32).toInt())
                val startBottom = Float.fromBits((startEnd and 0xffffffffL).toInt())
                val endLeft = Float.fromBits((endOffset shr 32).toInt())
                val endTop = Float.fromBits((endOffset and 0xffffffffL).toInt())
                val endRight = Float.fromBits((endEnd shr 32).toInt())
                val endBottom = Float.fromBits((endEnd and 0xffffffffL).toInt())
                // These are the heights and widths of both boxes. The two gaps computed below are
                // actually their overlaps on each axis, clamped to 0 when the boxes do not overlap
                // on that axis.
                val startHeight = startBottom - startTop
                val startWidth = startRight - startLeft
                val endHeight = endBottom - endTop
                val endWidth = endRight - endLeft
                val verticalGap = Math.max(0.0f, Math.min(startBottom, endBottom) - Math.max(startTop, endTop))
                val horizontalGap = Math.max(0.0f, Math.min(startRight, endRight) - Math.max(startLeft, endLeft))
                // Two boxes count as side by side when they overlap vertically by at least half of
                // either height and horizontally by less than half of both widths. Such boxes are
                // ordered by left edge, and all others by top edge. Example: start at (0,0) with
                // size 100x20 and end at (150,5) with size 80x20 overlap vertically by 15, which
                // is at least 10, and horizontally by 0, so the result is compareValues(0, 150) =
                // -1.
                return if ((verticalGap >= startHeight * 0.5f || verticalGap >= endHeight * 0.5f) &&
                    horizontalGap < startWidth * 0.5f && horizontalGap < endWidth * 0.5f
                ) {
                    compareValues(startLeft, endLeft)
                } else {
                    // Example: start at (0,0) with size 100x20 and end at (0,40) with size 100x20
                    // have no vertical overlap, so the tops 0 and 40 are compared, which again
                    // gives -1.
                    compareValues(startTop, endTop)
                }
            }

            // 合并待处理的变更集合，CAS 失败时重试
            18 -> {
                // SnapshotStateObserver's apply observer (R8 merged it here): the library's public
                // notifyChanges runs the same body (its private pendingChanges, drainChanges and
                // onChangedExecutor were h.b, h.b() and h.a).
                val h = captured as SnapshotStateObserver
                // p1 is the set of state objects changed by an applied snapshot, and p2 is that
                // snapshot.
                @Suppress("UNCHECKED_CAST")
                val changes = p1 as Set<Any>
                // The changes are added to the pending set with a compareAndSet loop that retries
                // while another writer replaces it, so no concurrent change is lost; notifications
                // are sent through the executor only when the drain reports something to send.
                h.notifyChanges(changes, p2 as Snapshot)
                return Unit
            }

            19 -> {
                // Shows an icon with no content description, sized by ButtonDefaults.IconSize so
                // it fits inside a button.
                val imageVector = captured as androidx.compose.ui.graphics.vector.ImageVector
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    compose.IconKt.Icon(
                        imageVector,
                        null,
                        Modifier.size(ButtonDefaults.IconSize),
                        0L,
                        composer,
                        48,
                        8,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                // Emits a Row that holds the group's title when it has one. The Row node is still
                // created when title is null, just with no children.
                val group = captured as ExpressiveMenuGroup
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier
                    val measurePolicy = compose.RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // 插入或复用布局节点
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
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    composer.startReplaceGroup(-390669399)
                    // This empty group is opened and closed unconditionally before the title
                    // check.
                    composer.endReplaceGroup()
                    // The two branches use different group keys, so the composer can tell when the
                    // title goes from present to absent, or back, between compositions.
                    if (group.title != null) {
                        composer.startReplaceGroup(-390610375)
                        val title = group.title
                        compose.TextKt.Text(
                            title,
                            null,
                            compose.MaterialTheme.getColorScheme(composer).onSurfaceVariant.value.toLong(),
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            compose.MaterialTheme.getTypography(composer).labelSmall,
                            composer,
                            0,
                            0,
                            131066,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-390318231)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                // Wraps the state's current content in a Box that fills the available size,
                // aligned to the top start. The content is read from capturedNode.content each
                // time this branch runs.
                val capturedNode = captured as MorphNodeAnimationState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val boxModifier = Modifier.fillMaxSize()
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    // 插入或复用布局节点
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
                    compose.Updater.set(ComposeUiNode.SetModifier, composer, materialized)
                    (capturedNode.content.value as (Any?, Any?) -> Any?).invoke(composer, 0)
                    // The content has already been called as a two-argument composable, with the
                    // composer and 0 as changed, between the node setup and this endNode. Its
                    // output therefore becomes the Box's children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                // Shows the state's message in the theme's error color when it holds a non-null
                // String. Otherwise it emits nothing inside an empty group.
                val message = captured as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The first read of the state decides the branch, and each branch has its own
                    // group key so the composer can track the switch.
                    if (message.value as String? != null) {
                        composer.startReplaceGroup(-362931554)
                        val value = message.value as String?
                        compose.TextKt.Text(
                            value!!,
                            null,
                            compose.MaterialTheme.getColorScheme(composer).error.value.toLong(),
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            0,
                            0,
                            262138,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-362828727)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                val alignment = captured as Alignment.Horizontal
                // A horizontal alignment yields an x offset only: align is asked to place a
                // zero-width item within the width taken from the high half of size. Example:
                // CenterHorizontally with width 200 gives (200 - 0) / 2 = 100, so the result is
                // IntOffset(100, 0).
                val size = p1 as IntSize
                // The layout direction matters only for alignments that mirror in right-to-left
                // layouts, such as Start and End.
                val layoutDirection = p2 as LayoutDirection
                // The high 32 bits carry the result of alignment.align over the high half of size,
                // and the low 32 bits are zero.
                val offset = (alignment.align(0, (size.packedValue shr 32).toInt(), layoutDirection).toLong() shl 32) or
                    (0L and 0xffffffffL)
                return compose.IntOffset.box(offset)
            }

            24 -> {
                val alignment = captured as Alignment.Vertical
                // p2 is not read, because a vertical alignment does not depend on layout
                // direction. Example: CenterVertically with height 80 gives align(0, 80) = 40, so
                // the result is IntOffset(0, 40).
                val size = p1 as IntSize
                // This is the reverse of kind 23: the high half is zero, and the low half comes
                // from alignment.align over the low half of size.
                val offset = (0L shl 32) or
                    (alignment.align(0, (size.packedValue and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
                return compose.IntOffset.box(offset)
            }

            25 -> {
                val alignment = captured as Alignment
                val size = p1 as IntSize
                val layoutDirection = p2 as LayoutDirection
                // size is passed whole, and the packed result is wrapped without being split.
                val offset = alignment.align(IntSize.Zero, size, layoutDirection).packedValue
                return compose.IntOffset.box(offset)
            }

            // 以随机文件名保存模板压缩包，重新加载后交给会话
            26 -> {
                // Saves template archive bytes under a new random file name, reloads the store,
                // and opens the stored template in the session.
                val invocationArguments = captured as TemplateProjectSession
                val templateBytes = p1 as ByteArray
                // The name in p2 is used only to decide what to delete. The bytes are always
                // written under a freshly generated name.
                val templateName = p2 as String
                // The store comes from the app container, not from captured. Locking it keeps the
                // delete, write, reload and find steps from interleaving with any other block that
                // synchronizes on the same store.
                val store = AppContainer.instance.templateStore
                val template: Template?
                synchronized(store) {
                    // Strips any directory part, handling both '/' and '\\' separators. Example:
                    // "a/b\\c.zip" becomes "b\\c.zip" and then "c.zip".
                    val name1 = templateName.substringAfterLast('/', templateName)
                    val name2 = name1.substringAfterLast('\\', name1)
                    // Only a name matching the id pattern leads to a delete, and the path deleted
                    // is that name under template/ exactly as given.
                    if (TemplateIds.idPattern.matches(name2)) {
                        AppHelpers.deleteFile(StorageType.FILES, "template/" + name2)
                    }
                    var fileName: String
                    // Each candidate is a random UUID followed by ".zip". The loop draws a new
                    // name whenever deleteFile on the candidate path returns true, and stops once
                    // it returns false.
                    do {
                        fileName = "" + UUID.randomUUID() + ".zip"
                    } while (AppHelpers.deleteFile(StorageType.FILES, "template/" + fileName))
                    // The template id is the file name without its .zip suffix, and that id is
                    // looked up after the reload.
                    val templateId = fileName.removeSuffix(".zip")
                    AppHelpers.writeBytes(StorageType.FILES, "template/" + fileName, templateBytes)
                    store.reload()
                    template = store.find(templateId)
                }
                // When find returns null after the reload, the session is left untouched and the
                // call still returns Unit.
                if (template != null) {
                    invocationArguments.open(template)
                }
                return Unit
            }

            // 按百分比更新进度
            27 -> {
                // Progress callback that receives the bytes done in p1 and the total bytes in p2,
                // both as Longs.
                val viewModel = captured as FirmwareUpdateViewModel
                val done = p1 as Long
                val total = p2 as Long
                // A total of zero or less is ignored, so there is no division by zero and progress
                // keeps its last value.
                if (total > 0L) {
                    // Integer division truncates. Example: 512 done of a total of 2048 gives 51200
                    // / 2048 = 25. A done count beyond the total is clamped to 100.
                    val percent = (done * 100 / total).toInt().coerceIn(0, 100)
                    // The state is written only when the whole percent changes, so many byte
                    // callbacks within the same percent cause no new state writes.
                    if (percent != (viewModel.progress.value as Number).toInt()) {
                        viewModel.progress.value = percent
                    }
                }
                return Unit
            }

            28 -> {
                // Root content for the activity: it reads the settings and the system theme, runs
                // a dark-theme effect, and provides one LabelRenderer to everything below it.
                val that = captured as MainActivity
                val composer = p1 as Composer
                val changed = p2 as Int
                val empty = Composer.Empty
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val ctx = composer.consume(LocalContext) as Context
                    // collectAsState makes this branch recompose whenever the settings flow emits.
                    // The theme mode from the latest settings is then combined with the system
                    // dark flag.
                    val settings = compose.SnapshotStateKt.collectAsState(AppContainer.instance.settingsRepository.settings as StateFlow<*>, composer)
                    val isSystemInDarkTheme = compose.DarkTheme_androidKt.isSystemInDarkTheme(composer)
                    val darkTheme = ThemeDefaults.isDarkTheme((settings.value as AppSettings).themeMode, isSystemInDarkTheme)
                    // The effect lambda is rebuilt when the activity instance or darkTheme
                    // changes. DisposableEffect is keyed on darkTheme, so it is disposed and run
                    // again whenever darkTheme flips.
                    val effectChanged = composer.changedInstance(that) or composer.changed(darkTheme)
                    var effect = composer.rememberedValue()
                    if (effectChanged || effect === empty) {
                        effect = DeviceScreenLambda(that, darkTheme, 3)
                        composer.updateRememberedValue(effect)
                    }
                    compose.EffectsKt.DisposableEffect(darkTheme, effect as (DisposableEffectScope) -> DisposableEffectResult, composer)
                    var renderer = composer.rememberedValue()
                    // The renderer is created only when the slot is empty, using the context from
                    // that first composition, and is reused after that for as long as the slot
                    // lasts.
                    if (renderer === empty) {
                        renderer = LabelRenderer(ctx)
                        composer.updateRememberedValue(renderer)
                    }
                    // The content (s8.l_2(9) in the build, a merged-lambda class no file holds) is the
                    // root's page: { Content() } (app/update/HomeScreenKt.kt).
                    val rootContent: @Composable () -> Unit = { Content() }
                    // LocalLabelRenderer is provided around the content, so composables inside
                    // rootContent read this single renderer from the composition local.
                    compose.CompositionLocalKt.CompositionLocalProvider(
                        LocalLabelRenderer provides (renderer as LabelRenderer),
                        compose.ComposableLambdaKt.rememberComposableLambda(-1902709864, true, rootContent, composer, 54),
                        composer,
                        56,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Every kind above 28 lands here, so captured must be a three-argument function.
                // It receives RowScopeInstance, the composer and 0.
                val content = captured as (Any?, Any?, Any?) -> Any?
                val composer = p1 as Composer
                // For kinds above 28 and for negative kinds, p1 and p2 are still a composer and
                // changed flags, as in the other composable branches.
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // content runs only when shouldExecute allows it. It receives RowScopeInstance
                    // in its first slot and 0 as its changed flags, whatever flags arrived in p2.
                    content.invoke(RowScopeInstance, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
