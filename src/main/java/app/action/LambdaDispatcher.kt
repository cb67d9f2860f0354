/*
 * Implements one Kotlin function type whose behaviour is chosen per instance by whichOverload:
 * arg1 and arg2 hold the values captured when the instance was built, and p1 is the argument of
 * each call. Each branch casts these three values to the types it needs, so an instance built with
 * mismatched values fails with ClassCastException on its first invoke. Branches that register
 * something do so at once and return a DisposeAction or EmptyDisposable whose kind number and
 * captured objects pair it with that registration. Drawing and placement branches work on the
 * scope passed as p1 and return Unit, while a few others return a built value or, in branch 23, a
 * typeface result. Any whichOverload outside 0 to 28 takes the final branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.action

import android.content.Context
import android.graphics.Typeface
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.lifecycle.k0_2
import app.activity.RequestCallback
import app.activity.ResultCallback
import app.border.BorderSpec
import app.border.ControllerJob
import app.code.CodeEntry
import app.code.CodeScreenTask
import app.code.onStreamEvent
import app.collection.BoundedCache
import app.collection.ObjectArrayList
import app.collection.ObjectMap
import app.collection.ObjectSet
import app.collection.add
import app.draw.DrawingScope
import app.draw.FillStyle
import app.draw.StrokeStyle
import app.font.AsyncFontResult
import app.font.AsyncFontTask
import app.font.ErrorUtils
import app.font.FontCacheEntry
import app.font.FontCacheKey
import app.font.FontListFamily
import app.font.FontResolver
import app.font.FontResult
import app.font.FontWeightValue
import app.font.ImmediateFontResult
import app.font.LoadableFont
import app.font.NamedFontFamily
import app.font.SynthesisHelper
import app.font.SystemDefaultFamily
import app.font.TypefaceQuery
import app.gesture.TraversalNode
import app.geometry.SizeOps
import app.graphics.OverlayBrush
import app.graphics.PaintBrush
import app.handler.PostedRunnable
import app.image.LayerDrawNode
import app.image.LayerPlacementNode
import app.layout.PlaceableItem
import app.layout.PlacingScope
import app.layout.PlacingScopes
import app.list.PlaceablesPlacer
import app.math.FloatMath
import app.model.ItemRecord
import app.node.NodeDrawScope
import app.restore.RestoreRegistry
import app.restore.RestoreScope
import app.navigation.CallbackRegistry
import app.runtime.MutableValue
import app.runtime.PendingSend
import app.runtime.ReadObserverHost
import app.runtime.recordRead
import app.runtime.Runner
import app.runtime.RunnerState
import app.runtime.SubscriptionTracker
import app.scroll.ListenerHost
import app.scroll.ScrollController
import app.scroll.ScrollListener
import app.selection.HighlightState
import app.selection.primaryActive
import app.selection.secondaryActive
import app.sensor.EmptyDisposable
import app.sensor.TiltListener
import app.stream.StreamEvent
import app.stream.StreamSource
import app.text.TextValue
import app.transform.LayerTransform
import app.transform.TransformHolder
import app.unit.DpValue
import app.unit.PixelDensity
import app.util.TypefaceStyles
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.b0_2
import kotlin.jvm.internal.c0_2
import kotlin.jvm.internal.e0_2
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

/**
 * Shared body of several one-argument callbacks. [whichOverload] picks the behaviour;
 * [arg1] and [arg2] hold the values each of them captured.
 */
class LambdaDispatcher(
    @JvmField val whichOverload: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : (Any?) -> Any? {
    /**
     * Returns the chosen branch's value as Any?, so callbacks that produce Unit and callbacks that
     * produce a result share this one signature.
     */
    override fun invoke(p1: Any?): Any? {

        // The when is used as an expression: each branch's last expression is the return value,
        // except branch 17, which can return true early.
        return when (whichOverload) {
            0 -> {
                // Not written: foundation's AwaitFirstLayoutModifier.Node.requestOnAfterLayoutCallback lambda: the node's private RegistrationHandle handle unregistered and the modifier's private CompletableDeferred lock completed.
                LambdaDispatcherKinds.notWritten(0, "foundation's AwaitFirstLayoutModifier.Node.requestOnAfterLayoutCallback lambda: the node's private RegistrationHandle handle unregistered and the modifier's private CompletableDeferred lock completed")
                val owner = arg1 as HandleOwner
                val holder = arg2 as CompletionHolder

                // The handle is released and cleared, and then the deferred is completed and
                // cleared. Because both steps go through safe calls on fields that are now null, a
                // second invoke does nothing.
                owner.handle?.release()
                owner.handle = null
                holder.deferred?.complete(Unit)
                holder.deferred = null
                Unit
            }

            1 -> {
                // Not written: foundation's internal LazySaveableStateHolder.SaveableStateProvider (its previouslyComposedKeys DisposableEffect).
                LambdaDispatcherKinds.notWritten(1, "foundation's internal LazySaveableStateHolder.SaveableStateProvider (its previouslyComposedKeys DisposableEffect)")
                val holder = arg1 as RestorableStateHolder
                val value = arg2

                // The value is added to entries on every call. The returned DisposeAction kind 0
                // holds the same holder and value, which ties it to this add.
                holder.entries.add(value)
                DisposeAction(0, holder, value)
            }

            2 -> {
                // Not written: foundation's internal LazySaveableStateHolder.Companion.saver's restore (LazySaveableStateHolder(parentRegistry, restored, wrappedHolder)).
                LambdaDispatcherKinds.notWritten(2, "foundation's internal LazySaveableStateHolder.Companion.saver's restore (LazySaveableStateHolder(parentRegistry, restored, wrappedHolder))")
                val scope = arg1 as RestoreScope
                val registry = arg2 as RestoreRegistry
                val restored = p1 as Map<Any?, Any?>

                // p1 must be the restored Map, or the cast throws before any holder is built. The
                // new holder combines that map with the captured scope and registry and is
                // returned as the restored value.
                RestorableStateHolder(scope, restored, registry)
            }

            3 -> {
                val scope = arg1 as CoroutineScope
                val state = arg2 as MutableValue
                val codeText = p1 as String

                // The new CodeEntry is stored before the launch. The launch uses the default start
                // mode, unlike the undispatched launches in branch 23 and the final branch.
                state.value = CodeEntry(codeText)
                scope.launch(block = CodeScreenTask(2, 1, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }

            4 -> {
                val callback = arg1 as (Any?) -> Any?
                val source = arg2 as StreamSource
                val event = p1 as StreamEvent

                // Hands the captured callback, the captured source and the incoming event to
                // onStreamEvent unchanged, and its result is discarded.
                onStreamEvent(callback, source, event)
                Unit
            }

            5 -> {
                // Not written: material3 1.5.0-alpha18's internal.ripple.BorderLogic.createDrawRectBorder$lambda$0(BorderLogic, Brush, DrawScope) (javap): its private Function0<Dp> fields borderWidth and borderInset, no access bridge.
                LambdaDispatcherKinds.notWritten(5, "material3 1.5.0-alpha18's internal.ripple.BorderLogic.createDrawRectBorder\$lambda\$0(BorderLogic, Brush, DrawScope) (javap): its private Function0<Dp> fields borderWidth and borderInset, no access bridge")
                // width and inset are functions that are invoked on every call, so each draw uses
                // their current values. inset is invoked twice per call, and both results feed the
                // geometry below.
                val border = arg1 as BorderSpec
                val brush = arg2 as PaintBrush
                val scope = p1 as DrawingScope

                // Draws a stroked rectangle, or fills the whole area when the stroke would cover it.
                val width = border.width!!
                val widthValue = (width.invoke() as DpValue).value
                // A width of exactly 0 dp becomes a 1-pixel hairline. Any other width is converted
                // to pixels and rounded up, so 1.5 dp at density 2 gives 3 px.
                val strokeWidth = if (DpValue.isEqual(widthValue, 0.0f)) 1.0f else ceil(scope.toPixels(widthValue))
                val minDimension = SizeOps.minDimension(scope.canvasSize())
                val inset = border.inset!!
                val insetPx = ceil(scope.toPixels((inset.invoke() as DpValue).value))
                val two = 2f
                // The stroke is capped by the rounded-up result of FloatMath.combine over the
                // inset, the smaller canvas side and 2. It is then floored at 0, so a negative cap
                // cannot give a negative stroke width.
                var stroke = min(strokeWidth, ceil(FloatMath.combine(insetPx, two, minDimension, two)))
                if (stroke < 0.0f) {
                    stroke = 0.0f
                }
                val insetAgain = border.inset!!
                val offset = ceil(scope.toPixels((insetAgain.invoke() as DpValue).value))
                // Half the stroke lies inside the rectangle's edge, so the corner is stroke / 2
                // plus the inset offset, on both axes.
                val half = stroke / two + offset
                // topLeft repeats the same float bits in the high 32 bits (x) and the low 32 bits
                // (y). canvasSize uses the same layout, with width high and height low, as the
                // shifts below read it.
                val topLeft = (half.toRawBits().toLong() shl 32) or (half.toRawBits().toLong() and 0xffffffffL)
                val innerWidth = Float.fromBits((scope.canvasSize() shr 32).toInt()) - stroke
                val doubledOffset = offset * two
                // Width and height each lose the full stroke and twice the offset. For example, a
                // 100x60 canvas with stroke 4 and offset 2 gives topLeft (4, 4) and size 92x52.
                val innerHeight = Float.fromBits((scope.canvasSize() and 0xffffffffL).toInt()) - stroke - doubledOffset
                val widthBits = (innerWidth - doubledOffset).toRawBits().toLong()
                val size = (innerHeight.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32)
                // With no inset and two strokes wider than the shorter side, the stroked outline
                // would overlap itself, so the whole canvas is filled from 0 with FillStyle
                // instead. For example, stroke 40 on a 100x60 canvas gives 80 > 60.
                val fillsBounds = offset == 0.0f && two * stroke > SizeOps.minDimension(scope.canvasSize())
                DrawingScope.drawRect(
                    scope, brush, if (fillsBounds) 0L else topLeft, if (fillsBounds) scope.canvasSize() else size, 0.0f,
                    if (fillsBounds) FillStyle.INSTANCE else StrokeStyle(stroke, 0.0f, 0, 0, 30), null, 0, 104
                )
                Unit
            }

            6 -> {
                val ref = arg1 as e0_2
                val text = arg2 as String

                // p1 must be an ItemRecord. The returned value is whatever ItemRecord.copy builds
                // from it, ref.c and the captured text.
                ItemRecord.copy(p1 as ItemRecord, ref.c, 0L, null, null, text, 93)
            }

            7 -> {
                // activity-compose 1.12.0's BackHandlerKt.BackHandler$lambda$5$0 (javap): addHandler, onDispose removeHandler
                // (DisposeAction kind 1), over the first commit's copies CallbackRegistry = BackHandlerDispatcherCompat.
                val registry = arg1 as CallbackRegistry
                val callback = arg2 as ResultCallback

                // Registers at once and returns DisposeAction kind 1 holding the same registry and
                // callback, so that action is what pairs with this registration.
                registry.register(callback)
                DisposeAction(1, registry, callback)
            }

            8 -> {
                // activity-compose 1.12.0's PredictiveBackHandlerKt.PredictiveBackHandler$lambda$5$0 (javap): the same
                // over ComposePredictiveBackHandler, undone by DisposeAction kind 2.
                val registry = arg1 as CallbackRegistry
                val callback = arg2 as RequestCallback

                // Same pattern as the previous branch, for a RequestCallback, paired with
                // DisposeAction kind 2.
                registry.register(callback)
                DisposeAction(2, registry, callback)
            }

            9 -> {
                // Not written: foundation 1.11.1's PagerCacheWindowScope.schedulePrefetch$lambda$0 (onItemPrefetched(result.index, scope.layoutInfo.pageSize)): PagerCacheWindowScope (SharedCache) is file-private (javap).
                LambdaDispatcherKinds.notWritten(9, "foundation 1.11.1's PagerCacheWindowScope.schedulePrefetch\$lambda\$0 (onItemPrefetched(result.index, scope.layoutInfo.pageSize)): PagerCacheWindowScope (SharedCache) is file-private (javap)")
                val callback = arg1 as (Any?, Any?) -> Any?
                val cache = arg2 as SharedCache

                // The cache snapshot is taken when the event arrives, not when the dispatcher was
                // built. Its current field goes to the callback together with the event's value.
                callback.invoke((p1 as ValueEvent).value, cache.snapshot().current)
                Unit
            }

            10 -> {
                // foundation 1.11.1's pager layout block, PagerMeasureKt.measurePager_7L1iB3k$lambda$18 (javap): the pages
                // placed under the public PlacementScope.withMotionFrameOfReferencePlacement, which R8 had inlined
                // over ui's private motionFrameOfReferencePlacement flag; then the internal
                // ObservableScopeInvalidator.attachToScope-impl, inlined as the plain state read.
                val state = arg1 as MutableValue
                val placeables = arg2 as ArrayList<*>
                val scope = p1 as PlacingScope

                // The placer wraps the captured list and runs inside
                // withMotionFrameOfReferencePlacement, so every placement it makes happens under
                // that mode.
                val placer = PlaceablesPlacer(placeables, 0)
                scope.withMotionFrameOfReferencePlacement { placer.invoke(this) }
                // The value is read only for its side effects.
                state.value
                Unit
            }

            11 -> {
                // Not written: runtime 1.11.1's MultiSubscriptionSnapshotFlowManager.readObserverFor$lambda$0 (its watch$runtime inlined: the private pendingChanges add of a private Add): the manager is a private class of SnapshotFlow.kt (javap: package-private final class).
                LambdaDispatcherKinds.notWritten(11, "runtime 1.11.1's MultiSubscriptionSnapshotFlowManager.readObserverFor\$lambda\$0 (its watch\$runtime inlined: the private pendingChanges add of a private Add): the manager is a private class of SnapshotFlow.kt (javap: package-private final class)")
                val tracker = arg1 as SubscriptionTracker
                val channel = arg2 as SendChannel<Any?>

                // Only records a PendingSend pairing the captured channel with the read value p1;
                // nothing is sent to the channel here.
                tracker.pending.add(PendingSend(channel, p1))
                Unit
            }

            12 -> {
                // Not written: runtime 1.11.1's MultiSubscriptionSnapshotFlowManager.unregisterApplyObserver$lambda$0$0$0 (the private subscriptions and toNotify): the manager is a private class of SnapshotFlow.kt (javap: package-private final class).
                LambdaDispatcherKinds.notWritten(12, "runtime 1.11.1's MultiSubscriptionSnapshotFlowManager.unregisterApplyObserver\$lambda\$0\$0\$0 (the private subscriptions and toNotify): the manager is a private class of SnapshotFlow.kt (javap: package-private final class)")
                val keys = arg1 as Set<*>
                val tracker = arg2 as SubscriptionTracker

                // Values not in the captured key set are ignored, and the call returns Unit at
                // once.
                if (keys.contains(p1)) {
                    val channelsByKey = tracker.channelsByKey
                    val toNotify = tracker.toNotify
                    // A key maps either to a single SendChannel or to an ObjectSet of them, and
                    // either way they are added to toNotify. A key with no entry adds nothing.
                    val registered = channelsByKey.get(p1)
                    if (registered != null) {
                        if (registered is ObjectSet<*>) {
                            // Walks the occupied slots; a metadata byte below 0x80 marks a filled slot.
                            val elements = registered.elements
                            val metadata = registered.metadata
                            // Each metadata word holds 8 slot bytes. With 3 words, lastIndex is 1,
                            // so groups 0 and 1 are scanned; with fewer than 2 words, the scan is
                            // skipped.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var word = metadata[i]
                                    if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // count is 8 for every group before the last and 7 for the
                                        // last one. While i < lastIndex the difference is
                                        // negative, its inverse is non-negative, and ushr 31 gives
                                        // 0. At i == lastIndex the inverse is -1, and ushr 31
                                        // gives 1.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if ((word and 0xffL) < 128L) {
                                                // The slot index is group * 8 + byte position. The
                                                // word shifts right by 8 after each byte, so its low
                                                // byte always belongs to the next slot.
                                                toNotify.add(elements[(i shl 3) + j] as SendChannel<*>)
                                            }
                                            word = word shr 8
                                        }
                                        // A short count only occurs on the last group, so this
                                        // stops the scan there. The equality check below stops it
                                        // when the last group was skipped.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            toNotify.add(registered as SendChannel<*>)
                        }
                    }
                }
                Unit
            }

            13 -> {
                // runtime's Recomposer.writeObserverOf$lambda$0 (javap of 1.11.1): composition.recordWriteOf(value), then set?.add(value).
                val host = arg1 as ReadObserverHost
                val readSet = arg2 as ObjectSet<Any?>?

                host.recordRead(p1)
                // The read is always recorded on the host. The set receives it only when one was
                // captured.
                readSet?.add(p1)
                Unit
            }

            14 -> {
                // Not written: Recomposer's runner-job close handler: Recomposer's private stateLock, closeCause and _state.
                LambdaDispatcherKinds.notWritten(14, "Recomposer's runner-job close handler: Recomposer's private stateLock, closeCause and _state")
                // arg2 is the cause captured with this handler and p1 is the throwable passed to
                // invoke; either one may be null.
                val runner = arg1 as Runner
                var cause = arg2 as Throwable?
                var other = p1 as Throwable?

                synchronized(runner.stateLock) {
                    // Under runner.stateLock, a non-null captured cause takes priority, and p1 is
                    // attached to it as suppressed unless p1 is a CancellationException, which is
                    // dropped. With no captured cause, closeCause ends up null and p1 is
                    // discarded.
                    if (cause != null) {
                        if (other != null) {
                            if (other is CancellationException) {
                                other = null
                            }
                            if (other != null) {
                                ErrorUtils.attachSuppressed(cause, other)
                            }
                        }
                    } else {
                        cause = null
                    }
                    // closeCause is written before state becomes ShutDown, and both writes happen
                    // inside the lock, so a reader that takes the same lock and sees ShutDown also
                    // sees the cause.
                    runner.closeCause = cause
                    runner.state.value = RunnerState.ShutDown
                }
                Unit
            }

            15 -> {
                // Not written: by its shape the liquid-glass library's DrawBackdropNode.measure placement (placeWithLayer(placeable, IntOffset.Zero, layoutLayerBlock)): in the served io.github.kyant0:backdrop 1.0.0 DrawBackdropNode is internal, its layoutLayerBlock private, and it has no useLayer flag.
                LambdaDispatcherKinds.notWritten(15, "by its shape the liquid-glass library's DrawBackdropNode.measure placement (placeWithLayer(placeable, IntOffset.Zero, layoutLayerBlock)): in the served io.github.kyant0:backdrop 1.0.0 DrawBackdropNode is internal, its layoutLayerBlock private, and it has no useLayer flag")
                val node = arg1 as LayerPlacementNode
                val placeable = arg2 as PlaceableItem
                val scope = p1 as PlacingScope

                // When useLayer is set, the placeable goes through placeWithLayer with
                // node.layerBlock; otherwise it is placed plainly. Both paths use offset 0L.
                if (node.useLayer) {
                    PlacingScopes.placeWithLayer(scope, placeable, 0L, node.layerBlock, 2)
                } else {
                    PlacingScopes.place(scope, placeable, 0L)
                }
                Unit
            }

            16 -> {
                // Not written: backdrop 1.0.0's LayerBackdropNode.draw$lambda$0 (javap); LayerBackdropNode is private.
                LambdaDispatcherKinds.notWritten(16, "backdrop's LayerBackdropNode.backdrop (LayerBackdropNode private to LayerBackdropModifier.kt)")
                val node = arg1 as LayerDrawNode
                val target = arg2 as NodeDrawScope

                // The whole draw is delegated to node.drawer.onDraw with the captured draw scope,
                // and p1 is not used.
                node.drawer.onDraw.invoke(target)
                Unit
            }

            17 -> {
                // Not written: foundation 1.11.1's StyleOuterNode.resolveInheritedStyle$lambda$1(Ref.ObjectRef, StyleOuterNode, TraversableNode) (javap): the node's private _resolved (its flags), no access bridge (the node's animations and ancestorNodes are Kotlin-internal).
                LambdaDispatcherKinds.notWritten(17, "foundation 1.11.1's StyleOuterNode.resolveInheritedStyle\$lambda\$1(Ref.ObjectRef, StyleOuterNode, TraversableNode) (javap): the node's private _resolved (its flags), no access bridge (the node's animations and ancestorNodes are Kotlin-internal)")
                val ref = arg1 as Ref.ObjectRef<Any?>
                val owner = arg2 as TraversalNode

                // Returns true for every input. Values that are not a TraversalNode are neither
                // inspected nor collected.
                if (p1 is TraversalNode) {
                    // A node whose host.flags has neither the 0x20 nor the 0x40 bit set, and that
                    // has nothing pending, is skipped. Either bit, or a non-empty pending list,
                    // gets it collected.
                    if ((p1.host.flags and 0x60) == 0) {
                        val pending = p1.pending
                        if (pending == null || pending.size <= 0) {
                            return true
                        }
                    }
                    // The list is created on the first match and stored in both ref.element and
                    // owner.matches, so later calls append to the same list the owner holds. With
                    // no match, neither one is touched.
                    var matches = ref.element as ObjectArrayList<Any?>?
                    if (matches == null) {
                        matches = ObjectArrayList()
                        ref.element = matches
                        owner.matches = matches
                    }
                    matches.add(p1)
                }
                true
            }

            18 -> {
                val density = arg1 as PixelDensity
                val block = arg2 as (Any?) -> Any?
                val scope = p1 as DrawingScope

                // The draw context uses the captured density only while block runs. The finally
                // block restores the previous density even if block throws, so later drawing in
                // the same scope keeps its own density.
                val previous = scope.drawContext().getDensity()
                scope.drawContext().setDensity(density)
                try {
                    block.invoke(scope)
                } finally {
                    scope.drawContext().setDensity(previous)
                }
                Unit
            }

            19 -> {
                val previous = arg1 as TextValue
                val onValueChange = arg2 as (Any?) -> Any?
                val value = p1 as TextValue

                // onValueChange fires only when the new value is not equal to the captured one.
                // The captured value is never updated here, so every call compares against the
                // value this instance was built with.
                if (previous != value) {
                    onValueChange.invoke(value)
                }
                Unit
            }

            20 -> {
                // foundation's CoreTextField autofill highlight (CoreTextFieldKt.CoreTextField$lambda$24$0, javap 1.10.0).
                val highlight = arg1 as HighlightState
                val brush = arg2 as OverlayBrush
                val scope = p1 as NodeDrawScope

                // Content is drawn first so the rectangle covers it. The full-size rectangle is
                // added when either highlight flag is true, and both flags are cast to Boolean, so
                // a non-Boolean value throws.
                scope.drawContent()
                if (highlight.primaryActive.value as Boolean || highlight.secondaryActive.value as Boolean) {
                    DrawingScope.drawRect(scope, brush, 0L, 0L, 0.0f, null, null, 0, 126)
                }
                Unit
            }

            // Does nothing at call time and ignores p1. arg1 and arg2 go into DisposeAction kind 3
            // without a cast, so nothing here checks their types.
            21 -> {
                // Library code: foundation's legacy text field press effect (TextFieldPressGestureFilterKt
                // tapPressTextFieldModifier's DisposableEffect(interactionSource) { onDispose { ... } },
                // which the first commit's ComposeLambda4 kind 4 builds as a0.e_2(21, pressed state,
                // interaction source)); the undo is DisposeAction kind 3.
                DisposeAction(3, arg1, arg2)
            }

            22 -> {
                val context = arg1 as Context
                val state = arg2 as MutableValue

                // When the service is missing or is not a SensorManager, manager is null, and the
                // branch returns EmptyDisposable(0) without registering anything.
                val systemService = context.getSystemService(Context.SENSOR_SERVICE)
                var sensor: Sensor? = null
                val manager = if (systemService is SensorManager) systemService else null
                // The game rotation vector sensor is preferred, and the standard rotation vector
                // sensor is tried only when it is absent. With neither sensor available, no
                // listener is registered.
                val gameRotation = manager?.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)
                if (manager != null && gameRotation != null) {
                    sensor = gameRotation
                } else if (manager != null) {
                    sensor = manager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
                }

                if (manager != null && sensor != null) {
                    // Fresh arrays and state objects are made on each call, so every registered
                    // TiltListener keeps its own working state and writes into the state it is
                    // given.
                    val rotationMatrix = FloatArray(9)
                    val orientation = FloatArray(3)
                    val excessPitch = c0_2()
                    val excessRoll = c0_2()
                    val previousPitch = c0_2()
                    val previousRoll = c0_2()
                    val havePrevious = b0_2()
                    val listener = TiltListener(
                        rotationMatrix, orientation, havePrevious,
                        excessPitch, excessRoll, previousPitch, previousRoll, state
                    )
                    // The listener is registered at SENSOR_DELAY_GAME. The returned DisposeAction
                    // kind 4 holds the same manager and listener, pairing the registration with
                    // its disposal.
                    manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME)
                    DisposeAction(4, manager, listener)
                } else {
                    EmptyDisposable(0)
                }
            }

            23 -> {
                // Not written: compose ui-text's FontFamilyResolverImpl.resolve lambda over its internal FontListFontFamilyTypefaceAdapter, AsyncTypefaceCache, TypefaceRequest, TypefaceResult and PlatformFontFamilyTypefaceAdapter.
                LambdaDispatcherKinds.notWritten(23, "compose ui-text's FontFamilyResolverImpl.resolve lambda over its internal FontListFontFamilyTypefaceAdapter, AsyncTypefaceCache, TypefaceRequest, TypefaceResult and PlatformFontFamilyTypefaceAdapter")
                // A FontListFamily goes through the weight matching and font cache below. Any
                // other family takes the platform path, and a family kind that path cannot handle
                // ends in IllegalStateException.
                val resolver = arg1 as FontResolver
                val request = arg2 as TypefaceQuery
                val onAsyncResult = p1 as (Any?) -> Any?

                val asyncLoader = resolver.asyncLoader
                val contextHolder = resolver.platformLoader
                val fallback = resolver.fallback
                val family = request.family
                var result: Any?
                if (family !is FontListFamily) {
                    result = null
                } else {
                    // Picks the fonts whose weight is closest to the requested one.
                    var fonts: List<*> = family.fonts
                    val weight = request.weight
                    val style = request.style
                    // An exact match needs the font's weight and style to equal the requested ones.
                    var matching = ArrayList<Any?>(fonts.size)
                    // For example, fonts at 400 normal and 700 italic with a request for 700
                    // italic give one exact match, and the weight search is skipped.
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        if ((font as LoadableFont).weight == weight && font.style == style) {
                            matching.add(font)
                        }
                    }
                    // With no exact match, the search narrows to the nearest available weight,
                    // among the fonts of the requested style when the family has any; otherwise
                    // the full list is searched unchanged.
                    if (matching.isEmpty()) {
                        // For example, with one italic font among several normal ones, an italic
                        // request only searches that italic font's weight.
                        val sameStyle = ArrayList<Any?>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if ((font as LoadableFont).style == style) {
                                sameStyle.add(font)
                            }
                        }
                        if (!sameStyle.isEmpty()) {
                            fonts = sameStyle
                        }
                        // The strategy depends on where the requested weight falls against the two
                        // thresholds. Below LOWER_THRESHOLD it prefers the closest lighter weight,
                        // and above UPPER_THRESHOLD the closest heavier one. In between, it first
                        // searches up to UPPER_THRESHOLD preferring heavier, then tries weights at
                        // or above it.
                        val comparison = weight.compareWeight(FontWeightValue.LOWER_THRESHOLD)
                        val target = weight.value
                        if (comparison < 0) {
                            var lighter: FontWeightValue? = null
                            var heavier: FontWeightValue? = null
                            for (i in 0 until fonts.size) {
                                val candidate = (fonts[i] as LoadableFont).weight
                                val value = candidate.value
                                // Each pass tracks the largest weight below the target and the
                                // smallest above it, and an exact weight sets both and stops the
                                // pass. For example, weights 300, 600 and 800 with target 500 give
                                // lighter 300 and heavier 600.
                                if (value < target) {
                                    if (lighter == null || value > lighter.value) {
                                        lighter = candidate
                                    }
                                } else {
                                    if (value <= target) {
                                        lighter = candidate
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || value < heavier.value) {
                                        heavier = candidate
                                    }
                                }
                            }
                            // Here the lighter weight wins, and heavier is used only when no font
                            // is lighter. In the example above, 300 is chosen.
                            if (lighter == null) {
                                lighter = heavier
                            }
                            // Every font with the chosen weight is collected. An empty font list
                            // leaves the chosen weight null, nothing matches, and the fallback
                            // typeface is used.
                            matching = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if ((font as LoadableFont).weight == lighter) {
                                    matching.add(font)
                                }
                            }
                        } else {
                            val upperThreshold = FontWeightValue.UPPER_THRESHOLD
                            if (weight.compareWeight(upperThreshold) > 0) {
                                var lighter: FontWeightValue? = null
                                var heavier: FontWeightValue? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as LoadableFont).weight
                                    val value = candidate.value
                                    if (value < target) {
                                        if (lighter == null || value > lighter.value) {
                                            lighter = candidate
                                        }
                                    } else {
                                        if (value <= target) {
                                            lighter = candidate
                                            heavier = lighter
                                            break
                                        }
                                        if (heavier == null || value < heavier.value) {
                                            heavier = candidate
                                        }
                                    }
                                }
                                // Here the preference flips, and heavier wins whenever it exists,
                                // so the same weights and target would pick 600.
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matching = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as LoadableFont).weight == lighter) {
                                        matching.add(font)
                                    }
                                }
                            } else {
                                var lighter: FontWeightValue? = null
                                var heavier: FontWeightValue? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as LoadableFont).weight
                                    // Only fonts at or below UPPER_THRESHOLD take part in this
                                    // pass; heavier fonts wait for the second pass.
                                    if (candidate.value <= upperThreshold.value) {
                                        val value = candidate.value
                                        if (value < target) {
                                            if (lighter == null || value > lighter.value) {
                                                lighter = candidate
                                            }
                                        } else {
                                            if (value <= target) {
                                                lighter = candidate
                                                heavier = lighter
                                                break
                                            }
                                            if (heavier == null || value < heavier.value) {
                                                heavier = candidate
                                            }
                                        }
                                    }
                                }
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matching = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if ((font as LoadableFont).weight == lighter) {
                                        matching.add(font)
                                    }
                                }
                                // When no font lies at or below UPPER_THRESHOLD, the first pass
                                // matches nothing. A second pass over fonts at or above the
                                // threshold then runs with the same heavier-first rule.
                                if (matching.isEmpty()) {
                                    val lowerBound = FontWeightValue.UPPER_THRESHOLD
                                    var lighterAbove: FontWeightValue? = null
                                    var heavierAbove: FontWeightValue? = null
                                    for (i in 0 until fonts.size) {
                                        val candidate = (fonts[i] as LoadableFont).weight
                                        if (lowerBound == null || candidate.value >= lowerBound.value) {
                                            val value = candidate.value
                                            if (value < target) {
                                                if (lighterAbove == null || value > lighterAbove.value) {
                                                    lighterAbove = candidate
                                                }
                                            } else {
                                                if (value <= target) {
                                                    lighterAbove = candidate
                                                    heavierAbove = lighterAbove
                                                    break
                                                }
                                                if (heavierAbove == null || value < heavierAbove.value) {
                                                    heavierAbove = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (heavierAbove != null) {
                                        lighterAbove = heavierAbove
                                    }
                                    matching = ArrayList(fonts.size)
                                    for (i in 0 until fonts.size) {
                                        val font = fonts[i]
                                        if ((font as LoadableFont).weight == lighterAbove) {
                                            matching.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Only the first matching font is loaded. The cache is read under its lock,
                    // checking recent before resolved, and a hit returns its stored value, which
                    // may be null.
                    val cache = asyncLoader.cache
                    val pair: Pair<List<*>?, Any?>
                    if (matching.size > 0) {
                        val font = matching[0] as LoadableFont
                        var loaded: Any?
                        val cached = synchronized(cache.lock as k0_2) {
                            val key = FontCacheKey(font)
                            (cache.recent as BoundedCache<Any?, Any?>).get(key) as FontCacheEntry?
                                ?: (cache.resolved as ObjectMap<Any?, Any?>).get(key) as FontCacheEntry?
                        }
                        if (cached != null) {
                            loaded = cached.value
                        } else {
                            // A LoadableFont loads at most once: load runs only while isLoaded is
                            // false and typeface is null, and isLoaded is set even when load
                            // returned null. An exception from load is replaced by the fallback
                            // typeface for the request.
                            loaded = try {
                                var typeface: Typeface? = null
                                if (font is LoadableFont) {
                                    val context = contextHolder.context
                                    val loadable = if (font is LoadableFont) font else null
                                    if (loadable != null) {
                                        if (!loadable.isLoaded && loadable.typeface == null) {
                                            loadable.typeface = loadable.load(context)
                                        }
                                        loadable.isLoaded = true
                                        typeface = loadable.typeface
                                    }
                                }
                                typeface
                            } catch (e: Exception) {
                                fallback.invoke(request)
                            }
                            val key = FontCacheKey(font)
                            // A null result is stored as FontCacheEntry(null) in resolved, and a
                            // non-null one goes into the bounded recent cache. A later lookup that
                            // finds either entry skips loading.
                            synchronized(cache.lock as k0_2) {
                                if (loaded == null) {
                                    (cache.resolved as ObjectMap<Any?, Any?>).put(key, FontCacheEntry(null))
                                } else {
                                    (cache.recent as BoundedCache<Any?, Any?>).put(key, FontCacheEntry(loaded))
                                }
                            }
                        }
                        // A null load result falls back here. Synthesis is then applied to the
                        // typeface using the request's synthesis, weight and style against the
                        // chosen font.
                        val typeface = loaded ?: fallback.invoke(request)
                        val synthesized = SynthesisHelper.apply(request.synthesis, typeface, font, request.weight, request.style)
                        pair = Pair(null, synthesized)
                    } else {
                        // With no matching font, the fallback typeface is used directly and gets
                        // no synthesis.
                        pair = Pair(null, fallback.invoke(request))
                    }
                    val remaining = pair.first
                    val immediate = pair.second
                    if (remaining == null) {
                        result = ImmediateFontResult(immediate, true)
                    } else {
                        val task = AsyncFontTask(remaining, immediate, request, asyncLoader.cache, onAsyncResult, contextHolder)
                        asyncLoader.scope.launch(
                            start = CoroutineStart.UNDISPATCHED,
                            block = LoadTask(task, null, 9) as suspend CoroutineScope.() -> Unit
                        )
                        result = AsyncFontResult(task)
                    }
                }

                // This path is reached only when the family is not a FontListFamily. A null family
                // or a SystemDefaultFamily resolves by weight and style alone, a NamedFontFamily
                // resolves by name, and any other family leaves resolved null and throws below.
                if (result == null) {
                    val platformResolver = resolver.platformResolver.delegate as k0_2
                    val requestedFamily = request.family
                    val requestedStyle = request.style
                    val requestedWeight = request.weight
                    val resolved: ImmediateFontResult?
                    if (requestedFamily != null && requestedFamily !is SystemDefaultFamily) {
                        if (requestedFamily !is NamedFontFamily) {
                            resolved = null
                        } else {
                            val typeface: Typeface? = when (platformResolver.c) {
                                11 -> k0_2.i(requestedFamily.name, requestedWeight, requestedStyle)
                                else -> {
                                    var name = requestedFamily.name
                                    // Integer division groups the weight by hundreds to pick a
                                    // name suffix. 100 gives -thin, 300 gives -light, 500 gives
                                    // -medium, and 800 up to 1099 give -black, while 400, 600 and
                                    // 700 add no suffix.
                                    val bucket = requestedWeight.value / 100
                                    if (bucket >= 0 && bucket < 2) {
                                        name = name + "-thin"
                                    } else if (2 <= bucket && bucket < 4) {
                                        name = name + "-light"
                                    } else if (bucket != 4) {
                                        if (bucket == 5) {
                                            name = name + "-medium"
                                        } else if ((6 > bucket || bucket >= 8) && (8 <= bucket && bucket < 11)) {
                                            name = name + "-black"
                                        }
                                    }
                                    var found: Typeface? = null
                                    // The suffixed name is tried first. It is kept only when its
                                    // typeface differs both from Typeface.create on DEFAULT with
                                    // the same style and from what k0_2.j gives for a null name.
                                    // Otherwise, or when the name is empty, the plain family name
                                    // is used.
                                    if (name.length != 0) {
                                        val candidate = k0_2.j(name, requestedWeight, requestedStyle)
                                        if (candidate != Typeface.create(
                                                Typeface.DEFAULT,
                                                TypefaceStyles.styleOf(requestedWeight, requestedStyle)
                                            ) && candidate != k0_2.j(null, requestedWeight, requestedStyle)
                                        ) {
                                            found = candidate
                                        }
                                    }
                                    if (found == null) {
                                        found = k0_2.j(requestedFamily.name, requestedWeight, requestedStyle)
                                    }
                                    found
                                }
                            }
                            resolved = ImmediateFontResult(typeface, true)
                        }
                    } else {
                        val typeface: Typeface? = when (platformResolver.c) {
                            11 -> k0_2.i(null, requestedWeight, requestedStyle)
                            else -> k0_2.j(null, requestedWeight, requestedStyle)
                        }
                        resolved = ImmediateFontResult(typeface, true)
                    }
                    if (resolved == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = resolved
                }
                result
            }

            24 -> {
                // Not written: compose ui-text's TypefaceRequestCache.runCached store over its internal lock, LruCache and TypefaceResult.cacheable.
                LambdaDispatcherKinds.notWritten(24, "compose ui-text's TypefaceRequestCache.runCached store over its internal lock, LruCache and TypefaceResult.cacheable")
                val resultCache = arg1 as FontResultCache
                val request = arg2 as TypefaceQuery
                val fontResult = p1 as FontResult

                // Under the cache lock, a cacheable result is stored for the request, and a
                // non-cacheable one removes any entry stored for it.
                synchronized(resultCache.lock as k0_2) {
                    if (fontResult.isCacheable()) {
                        (resultCache.entries as BoundedCache<Any?, Any?>).put(request, fontResult)
                    } else {
                        (resultCache.entries as BoundedCache<Any?, Any?>).remove(request)
                    }
                }
                Unit
            }

            25 -> {
                // Not written: material3 1.4.0's MaskParallaxNode.measure_3p2s80s$lambda$0 (javap); MaskParallaxNode is private.
                LambdaDispatcherKinds.notWritten(25, "material3's carousel MaskParallaxNode (private to MultiAspectCarousel.kt) and its private maskShape")
                val placeable = arg1 as PlaceableItem
                val transform = arg2 as TransformHolder
                val scope = p1 as PlacingScope

                // The captured placeable is placed at 0, 0 with a layer built from the captured
                // transform. The placement scope p1 is the only value taken from the call.
                PlacingScopes.placeWithLayerAt(scope, placeable, 0, 0, LayerTransform(transform, 1), 4)
                Unit
            }

            26 -> {
                // Library code: kotlinx-coroutines-android's internal HandlerContext (its invokeOnCancellation lambda removing the posted Runnable).
                LambdaDispatcherKinds.notWritten(26, "kotlinx-coroutines-android's internal HandlerContext (its invokeOnCancellation lambda removing the posted Runnable)")
            }

            27 -> {
                // Library code: kotlinx-coroutines' FutureKt.asCompletableFuture completion lambda (private).
                LambdaDispatcherKinds.notWritten(27, "kotlinx-coroutines' FutureKt.asCompletableFuture completion lambda (private)")
            }

            28 -> {
                val host = arg1 as ListenerHost
                val listener = arg2 as ScrollListener

                // The listener is added before active is set. The returned DisposeAction carries
                // the same host and listener.
                // (R8 inlined the Kotlin-internal addAnimation: its private `_animations.add`, then refreshChildNeeded = true.)
                host.addAnimation(listener)
                DisposeAction(5, host, listener)
            }

            else -> {
                // Any whichOverload not matched above, including negative values, lands here and
                // casts arg1 to CoroutineScope.
                val scope = arg1 as CoroutineScope
                val controller = arg2 as ScrollController

                // With an undispatched start, ControllerJob runs on the calling thread up to its
                // first suspension before launch returns. The returned EmptyDisposable(1) is built
                // without any reference to the launched job.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = ControllerJob(controller, null) as suspend CoroutineScope.() -> Unit
                )
                EmptyDisposable(1)
            }
        }
    }
}
