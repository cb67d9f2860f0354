// OffsetNode / OffsetPxNode, AnchoredDraggableNode / DraggableNode members (foundation) and
// DiskLruCache.Editor.detach (okhttp) are not public.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import app.action.Disposer
import app.capture.CoordinatesHolder
import app.placement.NodeCoordinates
import app.state.ObservableState
import androidx.compose.animation.core.Transition
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.feed.TemplateCommunityDownloadState
import app.feed.TemplateCommunityItem
import app.feed.TemplateMyProjectsViewModel
import app.firmware.SessionListViewModel
import app.firmware.DeviceViewModel
import androidx.compose.foundation.layout.OffsetNode
import androidx.compose.foundation.layout.OffsetPxNode
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableNode
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.collection.MutableVector
import http.ResponseMeta
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.Clipboard
import androidx.compose.foundation.internal.toClipEntry
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.GestureConnection
import androidx.compose.ui.input.indirect.IndirectPointerInputChange
import androidx.compose.ui.input.pointer.PointerInputChange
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
        // foundation BringIntoViewRequestPriorityQueue.enqueue's invokeOnCancellation: the
        // cancelled request leaves the queue's request vector (kinds 5 and 10, GUESS for which
        // request type is which).
        5 -> { val self = arg1 as MutableVector<Any?>; val request = arg2 as ContentInViewNode.Request; self.remove(request); Unit }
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
        // foundation 1.11.1's ClickableKt.hasInterestedParent$lambda$0 / $lambda$1 (javap): each
        // ancestor GestureConnection (Kotlin-internal interface, public default isInterested) is asked
        // about the change; kind 8 the IndirectPointerInputChange one (lambda$0, R8's first), kind 9 the
        // PointerInputChange one (lambda$1).
        8 -> {
            val self = arg1 as IndirectPointerInputChange
            val scope = arg2 as Ref.BooleanRef
            val handled = (p1 as GestureConnection).isInterested(self)
            // The flag is sticky: once any node reports the event handled it stays true, and the
            // lambda then returns false on every later call sharing this ref.
            scope.element = scope.element || handled
            !scope.element
        }
        9 -> {
            val self = arg1 as PointerInputChange
            val scope = arg2 as Ref.BooleanRef
            val handled = (p1 as GestureConnection).isInterested(self)
            scope.element = scope.element || handled
            !scope.element
        }
        10 -> { val self = arg1 as MutableVector<Any?>; val request = arg2; self.remove(request); Unit }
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
        // foundation AnchoredDraggableNode.drag's forEachDelta lambda (its private
        // isReverseDirection / orientation / state read under the file suppress):
        // dragTo(state.newOffsetForDelta(delta.reverseIfNeeded().toFloat(orientation))).
        14 -> {
            // foundation 1.11.1's AnchoredDraggableNode holds state / orientation / isReverseDirection
            // private (javap: only the synthetic access$getState$p).
            throw IllegalStateException("MultiLambda kind 14 is not written")
            val self = arg1 as AnchoredDraggableNode<*>
            val dispatch = arg2 as AnchoredDragScope
            val delta = (p1 as DragEvent.DragDelta).delta
            val velocity = (if (self.isReverseDirection) delta * -1f else delta * 1f).packedValue
            // velocity packs two floats in one Long with x in the high 32 bits and y in the low
            // 32; a vertical axis reads y, any other axis reads x.
            val visible = if (self.orientation == Orientation.Vertical) Float.fromBits((velocity and 0xFFFFFFFFL).toInt()) else Float.fromBits((velocity shr 32).toInt())
            dispatch.dragTo(self.state.newOffsetForDelta(visible))
            Unit
        }
        15 -> {
            // The library's body of this kind, in the first commit, cannot compile here (it runs helper
            // classes that no file holds) and no caller in the program constructs it.
            // (foundation's BringIntoViewRequestPriorityQueue.enqueue cancellation lambda: its private
            // requests.remove(request) over ContentInViewNode.Request; both classes are internal.)
            throw IllegalStateException("MultiLambda kind 15 is not written")
        }
        // foundation DraggableNode.drag's forEachDelta lambda (its private reverseDirection /
        // orientation read under the file suppress): dragBy(delta.reverseIfNeeded().toFloat(orientation)).
        16 -> {
            // foundation 1.11.1's DraggableNode holds orientation / reverseDirection private (javap: only
            // the synthetic access$getOrientation$p).
            throw IllegalStateException("MultiLambda kind 16 is not written")
            val self = arg1 as DragScope
            val callback = arg2 as DraggableNode
            val delta = (p1 as DragEvent.DragDelta).delta
            val drag = (if (callback.reverseDirection) delta * -1f else delta * 1f).packedValue
            val axis = callback.orientation
            val visible = if (axis == Orientation.Vertical) Float.fromBits((drag and 0xFFFFFFFFL).toInt()) else Float.fromBits((drag shr 32).toInt())
            // The compiled form switched over the two DragScope implementations R8 merged (a
            // kind 0 one calling its onDelta, another applying the delta); the interface call
            // reaches the same bodies.
            self.dragBy(visible)
            Unit
        }
        // foundation ScrollableNode.drag's forEachDelta lambda (1.10's ScrollableNode$drag$2$1,
        // javap): the internal ScrollingLogic's singleAxisOffset, signed by the DragDelta's
        // isIndirectPointerEvent, scrolled with overscroll on the internal NestedScrollScope as
        // UserInput; read under the file suppress as kinds 14 and 16.
        17 -> {
            val self = arg1 as NestedScrollScope
            val drag = arg2 as ScrollingLogic
            val size = p1 as DragEvent.DragDelta
            // The sign factor is -1 for an indirect pointer's delta and 1 otherwise.
            self.scrollByWithOverscroll(with(drag) { size.delta.singleAxisOffset() } * (-1f * if (size.isIndirectPointerEvent) 1f else -1f), NestedScrollSource.UserInput)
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
            // The library's body of this kind, in the first commit, cannot compile here (it runs helper
            // lambdas that no file holds: SelectionCallback kinds 5/6/7, SelectionMenuItem) and
            // no caller in the program constructs it. (foundation SelectionManager_android
            // addSelectionContainerTextContextMenuComponents' builder lambda: separator, Copy
            // when something is selected, Select all unless everything is, separator.)
            throw IllegalStateException("MultiLambda kind 22 is not written")
        }
        23 -> {
            // The morph's layer block inside a node it draws as its own layer (RequestContext =
            // app.ui7.SelectionScope, LayerScope = GraphicsLayerScope).
            val self = arg1 as app.ui7.SelectionScope
            val geo = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
            // Keys listed in hiddenKeys get alpha 0; all others are fully opaque.
            geo.alpha = if (self.hiddenKeys.contains(arg2)) 0f else 1f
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
            // foundation-layout 1.11.1's OffsetNode is a file-private class (package-private on the JVM, javap):
            // the cast below would fail with IllegalAccessError.
            throw IllegalStateException("MultiLambda kind 25 is not written")
            val self = arg1 as OffsetNode
            val body = arg2 as Placeable
            val scope = p1 as Placeable.PlacementScope
            with(scope) { if (self.rtlAware) { body.placeRelative(self.x.roundToPx(), self.y.roundToPx()) } else { body.place(self.x.roundToPx(), self.y.roundToPx(), 0f) } }
            Unit
        }
        26 -> {
            // foundation-layout 1.11.1's OffsetPxNode is a file-private class (package-private on the JVM, javap):
            // the cast below would fail with IllegalAccessError.
            throw IllegalStateException("MultiLambda kind 26 is not written")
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
            // foundation-layout 1.11.1's OffsetNode is a file-private class (package-private on the JVM, javap):
            // the cast below would fail with IllegalAccessError.
            throw IllegalStateException("MultiLambda kind 27 is not written")
            val self = arg1 as OffsetNode
            val body = arg2 as Placeable
            val scope = p1 as Placeable.PlacementScope
            with(scope) { if (self.rtlAware) { body.placeRelative(self.x.roundToPx(), self.y.roundToPx()) } else { body.place(self.x.roundToPx(), self.y.roundToPx(), 0f) } }
            Unit
        }
        28 -> {
            // foundation WindowInsetsHolder.current's DisposableEffect: the view's insets
            // listener is counted in, and Disposer 10 counts it out.
            val self = arg1 as WindowInsetsHolder
            val handler = arg2 as View
            val scope = p1 as DisposableEffectScope
            self.incrementAccessors(handler)
            Disposer(10, self, handler)
        }
        else -> {
            val adapter = arg1 as BleManagerFacade
            val backend = arg2 as SessionListViewModel
            DeviceViewModel(adapter, backend)
        }
    }
}
