package r

import androidx.compose.runtime.Composer

/** foundation's ContextMenuColors (r.c_2: app/ui/ComposeLambda4.kt kind 9's colours), internal to foundation: held as Any. */
typealias c_2 = Any

/**
 * foundation's ContextMenuScope as kind 9 of app/ui/ComposeLambda4.kt uses it (r.d_2: a = its
 * composables, a(colors, ...) = Content): the list, clear() and Content are internal to foundation,
 * and the served scope takes an itemUi this one does not; making one throws.
 */
class d_2 {
    init {
        if (true) throw IllegalStateException(
            "ComposeLambda4 kind 9 is not written: foundation's ContextMenuScope (its composables, clear and Content are internal; the served one takes an itemUi)",
        )
    }

    val a: MutableList<Any?> = mutableListOf()

    @Suppress("UNUSED_PARAMETER")
    fun a(colors: c_2, composer: Composer, changed: Int): Unit =
        throw IllegalStateException("ComposeLambda4 kind 9 is not written: foundation's internal ContextMenuScope.Content")
}
