// OffsetNode / OffsetPxNode (foundation) and DiskLruCache.Editor.detach (okhttp) are not public.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import app.action.Disposer
import app.action.ProgressOverlayView
import app.capture.CoordinatesHolder
import androidx.compose.animation.core.Transition
import app.compose.ToolbarOption
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.feed.TemplateCommunityDownloadState
import app.feed.TemplateCommunityItem
import app.feed.TemplateMyProjectsViewModel
import app.firmware.SessionListViewModel
import app.firmware.DeviceViewModel
import app.foundation.Debouncer
import androidx.compose.foundation.layout.OffsetNode
import androidx.compose.foundation.layout.OffsetPxNode
import http.ResponseMeta
import app.geometry.DragEvent2
import androidx.compose.ui.graphics.Brush
import app.graphics.LayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import app.input.InputHandlerNode
import app.keys.KeyInputEvent
import app.layout.CenterPager
import app.layout.ContextMenuPopup
import app.layout.DeltaCallbackHolder
import app.layout.DragDefaults
import app.layout.DragDelta
import app.layout.DragDispatch
import app.layout.DragGestureNode
import app.layout.DragTask
import app.layout.DraggableNode
import app.layout.ImageInput
import app.layout.ScrollAxis
import app.menu.MenuBuilder
import app.menu.items.MenuItemSpec
import app.menu.items.MenuKind
import app.placement.NodeCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.Clipboard
import androidx.compose.foundation.internal.toClipEntry
import app.requests.RequestContext
import androidx.compose.ui.text.AnnotatedString
import app.rotary.RotaryInputEvent
import app.state.EffectScope
import app.state.ObservableState
import app.swipe.PendingRequest
import app.swipe.QueuedRequest
import app.swipe.SwipeBox
import app.text.SelectableText
import app.text.SelectionCallback
import app.text.SelectionMenuItem
import app.text.SelectionRange
import app.text.TextSelection
import app.widgets.SessionListItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.IOException
import okhttp3.internal.cache.DiskLruCache
import qbsg.top.ble.BleManagerFacade

/** One callback class shared by several call sites; [kind] selects the behaviour. */
class MultiLambda(val kind: Int, val arg1: Any?, val arg2: Any?) : (Any?) -> Any? {

    /**
     * layouts is not kept; this form always builds kind 19 with ids as arg1 and range as arg2.
     */
    constructor(layouts: androidx.compose.foundation.text.selection.MultiSelectionLayout, ids: androidx.collection.MutableLongObjectMap<androidx.compose.foundation.text.selection.Selection>, range: androidx.compose.foundation.text.selection.Selection) : this(19, ids, range)

    /**
     * Each branch casts arg1, arg2 and p1 to the types it expects; a mismatched kind and arguments
     * throws ClassCastException here.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Registers the child and returns a Disposer built from the same pair.
        // animation-core Transition: createChildTransitionInternal, createDeferredAnimation and
        // createTransitionAnimation's DisposableEffects.
        0 -> { val self = arg1 as Transition<*>; val d = arg2 as Transition<*>; self.addTransition(d); Disposer(6, self, d) }
        1 -> { val self = arg1 as Transition<*>; val l = arg2 as Transition<*>.DeferredAnimation<*, *>; Disposer(7, self, l) }
        2 -> { val self = arg1 as Transition<*>; val pr = arg2 as Transition<*>.TransitionAnimationState<*, *>; self.addAnimation(pr); Disposer(8, self, pr) }
        3 -> {
            val self = arg1 as TemplateMyProjectsViewModel
            val target = arg2 as TemplateCommunityItem
            val p = p1 as ResponseMeta
            // progress is 0f once the response announces a length and null while contentLength is
            // zero or less (unknown).
            self.state.value = self.state.value.copy(activeDownload = TemplateCommunityDownloadState(communityId = target.communityId, name = target.name, progress = if (p.contentLength > 0) 0f else null))
            Unit
        }
        // okhttp DiskLruCache.Editor.newSink's onException: the editor is detached under the cache's lock.
        4 -> { val self = arg1 as DiskLruCache; val e = arg2 as DiskLruCache.Editor; p1 as IOException; synchronized(self) { e.detach() }; Unit }
        5 -> { val self = arg1 as SwipeBox; val request = arg2 as PendingRequest; self.remove(request); Unit }
        6 -> {
            val self = arg1 as Path
            val brush = arg2 as Brush
            val scope = p1 as ContentDrawScope
            scope.drawContent()
            scope.drawPath(self, brush)
            Unit
        }
        7 -> {
            val self = arg1 as Outline.Generic
            val brush = arg2 as Brush
            val scope = p1 as ContentDrawScope
            scope.drawContent()
            scope.drawPath(self.path, brush)
            Unit
        }
        8 -> {
            val self = arg1 as KeyInputEvent
            val scope = arg2 as Ref.BooleanRef
            val handled = (p1 as InputHandlerNode).handleKeyInput(self)
            // The flag is sticky: once any node reports the event handled it stays true, and the
            // lambda then returns false on every later call sharing this ref.
            scope.element = scope.element || handled
            !scope.element
        }
        9 -> {
            val self = arg1 as RotaryInputEvent
            val scope = arg2 as Ref.BooleanRef
            val handled = (p1 as InputHandlerNode).handleRotaryInput(self)
            scope.element = scope.element || handled
            !scope.element
        }
        10 -> { val self = arg1 as SwipeBox; val request = arg2 as QueuedRequest; self.remove(request); Unit }
        11 -> {
            val handler = arg1 as CoordinatesHolder
            val placed = arg2 as ObservableState
            handler.coordinates = p1 as NodeCoordinates
            placed.value = true
            Unit
        }
        12 -> {
            val downloader = arg1 as app.ui4.WebViewState
            val context = arg2 as Context
            Disposer(9, downloader, context)
        }
        13 -> {
            val context = arg1 as Context
            val onResult = arg2 as (Any?) -> Any?
            val uri = p1 as Uri?
            if (uri != null) {
                try {
                    // A null uri, a null stream, an undecodable image or any thrown exception all
                    // end silently without calling onResult; PNG is lossless, so the quality 100
                    // has no effect on the output.
                    context.contentResolver.openInputStream(uri)?.use { stream ->
                        val bmp = BitmapFactory.decodeStream(stream) ?: return@use
                        val baos = ByteArrayOutputStream()
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
                        onResult(baos.toByteArray())
                    }
                } catch (ignored: Exception) {}
            }
            Unit
        }
        14 -> {
            val self = arg1 as DraggableNode
            val dispatch = arg2 as DragDispatch
            val delta = (p1 as DragDelta).offset
            val velocity = if (self.isReversed()) DragEvent2.scaled(-1f, delta) else DragEvent2.scaled(1f, delta)
            // velocity packs two floats in one Long with x in the high 32 bits and y in the low
            // 32; a vertical axis reads y, any other axis reads x.
            val visible = if (self.axis == ScrollAxis.Vertical) Float.fromBits((velocity and 0xFFFFFFFFL).toInt()) else Float.fromBits((velocity shr 32).toInt())
            dispatch.dispatchDelta(self.scrollLogic.toScrollDelta(visible))
            Unit
        }
        15 -> {
            val self = arg1 as ProgressOverlayView
            val progress = arg2 as DragTask
            self.tracker.release(progress)
            Unit
        }
        16 -> {
            val self = arg1 as CenterPager
            val callback = arg2 as ImageInput
            val delta = (p1 as DragDelta).offset
            val drag = if (callback.reverse) DragEvent2.scaled(-1f, delta) else DragEvent2.scaled(1f, delta)
            val axis = callback.axis
            val defaults = DragDefaults.instance
            val visible = if (axis == ScrollAxis.Vertical) Float.fromBits((drag and 0xFFFFFFFFL).toInt()) else Float.fromBits((drag shr 32).toInt())
            // self.kind 0 expects a DeltaCallbackHolder target; any other kind expects a
            // SessionListItem.
            when (self.kind) { 0 -> (self.target as DeltaCallbackHolder).onDelta(visible) else -> (self.target as SessionListItem).applyDelta(visible) }
            Unit
        }
        17 -> {
            val self = arg1 as ContextMenuPopup
            val drag = arg2 as DragGestureNode
            val size = p1 as DragDelta
            // The sign factor is -1 when size.inverted is set and 1 otherwise; component 1 of the
            // offset is zeroed for a horizontal axis and component 2 for any other axis.
            self.dispatch(1, DragEvent2.scaled(-1f * if (size.inverted) 1f else -1f, if (drag.axis == ScrollAxis.Horizontal) DragEvent2.copy(0f, 1, size.offset) else DragEvent2.copy(0f, 2, size.offset)))
            Unit
        }
        18 -> {
            val self = arg1 as androidx.compose.foundation.gestures.UpdatableAnimationState
            val position = arg2 as (Any?) -> Any?
            val elapsed = p1 as Long
            val value = self.value
            // The pending delta is cleared before the callback runs, so each accumulated amount is
            // handed on once, and a re-entrant call from the callback sees zero; elapsed is not
            // used.
            self.value = 0f
            position.invoke(value)
            Unit
        }
        19 -> {
            val ids = arg1 as androidx.collection.MutableLongObjectMap<androidx.compose.foundation.text.selection.Selection>
            val range = arg2 as androidx.compose.foundation.text.selection.Selection
            val holder = p1 as androidx.compose.foundation.text.selection.SelectableInfo
            // Always selects the whole text, from offset 0 to the plain text length.
            // (MultiSelectionLayout.createAndPutSubSelection, private there: the sub-selection of
            // this layout, reversed when the selection's handles are crossed, under its id.)
            val end = holder.textLength
            val sub = if (range.handlesCrossed) holder.makeSingleLayoutSelection(end, 0) else holder.makeSingleLayoutSelection(0, end)
            ids.put(holder.selectableId, sub)
            Unit
        }
        20 -> {
            val scope = arg1 as CoroutineScope
            val clipboard = arg2 as Clipboard
            val text = p1 as AnnotatedString
            // UNDISPATCHED runs the body on the calling thread up to its first suspension, so
            // setText starts before invoke returns.
            scope.launch(start = CoroutineStart.UNDISPATCHED) { clipboard.setClipEntry(text.toClipEntry()) }
            Unit
        }
        21 -> {
            val self = arg1 as androidx.compose.foundation.text.selection.SelectionManager
            val onChange = arg2 as (Any?) -> Any?
            val range = p1 as androidx.compose.foundation.text.selection.Selection
            self.selection = range
            onChange(range)
            Unit
        }
        22 -> {
            val self = arg1 as TextSelection
            val callback = arg2 as Context
            val menu = p1 as MenuBuilder
            menu.addSeparator()
            val items = menu.items
            val info = ToolbarOption.Autofill
            // Copy appears only when something can be copied.
            val canCopy = self.canCopy()
            val copyCallback = SelectionCallback(self, 5)
            val res = callback.resources
            val copyItem = SelectionMenuItem(copyCallback, null, 0)
            if (canCopy) {
                val label = res.getString(android.R.string.copy)
                items.add(MenuItemSpec(MenuKind.Copy, label, android.R.attr.actionModeCopyDrawable, copyItem))
            }
            val info2 = ToolbarOption.Autofill
            val registry = self.registry
            val selectables = registry.sortedSelectables(self.containerCoordinates())
            // "Select all" is offered unless every non-empty text is already fully selected.
            var allTextSelected = true
            // With no selectables the flag stays true, so "Select all" is not offered; empty texts
            // are skipped, and abs() lets a selection whose end precedes its start count as full.
            if (selectables.isNotEmpty()) {
                for (entry in selectables) {
                    val item = entry as SelectableText
                    val layout = item.textContent()
                    if (layout.plain.isEmpty()) continue
                    val selVal = registry.subselections().get(item.selectableId) as SelectionRange?
                    if (selVal == null || Math.abs(selVal.start.offset - selVal.end.offset) != layout.plain.length) { allTextSelected = false; break }
                }
            }
            val restoreCallback = SelectionCallback(self, 6)
            val selectAllCallback = SelectionCallback(self, 7)
            val res2 = callback.resources
            val selectAllItem = SelectionMenuItem(selectAllCallback, restoreCallback, 0)
            if (!allTextSelected) {
                val label = res2.getString(android.R.string.selectAll)
                items.add(MenuItemSpec(MenuKind.SelectAll, label, android.R.attr.actionModeSelectAllDrawable, selectAllItem))
            }
            menu.addSeparator()
            Unit
        }
        23 -> {
            val self = arg1 as RequestContext
            val geo = p1 as LayerScope
            // Keys listed in hiddenKeys get alpha 0; all others are fully opaque.
            geo.setAlpha(if (self.hiddenKeys.contains(arg2)) 0f else 1f)
            Unit
        }
        24 -> {
            val self = arg1 as Placeable
            val body = arg2 as ArrayList<*>
            val scope = p1 as Placeable.PlacementScope
            with(scope) { self.placeRelative(0, 0) }
            // self is placed first, then each item in list order, all at offset 0, 0.
            for (item in body) { with(scope) { (item as Placeable).placeRelative(0, 0) } }
            Unit
        }
        25 -> {
            val self = arg1 as OffsetNode
            val body = arg2 as Placeable
            val scope = p1 as Placeable.PlacementScope
            with(scope) { if (self.rtlAware) { body.placeRelative(self.x.roundToPx(), self.y.roundToPx()) } else { body.place(self.x.roundToPx(), self.y.roundToPx(), 0f) } }
            Unit
        }
        26 -> {
            val self = arg1 as OffsetPxNode
            val body = arg2 as Placeable
            val scope = p1 as Placeable.PlacementScope
            val value = self.offset.invoke(scope).packedValue
            // packed holds x in the high 32 bits and y in the low 32, so 0x0000000AFFFFFFFE places
            // at x = 10, y = -2, because the low word 0xFFFFFFFE converts to -2 through toInt.
            with(scope) { if (self.rtlAware) body.placeRelativeWithLayer((value shr 32).toInt(), (value and 0xFFFFFFFFL).toInt()) else body.placeWithLayer((value shr 32).toInt(), (value and 0xFFFFFFFFL).toInt()) }
            Unit
        }
        27 -> {
            val self = arg1 as OffsetNode
            val body = arg2 as Placeable
            val scope = p1 as Placeable.PlacementScope
            with(scope) { if (self.rtlAware) { body.placeRelative(self.x.roundToPx(), self.y.roundToPx()) } else { body.place(self.x.roundToPx(), self.y.roundToPx(), 0f) } }
            Unit
        }
        28 -> {
            val self = arg1 as Debouncer
            val handler = arg2 as View
            val scope = p1 as EffectScope
            self.attach(handler)
            Disposer(10, self, handler)
        }
        else -> {
            val adapter = arg1 as BleManagerFacade
            val backend = arg2 as SessionListViewModel
            DeviceViewModel(adapter, backend)
        }
    }
}
