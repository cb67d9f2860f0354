package app.gesture

import app.action.LambdaDispatcherKinds
import app.collection.ObjectArrayList

private const val TRAVERSE = "foundation 1.11.1's StyleOuterNode: its private _resolved, no access bridge (javap)"

/**
 * LambdaDispatcher kind 17: foundation 1.11.1's StyleOuterNode as `resolveInheritedStyle$lambda$1` visits it
 * (host = the private `_resolved`, flags its ResolvedStyle's flags; pending = the internal animations;
 * matches = the internal ancestorNodes).
 */
abstract class TraversalNode private constructor() {
    val host: Host get() = LambdaDispatcherKinds.notWritten(17, TRAVERSE)
    val pending: ObjectArrayList<Any?>? get() = LambdaDispatcherKinds.notWritten(17, TRAVERSE)
    var matches: ObjectArrayList<Any?>?
        get() = LambdaDispatcherKinds.notWritten(17, TRAVERSE)
        set(@Suppress("UNUSED_PARAMETER") value) = LambdaDispatcherKinds.notWritten(17, TRAVERSE)

    abstract class Host private constructor() {
        val flags: Int get() = LambdaDispatcherKinds.notWritten(17, TRAVERSE)
    }
}
