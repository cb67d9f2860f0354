// ComposableLambdaImpl is internal to compose-runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import app.ui9.SettingsGroupBuilder
import app.ui9.links
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.ble.connection.ContentLambda
import app.ble.connection.jc
import kotlin.math.roundToInt
import com.materialkolor.scheme.DynamicScheme
import com.materialkolor.dynamiccolor.DynamicColor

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
            val scheme = p1 as DynamicScheme?
            val color = if (scheme != null) callback!!(scheme) as DynamicColor? else null
            // Falls back to a mid tone when there is no scheme or no color for it
            if (scheme != null && color != null) color.getTone(scheme) else 50.0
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
        8 -> {
            // A gesture-node traversal lambda of a library merged here ("Node is not a GestureNode instance",
            // p.o0_2's field q handed to the callback): no class of the served jars holds that message or
            // node, so the library is not one served; no caller in the program constructs this kind.
            throw IllegalStateException("CallbackWrapper kind 8 is not written")
        }
        9 -> run {
            val logs = p1 as String
            callback!!(logs)
            Unit
        }
        10 -> {
            // compose-runtime's SnapshotKt.takeNewSnapshot$lambda$0 block (the new snapshot's id added to
            // openSnapshots under the lock): openSnapshots and lock are private to SnapshotKt (javap) and
            // SnapshotIdSet internal; no caller in the program constructs this kind.
            throw IllegalStateException("CallbackWrapper kind 10 is not written")
        }
        else -> run {
            val builder = p1 as SettingsGroupBuilder
            // Adds one item per link, in list order.
            for (link in links) {
                SettingsGroupBuilder.addItem(builder, ComposableLambdaImpl(130976404, true, jc(7, link, callback)))
            }
            Unit
        }
    }
}
