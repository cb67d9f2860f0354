package z1

import app.ui.ReceiverDispatchKinds

/*
 * ReceiverDispatch kind 7: compose ui's focus system, FocusOwnerImpl's focus
 * invalidation (FocusInvalidationManager.invalidateNodes), over private state of the focus owner,
 * the invalidation manager and FocusTargetNode; the stand-ins below throw on its first read.
 */
private const val FOCUS = "FocusInvalidationManager.invalidateNodes (the focus system's private state)"

/** FocusStateImpl. */
enum class a0_2 { Active, ActiveParent, Captured, Inactive }

/** Kind 7's receiver: the invalidation's owner (focus owner, pending key events, pending nodes). */
abstract class i_2 private constructor() {
    val a: FocusOwnerState get() = ReceiverDispatchKinds.notWritten(7, FOCUS)
    val c: PendingEvents get() = ReceiverDispatchKinds.notWritten(7, FOCUS)
    val d: PendingNodes get() = ReceiverDispatchKinds.notWritten(7, FOCUS)
    var e: Boolean
        get() = ReceiverDispatchKinds.notWritten(7, FOCUS)
        set(@Suppress("UNUSED_PARAMETER") value) = ReceiverDispatchKinds.notWritten(7, FOCUS)
}

abstract class FocusOwnerState private constructor() {
    val c: g_2 get() = ReceiverDispatchKinds.notWritten(7, FOCUS)
    fun f(): g_2? = ReceiverDispatchKinds.notWritten(7, FOCUS)
    fun c(): Unit = ReceiverDispatchKinds.notWritten(7, FOCUS)
}

abstract class PendingEvents private constructor() {
    fun c(@Suppress("UNUSED_PARAMETER") node: g_2): Boolean = ReceiverDispatchKinds.notWritten(7, FOCUS)
    fun b(): Unit = ReceiverDispatchKinds.notWritten(7, FOCUS)
}

abstract class PendingNodes private constructor() {
    val a: LongArray get() = ReceiverDispatchKinds.notWritten(7, FOCUS)
    val b: Array<Any?> get() = ReceiverDispatchKinds.notWritten(7, FOCUS)
    fun c(@Suppress("UNUSED_PARAMETER") node: g_2): Boolean = ReceiverDispatchKinds.notWritten(7, FOCUS)
    fun l(@Suppress("UNUSED_PARAMETER") node: g_2): Unit = ReceiverDispatchKinds.notWritten(7, FOCUS)
    fun b(): Unit = ReceiverDispatchKinds.notWritten(7, FOCUS)
}

/** FocusTargetNode (a Modifier.Node). */
abstract class g_2 : u1.p_2() {
    fun z0(@Suppress("UNUSED_PARAMETER") state: a0_2): Unit = ReceiverDispatchKinds.notWritten(7, FOCUS)
    fun w1(): Unit = ReceiverDispatchKinds.notWritten(7, FOCUS)
    fun v1(): a0_2 = ReceiverDispatchKinds.notWritten(7, FOCUS)
}
