package app.action

import java.util.concurrent.CompletableFuture

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.future.FutureKt
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt
import kotlinx.serialization.internal.TripleSerializer

import app.firmware.FirmwareManager
import app.ota.BaseOtaState
import app.ota.OtaResultKind
import app.ota.StatusUpdater
import app.ota.SuotaManager
import screen.shareFile
import app.storage.StorageType
import app.ui.ListItemComposable
import app.ui.MultiHandler
import tasklist.MultiOperator
import app.ui.StateMapper
import app.ui.StatusHeaderLambda
import transfer.SizeUpdate
import app.core.AppHelpers
import app.ble.coroutine.ExecutionState
import app.ble.coroutine.SetupViewModel

// Single-argument function whose behaviour is selected by kind; target is the captured value.
public class DispatchLambda(public final val kind: Int, public final val target: Any?) : Function1<Any?, Any?> {

    /**
     * This constructor always selects kind 12 and does not keep extra.
     */
    public constructor(owner: c0.o0_2, extra: s.t2_2) : this(12, owner)

    public override final operator fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val node = this.target as t0?
                p1 as e1.f0_2?
                return SwitchDisposable(0, node)
            }
            1 -> {
                val producer = this.target as i1_2?
                p1 as e1.f0_2?
                return SwitchDisposable(2, producer)
            }
            2 -> {
                val registry = this.target as r1.f_2?
                return if (registry != null) registry.c(p1) else true
            }
            3 -> {
                val holder = this.target as kotlin.jvm.internal.f0_2
                val prefetchNode = (p1 as v2.c2_2?) as t2_2
                val nodeState = prefetchNode.q
                // The existing list is appended to, or a one-element list is created on first use.
                val nodes = holder.c as MutableList<n1_2>?
                if (nodes != null) {
                    nodes.add(nodeState)
                    holder.c = nodes
                } else {
                    holder.c = k3.t_2.M(arrayOf(nodeState))
                }
                // The subtree below this node is skipped while traversal continues.
                return v2.b2_2.SkipSubtreeAndContinueTraversal
            }
            4 -> {
                val manager = this.target as SuotaManager
                val percent = p1 as Int
                val current = manager.progressMutable.value as BaseOtaState?
                if (current?.status == OtaResultKind.RUNNING) {
                    manager.updateProgress(StatusUpdater(percent, 0))
                }
                manager.otaJob?.cancel(CancellationException("Device disconnected during OTA"))
                return Unit
            }
            5 -> {
                val state = this.target as ExecutionState
                val scope = p1 as y.h_2
                // Groups are emitted in the order running, success, failed. An empty group gets
                // neither a header nor items.
                if (!state.runningTasks().isEmpty()) {
                    val header = StatusHeaderLambda(state, 2)
                    y.h_2.u(scope, "grp_running", o1.f_2(1878567767, true, header))
                    val tasks = state.runningTasks()
                    val mapper = StateMapper(2)
                    val size = tasks.size
                    val handler = MultiHandler(1, mapper, tasks)
                    val operator = MultiOperator(tasks, 1)
                    val item = ListItemComposable(tasks, 1)
                    scope.s(size, handler, operator, o1.f_2(802480018, true, item))
                }
                if (!state.successTasks().isEmpty()) {
                    val header = StatusHeaderLambda(state, 3)
                    y.h_2.u(scope, "grp_success", o1.f_2(1065758926, true, header))
                    val tasks = state.successTasks()
                    val mapper = StateMapper(0)
                    val size = tasks.size
                    val handler = MultiHandler(2, mapper, tasks)
                    val operator = MultiOperator(tasks, 2)
                    val item = ListItemComposable(tasks, 2)
                    scope.s(size, handler, operator, o1.f_2(802480018, true, item))
                }
                if (!state.failedTasks().isEmpty()) {
                    val header = StatusHeaderLambda(state, 0)
                    y.h_2.u(scope, "grp_failed", o1.f_2(-1765570353, true, header))
                    val tasks = state.failedTasks()
                    val mapper = StateMapper(1)
                    val size = tasks.size
                    val handler = MultiHandler(0, mapper, tasks)
                    val operator = MultiOperator(tasks, 0)
                    val item = ListItemComposable(tasks, 0)
                    scope.s(size, handler, operator, o1.f_2(802480018, true, item))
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
                (this.target as e1.p1_2).i(p1 as Float)
                return Unit
            }
            8 -> {
                val manager = this.target as FirmwareManager
                val name = p1 as String
                var filePath: String? = manager.storage.installedPath(name)
                val baseLocation = StorageType.FILES
                // A recorded path whose file is absent under FILES is treated as missing, and then
                // nothing is shared.
                if (!AppHelpers.fileExists(baseLocation, filePath)) {
                    filePath = null
                }
                var absolutePath: String? = null
                if (filePath != null) {
                    absolutePath = AppHelpers.getAbsolutePathOf(baseLocation, filePath)
                }
                if (absolutePath != null) {
                    shareFile(absolutePath, "application/octet-stream", "\u5206\u4eab\u56fa\u4ef6")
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
                return target as b0.e0_2?
            }
            11 -> {
                val dragState = this.target as b0.a0_2
                // The input is negated here and negated again on return, so the caller gets the
                // consumed amount in its own sign.
                var delta = -(p1 as Float)
                val anchors = dragState.d
                // A drag toward a side where the check fails consumes nothing.
                if (delta < 0.0f && !dragState.d() || delta > 0.0f && !dragState.a()) {
                    delta = 0.0f
                } else {
                    // A leftover pending amount is reported but not cleared, and is added to.
                    if (!(Math.abs(dragState.o) <= 0.5f)) {
                        v.b_2.c("entered drag with non-zero pending scroll")
                    }
                    dragState.o += delta
                    // Amounts up to 0.5 accumulate in o across calls until they cross the
                    // threshold.
                    if (Math.abs(dragState.o) > 0.5f) {
                        val pending = dragState.o
                        val steps = c7.a_2.S(pending)
                        var next = (anchors.value as b0.p_2).a(steps, !dragState.a)
                        // When a linked state exists it must also accept the step. If it returns
                        // null, the whole step is dropped.
                        if (next != null) {
                            val linked = dragState.b
                            if (linked != null) {
                                val linkedNext = linked.a(steps, true)
                                if (linkedNext != null) {
                                    dragState.b = linkedNext
                                } else {
                                    next = null
                                }
                            }
                        }
                        if (next != null) {
                            dragState.f(next, dragState.a, true)
                            u_2.m(dragState.u)
                            dragState.h(pending - dragState.o, next)
                        } else {
                            dragState.h?.k()
                            dragState.h(pending - dragState.o, anchors.value as b0.p_2)
                        }
                    }
                    // whatever is still pending after the step was not consumed
                    if (!(Math.abs(dragState.o) <= 0.5f)) {
                        // Any remainder is excluded from the returned amount, and o restarts at
                        // zero for the next call.
                        delta -= dragState.o
                        dragState.o = 0.0f
                    }
                }
                return -delta
            }
            12 -> {
                val owner = this.target as c0.o0_2
                val scrollDelta = p1 as Float
                val pagerState = owner.b
                // When n() is 0, the step is computed from 0 instead of dividing by zero.
                val steps = c7.a_2.S(if (pagerState.n() != 0) scrollDelta / pagerState.n() else 0.0f)
                val index = pagerState.j(pagerState.d.b.h() + steps)
                pagerState.q.i(index)
                return Unit
            }
            13 -> {
                val progress = this.target as z0.p0_2
                val semantics = p1 as d3.a0_2
                // Semantics are set only for positive progress, with a range of 0 to 1.
                if (progress.invoke() > 0.0f) {
                    d3.y_2.f(semantics, d3.j_2(progress.invoke(), 0, f7.a_2(0.0f, 1.0f)))
                }
                return Unit
            }
            14 -> {
                val pixels = this.target as b2.t0
                val scope = p1 as d2.d_2
                // scope.a() packs the width into the high 32 bits and the height into the low 32.
                // Shifting or masking and then Float.fromBits recovers each float.
                val width = Float.fromBits((scope.a() shr 32).toInt())
                val columns = pixels.b
                val cellWidth = width / columns
                val height = Float.fromBits((scope.a() and 0xffffffffL).toInt())
                val rows = pixels.c
                val cellHeight = height / rows
                for (row in 0 until rows) {
                    for (column in 0 until columns) {
                        // Cells are read row-major with stride pixels.d, so a row's start is d *
                        // row, not columns * row.
                        val color = b2.h0_2.c(pixels.a[pixels.d * row + column])
                        val first = b2.x_2.i(color)
                        val firstTwo = b2.x_2.h(color) + first
                        // fill chosen by the mean of the three channels
                        val fill = if ((b2.x_2.f(color) + firstTwo) / 3.0f < 0.5f) b2.x_2.b else b2.x_2.d
                        val top = row * cellHeight
                        val left = column * cellWidth
                        // Offsets and sizes are packed into one Long as two raw float bit
                        // patterns, with x or width in the high 32 bits and y or height in the low
                        // 32. For example, left 10f and top 20f give (bits(10f) shl 32) or
                        // bits(20f).
                        d2.d_2.b0(
                            scope,
                            fill,
                            (left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL),
                            (cellHeight.toRawBits().toLong() and 0xffffffffL) or (cellWidth.toRawBits().toLong() shl 32),
                            0.0f,
                            null,
                            0,
                            120,
                        )
                    }
                }
                val lineColor = b2.x_2.c(0.15f, b2.x_2.c)
                // The loop runs from 0 through columns inclusive, drawing columns + 1 lines that
                // include both outer edges. With 4 columns on width 200, lines fall at x = 0, 50,
                // 100, 150, 200.
                if (columns >= 0) {
                    var column = 0
                    while (true) {
                        val x = column * cellWidth
                        val start = (x.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                        val bottom = Float.fromBits((scope.a() and 0xffffffffL).toInt())
                        d2.d_2.I0(
                            scope,
                            lineColor,
                            start,
                            (x.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL),
                            0.8f,
                            0,
                            496,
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
                        val right = Float.fromBits((scope.a() shr 32).toInt())
                        d2.d_2.I0(
                            scope,
                            lineColor,
                            (0.0f.toRawBits().toLong() shl 32) or (y0.toRawBits().toLong() and 0xffffffffL),
                            (right.toRawBits().toLong() shl 32) or (y0.toRawBits().toLong() and 0xffffffffL),
                            0.8f,
                            0,
                            496,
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
                (this.target as e1.s_2).y(p1)
                return Unit
            }
            16 -> {
                val recomposer = this.target as e1.j2_2
                val cause = p1 as Throwable?
                val exit = CancellationException("Recomposer effect job completed", cause)
                // State changes happen under recomposer.c. With a live effect job, the state
                // becomes ShuttingDown and the completion handler finishes the shutdown. Without
                // one, the exit cause is stored and the state goes straight to ShutDown.
                synchronized(recomposer.c) {
                    val effectJob = recomposer.d
                    if (effectJob != null) {
                        recomposer.u.value = e1.g2_2.ShuttingDown
                        effectJob.cancel(exit)
                        recomposer.r = null
                        effectJob.invokeOnCompletion(LambdaDispatcher(14, recomposer, cause))
                    } else {
                        recomposer.e = exit
                        recomposer.u.value = e1.g2_2.ShutDown
                    }
                }
                return Unit
            }
            17 -> {
                val manager = this.target as e1.r2
                val channel = manager.f!!
                if (manager.f != channel) {
                    e1.z1_2.b("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }
                val watchSet = manager.e
                val sole = manager.c
                // One watched object is kept in c. A second one moves both into the set e and
                // clears c, so c must be null whenever e is non-null.
                if (watchSet == null) {
                    if (sole == null) {
                        manager.c = p1
                    } else {
                        val objects = k.n0_2()
                        objects.a(sole)
                        objects.a(p1)
                        manager.e = objects
                        manager.c = null
                    }
                } else {
                    if (sole != null) {
                        e1.z1_2.b("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                    }
                    watchSet.a(p1)
                }
                return Unit
            }
            18 -> {
                val card = this.target as e9.f_2
                val scope = p1 as e9.k_2
                val horizontal = a.a_2.n(25.0f, 0.0f, 150.0f)
                val vertical = a.a_2.n(25.0f, 0.0f, 150.0f)
                scope.j = 0.0045f
                e9.h_2.b(scope, 1.0f)
                val density = scope.c
                // Both offsets are scaled by the scope's density.
                e9.h_2.a(scope, horizontal * density, vertical * density)
                val elements = card.a
                if (!elements.isEmpty() && e9.h_2.d()) {
                    // at most eight elements are passed to the shader
                    val count = Math.min(elements.size, 8)
                    val firstArray = scope.q
                    val secondArray = scope.r
                    for (index in 0 until count) {
                        elements[index] as e9.e_2
                    }
                    e9.h_2.g(
                        scope,
                        "MiBlendModesStd",
                        g9.d_2.d,
                        "child",
                        e9.d_2(count, elements, firstArray, secondArray, false, card),
                    )
                }
                return Unit
            }
            19 -> {
                val backdrop = this.target as g0.t_2
                val layerScope = p1 as b2.i0_2
                // Each property of the effect is copied onto the layer scope.
                val effect = g0.t_2.v1(backdrop, 4)
                layerScope.d(effect.M)
                layerScope.l(effect.N)
                layerScope.r(effect.O)
                layerScope.p(effect.P)
                layerScope.j(effect.Q)
                layerScope.v(effect.R)
                layerScope.b(effect.S)
                layerScope.i(effect.T)
                layerScope.t0(effect.U)
                layerScope.n(effect.K)
                layerScope.O0(effect.L)
                return Unit
            }
            20 -> {
                val handler = this.target as s0.p_2
                (p1 as d3.a0_2).a(s0.r0_2.c, s0.q0_2(h0.d0_2.Cursor, handler.b(), s0.p0_2.Middle, true))
                return Unit
            }
            21 -> {
                val scrollState = this.target as h0.g1_2
                var consumed = p1 as Float
                val offsetState = scrollState.a_3
                // The new offset is clamped to [0, limit], and only the applied part is returned.
                // For example, offset 90, limit 100 and input 25 give consumed 10 and offset 100.
                val updatedOffset = offsetState.h() + consumed
                val limit = scrollState.b
                if (updatedOffset > limit.h()) {
                    consumed = limit.h() - offsetState.h()
                } else if (updatedOffset < 0.0f) {
                    consumed = -offsetState.h()
                }
                offsetState.i(offsetState.h() + consumed)
                return consumed
            }
            22 -> {
                val factory = this.target as a5.a_2
                return factory.invoke()
            }
            23 -> {
                return (this.target as i7.f_2).a(p1 as Int)
            }
            24 -> {
                val holder = this.target as kotlin.jvm.internal.e0_2
                val size = (p1 as SizeUpdate).size
                // Sizes of zero or below are ignored, so the last positive size is kept.
                if (size > 0L) {
                    holder.c = size
                }
                return Unit
            }
            25 -> {
                val resolver = this.target as k3.l_2
                val request = p1 as k3.e0_2
                // The request is copied with its first field set to null before resolving.
                return resolver.a(k3.e0_2(null, request.b, request.c, request.d, request.e)).value
            }
            26 -> {
                return FutureKt.a(this.target as CompletableFuture<*>, p1 as Throwable?)
            }
            27 -> {
                return ObjectSerializer.a(this.target as ObjectSerializer<*>, p1 as ClassSerialDescriptorBuilder)
            }
            28 -> {
                return PluginGeneratedSerialDescriptorKt.a(this.target as SerialDescriptor, p1 as Int)
            }
            else -> {
                return TripleSerializer.a(this.target as TripleSerializer<*, *, *>, p1 as ClassSerialDescriptorBuilder)
            }
        }
    }
}
