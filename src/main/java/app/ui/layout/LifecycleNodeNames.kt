package app.ui.layout

/** LifecycleNode's LayoutDirection: the LayoutCoordinates its bounds are computed in. */
typealias LayoutDirection = androidx.compose.ui.layout.LayoutCoordinates
