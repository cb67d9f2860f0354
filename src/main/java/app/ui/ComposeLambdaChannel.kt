// BufferedChannel, its CHANNEL_CLOSED and callUndeliveredElement are internal to kotlinx-coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.CHANNEL_CLOSED
import kotlinx.coroutines.internal.callUndeliveredElement
import kotlinx.coroutines.selects.SelectInstance

/** The channel ComposeLambda kind 3 captures (kotlinx's internal BufferedChannel, a Channel). */
typealias BufferedChannel<E> = Channel<E>

/**
 * BufferedChannel.a (ComposeLambda kind 3): the body of the channel's
 * onUndeliveredElementReceiveCancellationConstructor lambda. A received element whose select was
 * cancelled goes to the channel's onUndeliveredElement, in the select's context, unless it is the
 * closed marker.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun Channel.Factory.a(
    element: Any?,
    channel: Channel<*>,
    select: SelectInstance<*>,
    cause: Throwable,
    value: Any?,
    context: CoroutineContext,
): Unit {
    if (element !== CHANNEL_CLOSED) {
        val onUndelivered = (channel as kotlinx.coroutines.channels.BufferedChannel<Any?>).onUndeliveredElement as ((Any?) -> Unit)
        onUndelivered.callUndeliveredElement(element, select.context)
    }
}
