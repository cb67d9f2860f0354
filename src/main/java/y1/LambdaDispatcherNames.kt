package y1

import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.Density

/**
 * ui's CacheDrawScope (R8's y1.d_2) as app.device.actions.LambdaDispatcher kinds 6 and 9 read it: f its internal
 * graphicsContextProvider, g() its density, c its cacheParams (size a(), layoutDirection), c(block)
 * onDrawWithContent, h(scope, layer, size, block, mask) `record-TdoYBX4$default`. Both kinds throw before
 * reading it (material3's private node members), so this stand-in has no instance.
 */
abstract class d_2 private constructor() : Density {
    abstract val f: (() -> Any?)?

    abstract fun g(): Float

    abstract val c: BuildDrawCacheParams

    abstract fun c(block: (Any?) -> Any?): Any?

    companion object {
        @JvmStatic
        fun h(
            @Suppress("UNUSED_PARAMETER") scope: d_2, @Suppress("UNUSED_PARAMETER") layer: GraphicsLayer,
            @Suppress("UNUSED_PARAMETER") size: Long, @Suppress("UNUSED_PARAMETER") block: (Any?) -> Any?,
            @Suppress("UNUSED_PARAMETER") mask: Int,
        ): Unit = throw IllegalStateException("y1.d_2 is a stand-in: CacheDrawScope.record is not reached")
    }
}
