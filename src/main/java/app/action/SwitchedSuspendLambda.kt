@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.action

import e1.a3_2
import e1.z2
import http.HttpClients
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.probeCoroutineSuspended
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import s.k3_2
import s.m3_2

/**
 * Coroutine body shared by several suspend blocks: [variant] selects the block that runs,
 * [first], [second] and [third] hold its captured values and [resumeLabel] its resume point.
 */
class SwitchedSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point inside the running block. Zero means not started, and each suspension sets it
     * before the suspending call, so a resume re-enters the matching branch. A value the block
     * does not expect throws IllegalStateException.
     */
    var resumeLabel: Int = 0
    /**
     * Fixed at construction. create copies it, so every invocation of an instance runs the same
     * block.
     */
    val variant: Int
    var first: Any? = null
    val second: Any?
    var third: Any? = null

    /**
     * Variant 16 only. The block in first is later called with the receiver taken from second and
     * the invoke argument.
     */
    constructor(first: Function3<*, *, *, *>?, continuation: Continuation<Any?>?, second: s.u_2?) : super(2, continuation) {
        variant = 16
        this.first = first
        this.second = second
    }

    /**
     * General form for variants that keep only two captured values. third stays null until create
     * stores the invoke argument there, for variants that take one.
     */
    constructor(first: Any?, second: Any?, continuation: Continuation<Any?>?, variant: Int) : super(2, continuation) {
        this.variant = variant
        this.first = first
        this.second = second
    }

    /**
     * Form for variants that capture three values. third is set here and not replaced by the
     * invoke argument.
     */
    constructor(third: Any?, first: Any?, second: Any?, continuation: Continuation<Any?>?, variant: Int) : super(2, continuation) {
        this.variant = variant
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Variant 25 only. It joins the job in first, then runs the action in second.
     */
    constructor(job: Job?, action: Function2<*, *, *>?, continuation: Continuation<Any?>?) : super(2, continuation) {
        variant = 25
        this.first = job
        this.second = action
    }

    /**
     * Variant 27 only. The channel sits in second because first and third later hold the iterator
     * and channel across suspensions.
     */
    constructor(channel: Channel<*>?, continuation: Continuation<Any?>?) : super(2, continuation) {
        variant = 27
        this.second = channel
    }

    /**
     * Builds a fresh instance with the same captured values and the given completion. For variants
     * that use `.also`, the invoke argument becomes third, usually the receiver scope. The others
     * ignore it. Any variant without its own branch is rebuilt as 29.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (variant) {
            0 -> SwitchedSuspendLambda(third, first, second, continuation, 0)
            1 -> SwitchedSuspendLambda(first, second, continuation, 1)
            2 -> SwitchedSuspendLambda(third, first, second, continuation, 2)
            3 -> SwitchedSuspendLambda(third, first, second, continuation, 3)
            4 -> SwitchedSuspendLambda(first, second, continuation, 4).also { it.third = value }
            5 -> SwitchedSuspendLambda(first, second, continuation, 5).also { it.third = value }
            6 -> SwitchedSuspendLambda(first, second, continuation, 6).also { it.third = value }
            7 -> SwitchedSuspendLambda(first, second, continuation, 7).also { it.third = value }
            8 -> SwitchedSuspendLambda(first, second, continuation, 8)
            9 -> SwitchedSuspendLambda(third, first, second, continuation, 9)
            10 -> SwitchedSuspendLambda(third, first, second, continuation, 10)
            11 -> SwitchedSuspendLambda(third, first, second, continuation, 11)
            12 -> SwitchedSuspendLambda(third, first, second, continuation, 12)
            13 -> SwitchedSuspendLambda(third, first, second, continuation, 13)
            14 -> SwitchedSuspendLambda(third, first, second, continuation, 14)
            15 -> SwitchedSuspendLambda(first, second, continuation, 15).also { it.third = value }
            16 -> SwitchedSuspendLambda(first as Function3<*, *, *, *>?, continuation, second as s.u_2?).also { it.third = value }
            17 -> SwitchedSuspendLambda(first, second, continuation, 17).also { it.third = value }
            18 -> SwitchedSuspendLambda(first, second, continuation, 18).also { it.third = value }
            19 -> SwitchedSuspendLambda(third, first, second, continuation, 19)
            20 -> SwitchedSuspendLambda(first, second, continuation, 20).also { it.third = value }
            21 -> SwitchedSuspendLambda(first, second, continuation, 21).also { it.third = value }
            22 -> SwitchedSuspendLambda(first, second, continuation, 22).also { it.third = value }
            23 -> SwitchedSuspendLambda(first, second, continuation, 23).also { it.third = value }
            24 -> SwitchedSuspendLambda(third, first, second, continuation, 24)
            25 -> SwitchedSuspendLambda(first as Job?, second as Function2<*, *, *>?, continuation).also { it.third = value }
            26 -> SwitchedSuspendLambda(first, second, continuation, 26).also { it.third = value }
            27 -> SwitchedSuspendLambda(second as Channel<*>?, continuation)
            28 -> SwitchedSuspendLambda(third, first, second, continuation, 28)
            else -> SwitchedSuspendLambda(first, second, continuation, 29).also { it.third = value }
        }
    }

    /**
     * A new instance per call, so concurrent invocations never share resumeLabel, first or third.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SwitchedSuspendLambda).invokeSuspend(Result.success(Unit))

    /** Runs [block] with this coroutine as its completion; returns [COROUTINE_SUSPENDED] or the block's result. */
    private fun callSuspending(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    /**
     * result carries the value or failure of the last suspension. getOrThrow at each resume point
     * rethrows a failure inside the matching branch.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (variant) {
            0 -> {
                // holder.release(false) runs on every exit path, normal or failing, started or
                // resumed. Any new step must keep that.
                val holder = third as ColorValueHolder
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val animatable = holder.animatable
                            val spec = first as n.z_2
                            val frameBlock = AnimationFrameBlock(second as e2.c_2, holder, 1)
                            resumeLabel = 1
                            // Animates to 0. On failure the catch releases the holder before
                            // rethrowing.
                            if (n.c_2.b(animatable, 0.0f, spec, frameBlock, this, 4) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (error: Throwable) {
                            holder.release(false)
                            throw error
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                    } catch (error: Throwable) {
                        holder.release(false)
                        throw error
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // Set only after the animation completed without failure.
                    holder.settled.value = true
                } catch (error: Throwable) {
                    holder.release(false)
                    throw error
                }
                holder.release(false)
                Unit
            }
            // Both refs are written in order. If the first request fails, the catalog request is
            // never sent.
            1 -> {
                // Stores the firmware list and the firmware catalog into the two captured references.
                val firmwareList: Ref.ObjectRef<Any?>
                // Value produced at start, or taken from result on resume at label 1.
                val firmwareRequest: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        firmwareList = first as Ref.ObjectRef<Any?>
                        // Locals do not survive a suspension, so the ref to fill is parked in
                        // third until the request returns.
                        third = firmwareList
                        resumeLabel = 1
                        firmwareRequest = HttpClients.postJson("https://service.example/api/activation/firmware-list", "{}", this)
                        if (firmwareRequest === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        firmwareList = third as Ref.ObjectRef<Any?>
                        firmwareRequest = result.getOrThrow()
                    }
                    2 -> {
                        val resumedCatalog = third as Ref.ObjectRef<Any?>
                        // Resumed after the catalog request. The catalog ref was parked in third,
                        // so it is written directly.
                        resumedCatalog.element = result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                firmwareList.element = firmwareRequest
                val catalog = second as Ref.ObjectRef<Any?>
                // third now points at the catalog ref for the resume at label 2.
                third = catalog
                resumeLabel = 2
                val catalogRequest = HttpClients.postJson("https://service.example/api/firmware/catalog", "{}", this)
                if (catalogRequest === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                catalog.element = catalogRequest
                Unit
            }
            2 -> {
                val counter = second as e1.q1_2
                val items: a3_2 = first as e1.j1_2
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // Scrolls to index 0 only when the list grew past the recorded size.
                        // Example: recorded 3, list of 5, so it scrolls and then records 5.
                        if ((items.value as List<*>).size > counter.h()) {
                            val listState = third as y.t_2
                            resumeLabel = 1
                            if (listState.f(0, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Recorded on every run, including when the list shrank. A later growth is
                // measured from the current size.
                counter.i((items.value as List<*>).size)
                Unit
            }
            3 -> {
                val node = third as d0.h_2
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val responder = node.q
                        val boundsProvider = d0.f_2(node, first as v2.f1_2, second as a3.b_2)
                        // Set before the work because the continuation below may suspend this
                        // block.
                        resumeLabel = 1
                        val bounds = boundsProvider.invoke() as a2.c_2?
                        if (bounds != null && !s.d0_2.s1(responder, bounds, 0L, 0L, 3)) {
                            // Suspends only if the bounds exist and s.d0_2.s1 returns false.
                            // Otherwise the block finishes at once.
                            val continuation = CancellableContinuationImpl<Unit>(intercepted(), 1)
                            continuation.initCancellability()
                            val request = s.a0_2(boundsProvider, continuation)
                            val queue = responder.v_3
                            val requests = queue.a_3
                            val currentBounds = boundsProvider.invoke() as a2.c_2?
                            if (currentBounds == null) {
                                continuation.resumeWith(Result.success(Unit))
                            } else {
                                // Registered before the request is inserted into requests.
                                continuation.invokeOnCancellation(n.n1_2(15, queue, request) as (Throwable?) -> Unit)
                                val indices = a.a_2.Y(0, requests.e)
                                val firstIndex = indices.c
                                var index = indices.d
                                var inserted = false
                                // Walks the queued requests from the newest to the oldest.
                                if (firstIndex <= index) {
                                    while (true) {
                                        val existing = (requests.c[index] as s.a0_2).a.invoke() as a2.c_2?
                                        if (existing != null) {
                                            val intersection = currentBounds.f(existing)
                                            // The new bounds lie inside an existing request's
                                            // bounds, so the request goes right after it.
                                            if (intersection == currentBounds) {
                                                requests.a(index + 1, request)
                                                inserted = true
                                                break
                                            }
                                            if (intersection != existing) {
                                                val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                var i = requests.e - 1
                                                if (i <= index) {
                                                    while (true) {
                                                        (requests.c[index] as s.a0_2).b.cancel(cause)
                                                        if (i == index) {
                                                            break
                                                        }
                                                        i++
                                                    }
                                                }
                                            }
                                        }
                                        if (index == firstIndex) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // No request contained the new bounds: insert at the front.
                                if (!inserted) {
                                    requests.a(0, request)
                                }
                                if (!responder.y) {
                                    responder.t1(0L)
                                }
                            }
                            // Already resumed when the bounds vanished; the result is returned
                            // without suspending.
                            val outcome = continuation.getResult()
                            if (outcome === COROUTINE_SUSPENDED) {
                                probeCoroutineSuspended(this)
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            4 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val scope = third as CoroutineScope
                        val block = first as e1.i2_2
                        val argument = second as e1.a1_2
                        resumeLabel = 1
                        if (block.invoke(scope, argument, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            5 -> {
                val flow = second as Flow<Any?>
                val context = first as CoroutineContext
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val producer = third as e1.a2_2
                        // Collects in place when no context is given. Otherwise collection runs
                        // under withContext with that context.
                        if (context == EmptyCoroutineContext) {
                            val collector = z2(producer, 0) as FlowCollector<Any?>
                            resumeLabel = 1
                            if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            val block = b1.l_2(flow, producer, null, 8) as suspend CoroutineScope.() -> Any?
                            resumeLabel = 2
                            if (callSuspending { withContext(context, block) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    // Both paths end the same way, so their resume points share one branch.
                    1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            6 -> {
                val owner = first as k9.a_2
                val scope = third as CoroutineScope
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // An inactive scope skips both the wait and the animation.
                        if (!scope.coroutineContext.isActive) return Unit
                        val pendingJob = owner.w
                        if (pendingJob != null) {
                            resumeLabel = 1
                            // The animation below starts only after owner.w has completed.
                            if (callSuspending { pendingJob.join() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val animatable = owner.v
                val target = (second as Ref.FloatRef).element
                // Built anew on every run.
                val spec = n.d_2.p(120, 2, n.y_2.c)
                resumeLabel = 2
                if (n.c_2.b(animatable, target, spec, null, this, 12) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }
            7 -> {
                val transition = first as n.m1_2
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val producer = third as e1.a2_2
                        val flow = e1.t_2.w(e3.b_2(4, transition)) as Flow<Any?>
                        val collector = m.z_2(producer, transition, second as e1.j1_2, 0) as FlowCollector<Any?>
                        resumeLabel = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            8 -> {
                val session = first as n0.j_2
                // Locals rebuilt on each resume. failure and actionDone record which stage the
                // resume came from.
                var failure: Throwable? = null
                var actionDone = false
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val onStart = session.t
                            if (onStart != null) {
                                resumeLabel = 1
                                // If onStart fails, the action is skipped and only the end
                                // callback runs.
                                if ((onStart as Function1<Any?, Any?>).invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            }
                        } catch (error: Throwable) {
                            failure = error
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                    } catch (error: Throwable) {
                        failure = error
                    }
                    2 -> {
                        try {
                            result.getOrThrow()
                        } catch (error: Throwable) {
                            failure = error
                        }
                        // Marks the action as finished so the resume does not run it again.
                        actionDone = true
                    }
                    3 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    4 -> {
                        // The failure was parked in third while onEnd ran. If onEnd itself fails,
                        // getOrThrow throws that instead.
                        val error = third as Throwable
                        result.getOrThrow()
                        throw error
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The action runs only when onStart succeeded and it has not run yet.
                if (failure == null && !actionDone) {
                    try {
                        val action = second as o0.e_2
                        resumeLabel = 2
                        if (action.a(session, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (error: Throwable) {
                        failure = error
                    }
                }
                // The end callback runs after the action, whether it failed or not.
                val onEnd = session.u as Function1<Any?, Any?>?
                if (failure != null) {
                    if (onEnd != null) {
                        // Parked in third because the failure must outlive the onEnd suspension.
                        // It is rethrown after onEnd.
                        third = failure
                        resumeLabel = 4
                        if (onEnd.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // Reached only without onEnd, or when onEnd did not suspend.
                    throw failure
                }
                if (onEnd != null) {
                    resumeLabel = 3
                    if (onEnd.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            9 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val source = third as o8.e1_2
                        val target = first as o8.e1_2
                        // The block is read from the holder at start, not captured at build time.
                        val block = (second as e1.j1_2).value as Function3<*, *, *, *>
                        resumeLabel = 1
                        if (o8.w1_2.e(source, target, block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            10 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val source = third as u.l_2
                        // Variants 10 and 11 differ only in the interaction type passed to
                        // u.l_2.b.
                        val interaction = first as u.m_2
                        resumeLabel = 1
                        if (source.b(interaction, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (second as DisposableHandle?)?.dispose()
                // The handle in second is disposed only after b returns normally; a null handle is
                // skipped.
                Unit
            }
            11 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val source = third as u.l_2
                        val interaction = first as u.j_2
                        resumeLabel = 1
                        if (source.b(interaction, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (second as DisposableHandle?)?.dispose()
                Unit
            }
            12 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val flow = (third as b9.l_2).d as Flow<Any?>
                        // Variants 12 and 13 differ in the source flow field and the collector's
                        // last argument.
                        val collector = q8.d0_2(first as c.m_2, second as c.m_2, 0) as FlowCollector<Any?>
                        resumeLabel = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            13 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val flow = (third as b9.r_2).f as Flow<Any?>
                        val collector = q8.d0_2(first as c.m_2, second as c.m_2, 1) as FlowCollector<Any?>
                        resumeLabel = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            14 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val block = third as Function2<Any?, Any?, Any?>
                        resumeLabel = 1
                        // The scope in second is cancelled only after the block completes
                        // normally.
                        if (block.invoke(first, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (second as CoroutineScope).cancel(s.a_2())
                Unit
            }
            15 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val scope = third as CoroutineScope
                        // Fresh per run, so runs never share the last seen value.
                        val latest = Ref.ObjectRef<Any?>()
                        val flow = e1.t_2.w(first as Function0<Any?>) as Flow<Any?>
                        val collector = m.z_2(latest, scope, second as Function2<*, *, *>, 1) as FlowCollector<Any?>
                        resumeLabel = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            16 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val dragEvent = third as s.f0_2
                        val block = first as Function3<Any?, Any?, Any?, Any?>
                        // The receiver is read from the s.u_2 when the block starts, not when it
                        // was built.
                        val receiver = (second as s.u_2).k as s.t_2
                        resumeLabel = 1
                        if (block.invoke(receiver, dragEvent, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            17 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // Variant 17 gets a Pair as its invoke argument. The first half is the
                        // drag event and the second is passed on unchanged.
                        val pair = third as Pair<*, *>
                        val dragEvent = pair.first as s.f0_2
                        val extra = pair.second
                        val block = first as Function4<Any?, Any?, Any?, Any?, Any?>
                        val receiver = (second as s.u_2).k as s.t_2
                        resumeLabel = 1
                        if (block.invoke(receiver, dragEvent, extra, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            18 -> {
                val inProgress = (first as s.l0_2).d
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val dragScope = third as s.t2_2
                        // Set true for the duration of the block and reset to false on success or
                        // failure.
                        inProgress.value = true
                        try {
                            val block = second as Function2<Any?, Any?, Any?>
                            resumeLabel = 1
                            if (block.invoke(dragScope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (error: Throwable) {
                            inProgress.value = false
                            throw error
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                    } catch (error: Throwable) {
                        inProgress.value = false
                        throw error
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                inProgress.value = false
                Unit
            }
            19 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val state = third as s.l0_2
                        val mutex = state.c
                        val dragScope = state.b
                        val priority = first as p.i1_2
                        // A variant 18 block with no completion yet. p.m1_2 receives it together
                        // with the mutex and drag scope of the same state.
                        val block = SwitchedSuspendLambda(state, second as Function2<*, *, *>, null, 18)
                        resumeLabel = 1
                        val scopeBlock = p.m1_2(priority, mutex, block, dragScope, null) as suspend CoroutineScope.() -> Any?
                        if (callSuspending { coroutineScope(scopeBlock) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            20 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val dragScope = third as s.g0_2
                        val drag = first as s.i1_2
                        val node = second as s.o1_2
                        val block = n.n1_2(16, dragScope, node)
                        resumeLabel = 1
                        if (drag.invoke(block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            21 -> {
                val node = first as s.o1_2
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val scope = third as CoroutineScope
                        val onStopped = node.P as Function3<Any?, Any?, Any?, Any?>
                        val velocity = (second as s.u0_2).a
                        // Velocity is scaled by -1 when node.Q is set, otherwise by 1. The
                        // component used depends on whether node.M is Vertical.
                        val adjusted = s3.q_2.f(if (node.Q) -1.0F else 1.0F, velocity)
                        val orientation = node.M
                        val component = if (orientation == s.n2_2.Vertical) s3.q_2.c(adjusted) else s3.q_2.b(adjusted)
                        resumeLabel = 1
                        if (onStopped.invoke(scope, component, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            22 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val scrollScope = third as k3_2
                        val scroll = first as s.i1_2
                        val node = second as m3_2
                        val block = n.n1_2(17, scrollScope, node)
                        resumeLabel = 1
                        if (scroll.invoke(block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            23 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val dragScope = third as s.t2_2
                        val node = first as m3_2
                        // Stored before the block runs, so the node holds the current drag scope
                        // while the block executes.
                        node.k = dragScope
                        val block = second as Function2<Any?, Any?, Any?>
                        val scrollScope: k3_2 = node.l
                        resumeLabel = 1
                        if (block.invoke(scrollScope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            24 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val previous = third as h0.b1_2
                        val pointer = first as s.r2
                        val position = (second as p2.w_2).c
                        resumeLabel = 1
                        // This instance is the completion of the new h0.b1_2, so its result
                        // resumes this block at label 1.
                        val next = h0.b1_2(previous.f, previous.g, previous.h, this)
                        next.d = pointer
                        next.e = position
                        // Driven directly, without create, so the pointer and position set above
                        // are what it sees.
                        if (next.invokeSuspend(Result.success(Unit)) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            25 -> {
                val scope: CoroutineScope
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        scope = third as CoroutineScope
                        val job = first as Job
                        // Kept in third because the scope is needed after the join suspends.
                        third = scope
                        resumeLabel = 1
                        // The action starts only after the job in first has completed.
                        if (callSuspending { job.join() } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        scope = third as CoroutineScope
                        result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val action = second as Function2<Any?, Any?, Any?>
                // Cleared before the action so the instance no longer holds the scope while the
                // action runs.
                third = null
                resumeLabel = 2
                if (action.invoke(scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }
            26 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val scope = third as CoroutineScope
                        val state = first as a3_2
                        val flow = e1.t_2.w(s0.w0(state, 1)) as Flow<Any?>
                        val collector = b1.n_2(1, second as n.c_2, scope) as FlowCollector<Any?>
                        resumeLabel = 1
                        if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            27 -> {
                val channel: ReceiveChannel<*>
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // At start the channel comes from second. On resume it comes from third,
                        // with the iterator in first.
                        channel = second as Channel<*>
                    }
                    1 -> channel = third as ReceiveChannel<*>
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The channel is consumed by this loop. It is cancelled on both normal end and
                // failure.
                try {
                    val iterator: ChannelIterator<*>
                    var hasNext: Any?
                    if (resumeLabel == 0) {
                        iterator = channel.iterator()
                        third = channel
                        first = iterator
                        resumeLabel = 1
                        hasNext = callSuspending { iterator.hasNext() }
                        if (hasNext === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        iterator = first as ChannelIterator<*>
                        hasNext = result.getOrThrow()
                    }
                    // Each received signal applies pending snapshot changes if there are any.
                    while (hasNext as Boolean) {
                        // Only the arrival of an element matters; its value is discarded.
                        iterator.next()
                        w2.q1_2.b.set(false)
                        // Only the check runs under the lock on s1.m_2.c. s1.m_2.a() runs after
                        // the lock is released.
                        val hasPendingChanges = synchronized(s1.m_2.c) {
                            val pending = s1.m_2.j.h
                            pending != null && pending.h()
                        }
                        if (hasPendingChanges) {
                            s1.m_2.a()
                        }
                        // Saved before each suspension because locals are lost on resume.
                        third = channel
                        first = iterator
                        resumeLabel = 1
                        hasNext = callSuspending { iterator.hasNext() }
                        if (hasNext === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                } catch (error: Throwable) {
                    channel.cancelConsumed(error)
                    throw error
                }
                // Reached when hasNext returns false, that is, the channel was closed without a
                // failure.
                channel.cancelConsumed(null)
                Unit
            }
            28 -> {
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val events = (third as e8.o_2).m as SharedFlow<Any?>
                        val collector = b1.n_2(2, first as w7.v_2, second as String) as FlowCollector<Any?>
                        resumeLabel = 1
                        // Collecting a SharedFlow never completes normally, so the line after it
                        // is never reached.
                        if (callSuspending { events.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }
            else -> {
                // Records whether collection ended by cancellation. In that case the callback is
                // skipped.
                var cancelled = false
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val flow = third as Flow<Any?>
                        try {
                            // Any CancellationException from collecting is treated as an end of
                            // collection, not rethrown.
                            val collector = b9.k_2(8, second as n.c_2) as FlowCollector<Any?>
                            resumeLabel = 1
                            if (callSuspending { flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } catch (cancellation: CancellationException) {
                            cancelled = true
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                    } catch (cancellation: CancellationException) {
                        cancelled = true
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // After normal completion the callback in first runs and the block returns. Other
                // failures propagate.
                if (!cancelled) {
                    try {
                        (first as Function0<*>).invoke()
                        return Unit
                    } catch (cancellation: CancellationException) {
                        // A cancelled callback resets the animation below.
                    }
                }
                // Reached after a cancellation: the animatable in second is animated back to 0.
                val animatable = second as n.c_2
                resumeLabel = 2
                if (n.c_2.b(animatable, 0.0f, null, null, this, 14) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }
        }
    }
}
