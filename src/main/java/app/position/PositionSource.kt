package app.position

/** ActionThunk kind 19: the coordinates the context menu's position is taken in (ui's LayoutCoordinates). */
typealias PositionSource = androidx.compose.ui.layout.LayoutCoordinates
