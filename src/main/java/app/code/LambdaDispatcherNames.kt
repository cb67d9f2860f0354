package app.code

import app.action.LambdaDispatcherKinds
import app.stream.StreamEvent
import app.stream.StreamSource

/*
 * LambdaDispatcher kinds 3 and 4. Kind 3 stores a CodeEntry of a typed text and launches
 * CodeScreenTask (a suspend lambda that captures nothing); kind 4 hands an event to
 * onStreamEvent. No file holds these three, no first-commit code calls them, and no screen of the
 * running program has such a field (the activation code's field changes through
 * StatePairCallback kind 3), so what they do is not shown.
 */

class CodeEntry(@Suppress("UNUSED_PARAMETER") text: String) {
    init {
        LambdaDispatcherKinds.notWritten(3, "CodeEntry (in no file)")
    }
}

class CodeScreenTask(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) {
    init {
        LambdaDispatcherKinds.notWritten(3, "CodeScreenTask (in no file)")
    }
}

fun onStreamEvent(
    @Suppress("UNUSED_PARAMETER") callback: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") source: StreamSource,
    @Suppress("UNUSED_PARAMETER") event: StreamEvent,
): Unit = LambdaDispatcherKinds.notWritten(4, "onStreamEvent (in no file)")
