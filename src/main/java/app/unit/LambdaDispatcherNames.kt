package app.unit

/** LambdaDispatcher kinds 5 and 18: compose-ui's Dp and Density. */
typealias DpValue = androidx.compose.ui.unit.Dp
typealias PixelDensity = androidx.compose.ui.unit.Density
