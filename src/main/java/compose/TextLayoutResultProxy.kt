// TextLayoutResultProxy is internal in compose-foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package compose

import androidx.compose.ui.geometry.Offset

/**
 * Adapter for foundation's internal TextLayoutResultProxy.getOffsetForPosition(position, coerceInVisibleBounds)
 * (JVM name `getOffsetForPosition-3MmeM6k`, mangled for the inline-class Offset): the position as its packed Long.
 */
object TextLayoutResultProxy {
    @JvmStatic
    fun getOffsetForPosition(proxy: androidx.compose.foundation.text.TextLayoutResultProxy, position: Long, coerceInVisibleBounds: Boolean): Int =
        proxy.getOffsetForPosition(Offset(position), coerceInVisibleBounds)
}
