// ComposableLambdaImpl is internal to compose-runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import app.ui9.SettingsGroupBuilder
import app.ui9.links
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.ble.connection.ContentLambda
import kotlin.math.roundToInt

/**
 * Most kinds force callback with !!, so they throw when it is null; kind 1 skips the call instead.
 */
class CallbackWrapper(
    val kind: Int,
    val callback: Function1<Any?, Any?>?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> run {
            callback!!((p1 as Float).roundToInt().coerceIn(1, 8))
            Unit
        }
        1 -> run {
            val logs = p1 as String
            callback?.invoke(logs)
            Unit
        }
        2 -> run {
            val scheme = p1 as m6.b_2?
            val color = if (scheme != null) callback!!(scheme) as i6.u_2? else null
            // Falls back to a mid tone when there is no scheme or no color for it
            if (scheme != null && color != null) color.b(scheme) else 50.0
        }
        // kotlinx.coroutines' safeCtor lambda: the copied exception is kept only when its message
        // matches the original's (or is the original's toString()); a failing copy gives null.
        3 -> runCatching {
            val e = p1 as Throwable
            val result = callback!!(e) as Throwable
            if (e.message != result.message && result.message != e.toString()) null else result
        }.getOrNull()
        4 -> callback!!(p1 as Long)
        5 -> run {
            val value = (p1 as Float).roundToInt()
            // Values below 1 are raised to 1, so 0 becomes 1.
            callback!!(if (value < 1) 1 else value)
            Unit
        }
        6 -> run {
            callback!!((p1 as Float).roundToInt())
            Unit
        }
        7 -> run {
            callback!!((p1 as Float).roundToInt())
            Unit
        }
        8 -> run {
            val node = p1 as v2.c2_2
            if (node !is p.o0_2) throw IllegalStateException("Node is not a GestureNode instance")
            // The callback must return a Boolean or the cast throws.
            callback!!(node.q) as Boolean
        }
        9 -> run {
            val logs = p1 as String
            callback!!(logs)
            Unit
        }
        10 -> run {
            val snapshot = callback!!(p1 as s1.k_2) as s1.f_2
            // The read and update of the shared value happen under one lock so concurrent callers
            // do not lose each other's changes.
            synchronized(s1.m_2.c) {
                s1.m_2.d = s1.m_2.d.e(snapshot.g())
            }
            snapshot
        }
        else -> run {
            val builder = p1 as SettingsGroupBuilder
            // Adds one item per link, in list order.
            for (link in links) {
                builder.addItem(ComposableLambdaImpl(130976404, true, ContentLambda(7, link, callback)))
            }
            Unit
        }
    }
}
