@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.action

import java.util.concurrent.CompletableFuture

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResult
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.PixelMap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.TripleSerializer

import app.firmware.FirmwareManager
import app.ota.BaseOtaState
import app.ota.OtaResultKind
import app.ota.SuotaManager
import app.share.ShareHelper
import app.storage.StorageType
import app.ui.ListItemComposable
import app.ui.ListItemGetter
import app.ui.MultiHandler
import app.ui.StateMapper
import app.ui.StatusHeaderLambda
import http.ResponseMeta
import app.core.AppHelpers
import app.ble.coroutine.ExecutionState
import app.ble.coroutine.SetupViewModel

// Single-argument function whose behaviour is selected by kind; target is the captured value.
public class DispatchLambda(public final val kind: Int, public final val target: Any?) : Function1<Any?, Any?> {

    /**
     * This constructor always selects kind 12 and does not keep extra.
     */
    public constructor(owner: Any?, extra: Any?) : this(12, owner)

    public override final operator fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Library code: foundation's LazyLayoutItemContentFactory.CachedItemContent DisposableEffect
                // (javap of 1.10.0 `createContentLambda$lambda$0$0$0` and its `$$inlined$onDispose$1`:
                // `_content = null`, SwitchDisposable kind 0's `t0.d = null`): t0 = CachedItemContent, a private
                // inner class of the factory (javap: package-private `final class`), `d` its private `_content`
                // (fields key, contentType, index, _content), set only through the synthetic
                // `access$set_content$p`, so no caller can reach it; no caller in the program constructs this kind.
                throw IllegalStateException("DispatchLambda kind 0 is not written")
            }
            1 -> {
                // Library code: foundation's LazyLayoutPinnableItem DisposableEffect (javap of 1.10.0
                // `LazyLayoutPinnableItemKt$LazyLayoutPinnableItem$lambda$1$0$$inlined$onDispose$1`:
                // `pinnableItem.onDisposed()`, whose body, `isDisposed = true`, R8 inlined as SwitchDisposable
                // kind 2's `i1_2.f = true`): i1_2 = LazyLayoutPinnableItem, a file-private class, `f` its
                // private isDisposed; no caller can reach it, and none in the program constructs this kind.
                throw IllegalStateException("DispatchLambda kind 1 is not written")
            }
            2 -> {
                val registry = this.target as SaveableStateRegistry?
                return if (registry != null) registry.canBeSaved(p1!!) else true
            }
            3 -> {
                // foundation 1.11.1's TraversablePrefetchStateNode is a file-private class (package-private on
                // the JVM, javap): the cast below would fail with IllegalAccessError.
                throw IllegalStateException("DispatchLambda kind 3 is not written")
                val holder = this.target as Ref.ObjectRef<Any?>
                val prefetchNode = (p1 as TraversableNode?) as TraversablePrefetchStateNode
                val nodeState = prefetchNode.prefetchState
                // The existing list is appended to, or a one-element list is created on first use.
                val nodes = holder.element as MutableList<LazyLayoutPrefetchState>?
                if (nodes != null) {
                    nodes.add(nodeState)
                    holder.element = nodes
                } else {
                    holder.element = mutableListOf(nodeState)
                }
                // The subtree below this node is skipped while traversal continues.
                return TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
            4 -> {
                // The OTA channel's disconnect callback; the argument is the GATT status
                // (GattOtaChannel.setDisconnectCallback).
                val manager = this.target as SuotaManager
                val percent = p1 as Int
                val current = manager.progressMutable.value as BaseOtaState?
                if (current?.status == OtaResultKind.RUNNING) {
                    // GUESS: the updater's body (StatusUpdater, no file) is written here as the
                    // disconnect failure, with the texts of ConnectedUpdater's disconnect branch.
                    manager.updateProgress { state ->
                        state.copy(status = OtaResultKind.FAILED, detail = "失败", errorMsg = "设备已断开连接 (status=$percent)")
                    }
                }
                manager.otaJob?.cancel(CancellationException("Device disconnected during OTA"))
                return Unit
            }
            5 -> {
                val state = this.target as ExecutionState
                val scope = p1 as LazyListScope
                // Groups are emitted in the order running, success, failed. An empty group gets
                // neither a header nor items.
                if (!state.runningTasks.isEmpty()) {
                    val header = StatusHeaderLambda(state, 2)
                    scope.stickyHeader("grp_running", null, compose.asComposable<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>(ComposableLambdaImpl(1878567767, true, header)))
                    val tasks = state.runningTasks
                    val mapper = StateMapper(2)
                    val size = tasks.size
                    val handler = MultiHandler(1, mapper, tasks)
                    // The item content type (ListItemGetter): null for every task.
                    val operator = ListItemGetter(tasks as java.util.ArrayList<Any?>, 1) as (Int) -> Any?
                    val item = ListItemComposable(tasks as java.util.ArrayList<Any?>, 1)
                    scope.items(size, handler as (Int) -> Any, operator, compose.asComposable<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>(ComposableLambdaImpl(802480018, true, item)))
                }
                if (!state.successTasks.isEmpty()) {
                    val header = StatusHeaderLambda(state, 3)
                    scope.stickyHeader("grp_success", null, compose.asComposable<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>(ComposableLambdaImpl(1065758926, true, header)))
                    val tasks = state.successTasks
                    val mapper = StateMapper(0)
                    val size = tasks.size
                    val handler = MultiHandler(2, mapper, tasks)
                    val operator = ListItemGetter(tasks as java.util.ArrayList<Any?>, 2) as (Int) -> Any?
                    val item = ListItemComposable(tasks as java.util.ArrayList<Any?>, 2)
                    scope.items(size, handler as (Int) -> Any, operator, compose.asComposable<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>(ComposableLambdaImpl(802480018, true, item)))
                }
                if (!state.failedTasks.isEmpty()) {
                    val header = StatusHeaderLambda(state, 0)
                    scope.stickyHeader("grp_failed", null, compose.asComposable<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>(ComposableLambdaImpl(-1765570353, true, header)))
                    val tasks = state.failedTasks
                    val mapper = StateMapper(1)
                    val size = tasks.size
                    val handler = MultiHandler(0, mapper, tasks)
                    val operator = ListItemGetter(tasks as java.util.ArrayList<Any?>, 0) as (Int) -> Any?
                    val item = ListItemComposable(tasks as java.util.ArrayList<Any?>, 0)
                    scope.items(size, handler as (Int) -> Any, operator, compose.asComposable<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>(ComposableLambdaImpl(802480018, true, item)))
                }
                return Unit
            }
            6 -> {
                val viewModel = this.target as SetupViewModel
                // The argument is written as-is into scanInput.
                val address = p1 as String
                viewModel.scanInput.value = address
                return Unit
            }
            7 -> {
                (this.target as MutableFloatState).floatValue = p1 as Float
                return Unit
            }
            8 -> {
                val manager = this.target as FirmwareManager
                val name = p1 as String
                var filePath: String? = manager.storage.installedPath(name)
                val baseLocation = StorageType.FILES
                // A recorded path whose file is absent under FILES is treated as missing, and then
                // nothing is shared.
                if (!AppHelpers.fileExists(baseLocation, filePath!!)) {
                    filePath = null
                }
                var absolutePath: String? = null
                if (filePath != null) {
                    absolutePath = AppHelpers.getAbsolutePathOf(baseLocation, filePath)
                }
                if (absolutePath != null) {
                    ShareHelper.shareFile(absolutePath, "application/octet-stream", "\u5206\u4eab\u56fa\u4ef6")
                }
                return Unit
            }
            9 -> {
                // The Int argument is cast but not used. The captured target is returned as is.
                p1 as Int
                return target
            }
            10 -> {
                p1 as Int
                return target as StaggeredGridItemSpan?
            }
            11 -> {
                // Not written: LazyStaggeredGridState's private scrollToBeConsumed, layoutInfoState, approachLayoutInfo and notifyPrefetch (foundation 1.11.1) have no public path and no bridge under the names kotlinc calls.
                throw IllegalStateException("DispatchLambda kind 11 is not written")
                val dragState = this.target as LazyStaggeredGridState
                // The input is negated here and negated again on return, so the caller gets the
                // consumed amount in its own sign.
                var delta = -(p1 as Float)
                val anchors = dragState.layoutInfoState
                // A drag toward a side where the check fails consumes nothing.
                if (delta < 0.0f && !dragState.canScrollForward || delta > 0.0f && !dragState.canScrollBackward) {
                    delta = 0.0f
                } else {
                    // A leftover pending amount is reported but not cleared, and is added to.
                    if (!(Math.abs(dragState.scrollToBeConsumed) <= 0.5f)) {
                        androidx.compose.foundation.internal.throwIllegalStateException("entered drag with non-zero pending scroll")
                    }
                    dragState.scrollToBeConsumed += delta
                    // Amounts up to 0.5 accumulate in scrollToBeConsumed across calls until they cross the
                    // threshold.
                    if (Math.abs(dragState.scrollToBeConsumed) > 0.5f) {
                        val pending = dragState.scrollToBeConsumed
                        val steps = pending.roundToInt()
                        var next: LazyStaggeredGridMeasureResult? = (anchors.value as LazyStaggeredGridMeasureResult).copyWithScrollDeltaWithoutRemeasure(steps, !dragState.hasLookaheadOccurred)
                        // When a linked state exists it must also accept the step. If it returns
                        // null, the whole step is dropped.
                        if (next != null) {
                            val linked = dragState.approachLayoutInfo
                            if (linked != null) {
                                val linkedNext = linked.copyWithScrollDeltaWithoutRemeasure(steps, true)
                                if (linkedNext != null) {
                                    dragState.approachLayoutInfo = linkedNext
                                } else {
                                    next = null
                                }
                            }
                        }
                        if (next != null) {
                            dragState.applyMeasureResult(next, dragState.hasLookaheadOccurred, true)
                            dragState.placementScopeInvalidator.invalidateScope()
                            dragState.notifyPrefetch(pending - dragState.scrollToBeConsumed, next)
                        } else {
                            dragState.remeasurement?.forceRemeasure()
                            dragState.notifyPrefetch(pending - dragState.scrollToBeConsumed, anchors.value as LazyStaggeredGridMeasureResult)
                        }
                    }
                    // whatever is still pending after the step was not consumed
                    if (!(Math.abs(dragState.scrollToBeConsumed) <= 0.5f)) {
                        // Any remainder is excluded from the returned amount, and scrollToBeConsumed restarts at
                        // zero for the next call.
                        delta -= dragState.scrollToBeConsumed
                        dragState.scrollToBeConsumed = 0.0f
                    }
                }
                return -delta
            }
            12 -> {
                // Not written: PagerState's private programmaticScrollTargetPage setter (foundation 1.11.1); its public updateTargetPage needs the fling's ScrollScope, which this class does not keep.
                throw IllegalStateException("DispatchLambda kind 12 is not written")
                // PagerWrapperFlingBehavior.performFling's lambda (foundation pager): the remaining
                // fling offset picks the target page. Its ScrollScope (extra) is not kept.
                val owner = this.target as androidx.compose.foundation.pager.PagerWrapperFlingBehavior
                val scrollDelta = p1 as Float
                val pagerState = owner.pagerState
                // When pageSizeWithSpacing is 0, the step is computed from 0 instead of dividing by zero.
                val steps = (if (pagerState.pageSizeWithSpacing != 0) scrollDelta / pagerState.pageSizeWithSpacing else 0.0f).roundToInt()
                val index = with(pagerState) { (pagerState.scrollPosition.currentPage + steps).coerceInPageRange() }
                pagerState.programmaticScrollTargetPage = index
                return Unit
            }
            13 -> {
                val progress = this.target as () -> Float
                val semantics = p1 as SemanticsPropertyReceiver
                // Semantics are set only for positive progress, with a range of 0 to 1.
                if (progress.invoke() > 0.0f) {
                    semantics.progressBarRangeInfo = ProgressBarRangeInfo(progress.invoke(), 0.0f..1.0f, 0)
                }
                return Unit
            }
            14 -> {
                val pixels = this.target as PixelMap
                val scope = p1 as DrawScope
                // scope.size packs the width into the high 32 bits and the height into the low 32.
                // Shifting or masking and then Float.fromBits recovers each float.
                val width = Float.fromBits((scope.size.packedValue shr 32).toInt())
                val columns = pixels.width
                val cellWidth = width / columns
                val height = Float.fromBits((scope.size.packedValue and 0xffffffffL).toInt())
                val rows = pixels.height
                val cellHeight = height / rows
                for (row in 0 until rows) {
                    for (column in 0 until columns) {
                        // Cells are read row-major with pixels.stride, so a row's start is stride *
                        // row, not columns * row.
                        val color = Color(pixels.buffer[pixels.stride * row + column])
                        val first = color.red
                        val firstTwo = color.green + first
                        // fill chosen by the mean of the three channels
                        val fill = if ((color.blue + firstTwo) / 3.0f < 0.5f) Color.Black else Color.White
                        val top = row * cellHeight
                        val left = column * cellWidth
                        // Offsets and sizes are packed into one Long as two raw float bit
                        // patterns, with x or width in the high 32 bits and y or height in the low
                        // 32. For example, left 10f and top 20f give (bits(10f) shl 32) or
                        // bits(20f).
                        scope.drawRect(
                            fill,
                            Offset((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)),
                            Size((cellHeight.toRawBits().toLong() and 0xffffffffL) or (cellWidth.toRawBits().toLong() shl 32)),
                        )
                    }
                }
                // GUESS: the line color (Color field c) is Gray; R8 kept c between Black (b) and White (d).
                val lineColor = Color.Gray.copy(alpha = 0.15f)
                // The loop runs from 0 through columns inclusive, drawing columns + 1 lines that
                // include both outer edges. With 4 columns on width 200, lines fall at x = 0, 50,
                // 100, 150, 200.
                if (columns >= 0) {
                    var column = 0
                    while (true) {
                        val x = column * cellWidth
                        val start = (x.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                        val bottom = Float.fromBits((scope.size.packedValue and 0xffffffffL).toInt())
                        scope.drawLine(
                            lineColor,
                            Offset(start),
                            Offset((x.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)),
                            0.8f,
                        )
                        if (column == columns) {
                            break
                        }
                        column = column + 1
                    }
                }
                // As with the columns, rows + 1 horizontal lines are drawn, covering the top and
                // bottom edges.
                if (rows >= 0) {
                    var row = 0
                    while (true) {
                        val y0 = row * cellHeight
                        val right = Float.fromBits((scope.size.packedValue shr 32).toInt())
                        scope.drawLine(
                            lineColor,
                            Offset((0.0f.toRawBits().toLong() shl 32) or (y0.toRawBits().toLong() and 0xffffffffL)),
                            Offset((right.toRawBits().toLong() shl 32) or (y0.toRawBits().toLong() and 0xffffffffL)),
                            0.8f,
                        )
                        if (row == rows) {
                            break
                        }
                        row = row + 1
                    }
                }
                return Unit
            }
            15 -> {
                // GUESS: the runtime's read observer of a composition (Recomposer.readObserverOf):
                // each value read is recorded on the composition.
                (this.target as ControlledComposition).recordReadOf(p1!!)
                return Unit
            }
            16 -> {
                // Library code: Recomposer's effect-job completion handler (javap: private
                // Recomposer.effectJob$lambda$0$0(Recomposer, Throwable)): under the private stateLock it
                // reads the private runnerJob, sets the private _state, closeCause and workContinuation; no
                // caller in the program constructs this kind.
                throw IllegalStateException("DispatchLambda kind 16 is not written")
            }
            17 -> {
                val manager = this.target as app.runtime.Invalidation
                val channel = manager.channel!!
                if (manager.channel != channel) {
                    androidx.compose.runtime.throwIllegalStateException("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }
                val watchSet = manager.subscriptions
                val sole = manager.subscription
                // One watched object is kept in c. A second one moves both into the set e and
                // clears c, so c must be null whenever e is non-null.
                if (watchSet == null) {
                    if (sole == null) {
                        manager.subscription = p1
                    } else {
                        val objects = androidx.collection.MutableScatterSet<Any>()
                        objects.add(sole)
                        objects.add(p1!!)
                        manager.subscriptions = objects
                        manager.subscription = null
                    }
                } else {
                    if (sole != null) {
                        androidx.compose.runtime.throwIllegalStateException("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                    }
                    watchSet.add(p1!!)
                }
                return Unit
            }
            18 -> {
                // Library code: a backdrop effect block running a runtime shader named "MiBlendModesStd" over
                // up to eight elements of a card (e9.f_2), after setting a float field of its effect scope
                // (e9.k_2); the served backdrop 1.0.0 holds no such shader (its ShadersKt strings, javap) and
                // its BackdropEffectScope has no such field, so the library is not one served; no caller in
                // the program constructs this kind.
                throw IllegalStateException("DispatchLambda kind 18 is not written")
            }
            19 -> {
                // Library code: foundation 1.11.1's StyleOuterNode._get_layerBlockNonNull_$lambda$0$0 (javap), its
                // private updateLayer inlined by R8: the node's layer style (the private currentLayerStyle,
                // resolveAnimatedStyleFor(4) with the default buffer) copied onto the layer scope through
                // ResolvedStyle's internal getters (g0.t_2 = StyleOuterNode, v1 = resolveAnimatedStyleFor$default).
                // No caller in the program constructs this kind.
                val backdrop = this.target as StyleOuterNode
                val layerScope = p1 as GraphicsLayerScope
                // Each property of the effect is copied onto the layer scope.
                val effect = backdrop.resolveAnimatedStyleFor(4)
                layerScope.alpha = effect.alpha
                layerScope.scaleX = effect.scaleX
                layerScope.scaleY = effect.scaleY
                layerScope.translationX = effect.translationX
                layerScope.translationY = effect.translationY
                layerScope.rotationX = effect.rotationX
                layerScope.rotationY = effect.rotationY
                layerScope.rotationZ = effect.rotationZ
                layerScope.transformOrigin = effect.transformOrigin
                layerScope.clip = effect.clip
                layerScope.shape = effect.shape
                return Unit
            }
            20 -> {
                val handler = this.target as OffsetProvider
                (p1 as SemanticsPropertyReceiver).set(SelectionHandleInfoKey, SelectionHandleInfo(Handle.Cursor, handler.provide(), SelectionHandleAnchor.Middle, true))
                return Unit
            }
            21 -> {
                val scrollState = this.target as TextFieldScrollerPosition
                var consumed = p1 as Float
                // The new offset is clamped to [0, limit], and only the applied part is returned.
                // For example, offset 90, limit 100 and input 25 give consumed 10 and offset 100.
                val updatedOffset = scrollState.offset + consumed
                if (updatedOffset > scrollState.maximum) {
                    consumed = scrollState.maximum - scrollState.offset
                } else if (updatedOffset < 0.0f) {
                    consumed = -scrollState.offset
                }
                scrollState.offset = scrollState.offset + consumed
                return consumed
            }
            22 -> {
                val factory = this.target as () -> Any?
                return factory.invoke()
            }
            23 -> {
                // The groups' iterator lambda of a regex match (kotlin.text): group by index.
                return (this.target as MatchGroupCollection).get(p1 as Int)
            }
            24 -> {
                val holder = this.target as Ref.LongRef
                // GUESS: the event is a download's ResponseMeta (its contentLength is the size).
                val size = (p1 as ResponseMeta).contentLength
                // Sizes of zero or below are ignored, so the last positive size is kept.
                if (size > 0L) {
                    holder.element = size
                }
                return Unit
            }
            25 -> {
                // Not written: FontFamilyResolverImpl's private resolve(TypefaceRequest) (ui-text 1.11.1); the public resolve applies the font interceptor a second time.
                throw IllegalStateException("DispatchLambda kind 25 is not written")
                val resolver = this.target as FontFamilyResolverImpl
                val request = p1 as TypefaceRequest
                // The request is copied with its first field set to null before resolving.
                return resolver.resolve(TypefaceRequest(null, request.fontWeight, request.fontStyle, request.fontSynthesis, request.resourceLoaderCacheKey)).value
            }
            26 -> {
                // Job.asCompletableFuture's completion handler (kotlinx-coroutines future).
                val future = this.target as CompletableFuture<Unit>
                val cause = p1 as Throwable?
                if (cause == null) future.complete(Unit) else future.completeExceptionally(cause)
                return Unit
            }
            27 -> {
                // ObjectSerializer's descriptor builder: the object's annotations are copied.
                // Not written: ObjectSerializer's private _annotations (kotlinx-serialization 1.7.3).
                throw IllegalStateException("DispatchLambda kind 27 is not written")
                (p1 as ClassSerialDescriptorBuilder).annotations = (this.target as ObjectSerializer<*>)._annotations
                return Unit
            }
            28 -> {
                // A descriptor's toString element text: "name: serialName" of element p1.
                val descriptor = this.target as SerialDescriptor
                val index = p1 as Int
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            else -> {
                // TripleSerializer's descriptor builder: the elements first, second and third.
                // Not written: TripleSerializer's private aSerializer / bSerializer / cSerializer (kotlinx-serialization 1.7.3).
                throw IllegalStateException("DispatchLambda default kind is not written")
                val serializer = this.target as TripleSerializer<*, *, *>
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.element("first", serializer.aSerializer.descriptor)
                builder.element("second", serializer.bSerializer.descriptor)
                builder.element("third", serializer.cSerializer.descriptor)
                return Unit
            }
        }
    }
}
