package app.gesture

import app.action.LambdaDispatcherKinds
import app.collection.ObjectArrayList

private const val TRAVERSE = "compose-ui's modifier node traversal over Modifier.Node's internal kindSet and a node's pending list (internal)"

/** LambdaDispatcher kind 17: a modifier node visited by a traversal (compose-ui internal). */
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
