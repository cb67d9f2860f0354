// foundation's selection behaviours are internal to the library (public on the JVM).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s0

/** foundation's PlatformSelectionBehaviorsImpl (s0.v_2(coroutineContext, context, selectedTextType, localeList)). */
internal typealias v_2 = androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl

/** foundation's SelectedTextType (s0.y_2). */
internal typealias y_2 = androidx.compose.foundation.text.selection.SelectedTextType
