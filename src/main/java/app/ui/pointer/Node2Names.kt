// SuspendingPointerInputModifierNodeImpl is Kotlin-internal in compose-ui (public in the jar).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.pointer

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl

/**
 * Node2's Placement(key1, key2, keys, handler): compose-ui's internal
 * SuspendingPointerInputModifierNodeImpl's constructor, what the public
 * SuspendingPointerInputModifierNode(handler) calls (javap ui-android 1.11.1:
 * `new SuspendingPointerInputModifierNodeImpl(null, null, null, handler)`); a function, as the
 * internal class cannot be named from Node2's file.
 */
fun Placement(
    key1: Any?,
    key2: Any?,
    keys: Array<out Any?>?,
    handler: PointerInputEventHandler,
): SuspendingPointerInputModifierNode = SuspendingPointerInputModifierNodeImpl(key1, key2, keys, handler)

/** Node2's Placeholder: a PointerEvent. */
typealias Placeholder = PointerEvent

/**
 * Node2's Defaults.placeholder: read and not used where Node2 builds its Placement (GUESS: the
 * static read R8 leaves where it inlines SuspendingPointerInputModifierNode, to keep
 * SuspendingPointerInputFilterKt initialised; that file's one object static is its private
 * EmptyPointerEvent, `PointerEvent(emptyList())`, which this object holds itself).
 */
object Defaults {
    @JvmField
    val placeholder: Placeholder = PointerEvent(emptyList())
}
