package app.action

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState

/** What ProfileBridge.composeItem returns: the handle of a scheduled prefetch. */
typealias DragState = LazyLayoutPrefetchState.PrefetchHandle

/** The target ProfileBridge's toPixels forwards to: the one member it calls. */
interface LayoutGeometry {
    fun toPixels(value: Float): Float
}
