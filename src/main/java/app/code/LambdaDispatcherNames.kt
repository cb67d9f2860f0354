package app.code

import app.stream.StreamEvent
import app.stream.StreamSource
import kotlinx.coroutines.CoroutineScope

/*
 * LambdaDispatcher kinds 3 and 4. Kind 3 stores a CodeEntry of a typed text and launches
 * CodeScreenTask (a suspend lambda that captures nothing); kind 4 hands an event to
 * onStreamEvent. No file holds these three, no first-commit code calls them, and no screen of the
 * running program has such a field (the activation code's field changes through
 * StatePairCallback kind 3), so what they do is not shown: they are written from the calls alone.
 */

/** Kind 3: the typed text, as the field's state holds it. */
data class CodeEntry(val text: String)

/**
 * Kind 3's task, launched after the entry is stored. GUESS: it captures nothing, so it reaches no
 * state of the field; it does nothing further.
 */
class CodeScreenTask(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** Kind 4. GUESS: the event goes to the callback; the source is the one it came from. */
fun onStreamEvent(
    callback: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") source: StreamSource,
    event: StreamEvent,
) {
    callback(event)
}
