/*
 * Fills a lazy list with one row per device, wiring each row to six callbacks held in the generic
 * slots. Only mode 0 has a body; any other mode throws, so callers must construct it with mode 0.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import compose.lazyItemContent as ComposableLambdaImpl

class ScreenContentBuilder : Function1<Any?, Any?> {

    val mode: Int
    val state: Any?
    val items: Any?
    val scope: Any?
    val sink: Any?
    val cache: Any?
    val locale: Any?
    val flag: Any?

    constructor(
        items: Any?, state: Any?, scope: Any?, sink: Any?,
        cache: Any?, locale: Any?, flag: Any?, mode: Int
    ) { this.mode = mode; this.state = state; this.items = items; this.scope = scope; this.sink = sink; this.cache = cache; this.locale = locale; this.flag = flag }

    override fun invoke(o: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        when (mode) {
            0 -> {
                val devices = items as List<Any?>
                val deleteDevice = state as Function1<Any?, Any?>
                val updateName = scope as Function1<Any?, Any?>
                val updateCache = sink as Function1<Any?, Any?>
                val viewDetails = cache as Function1<Any?, Any?>
                val connectDevice = locale as Function1<Any?, Any?>
                val disconnectDevice = flag as Function1<Any?, Any?>
                val receiver = o as LazyListScope
                // An empty list still yields exactly one row, keyed empty_local, with
                // ActionIcons.emptyLocalContent as its content.
                if (devices.isEmpty()) {
                    receiver.item(key = "empty_local", content = ActionIcons.emptyLocalContent)
                } else {
                    // The key and content-type functions are built over the same devices list that
                    // sets count, so they receive row indices from 0 to devices.size - 1.
                    val keyFn = MultiHandler(4, StateMapper(8), devices)
                    val typeFn = IndexedListGetter(1, devices)
                    // Each row's content comes from MonthItemRenderer, given the list and the six
                    // callbacks in slot order: delete, rename, cache update, details, connect,
                    // disconnect.
                    receiver.items(
                        count = devices.size,
                        key = keyFn,
                        contentType = typeFn,
                        itemContent = ComposableLambdaImpl(
                            802480018, true,
                            MonthItemRenderer(
                                devices, deleteDevice, updateName, updateCache,
                                viewDetails, connectDevice, disconnectDevice
                            )
                        )
                    )
                }
                // The scope is modified in place, so nothing but Unit is returned.
                return Unit
            }
            // Kind 1 is material3's date input field's text change (DateInputTextField: its
            // DateInputFormat, CalendarModel.parse and formatWithPattern are internal, under the
            // names FormatSpec, TextParser and ValueFormatter); kind 2 is material3
            // FloatingActionButtonMenuItem's placement, whose visibility reads Toolbar.EmptyInsets,
            // FloatingActionButtonMenuKt's private MenuItemRuler (javap). Their first-commit bodies
            // are in the first commit's history.
            else -> throw IllegalStateException("ScreenContentBuilder kind $mode is not written")
        }
    }
}
