package app.placement

/** Compose's LayoutCoordinates under the name MultiLambda kind 11 gives it (the value onPlaced hands on). */
typealias NodeCoordinates = androidx.compose.ui.layout.LayoutCoordinates
