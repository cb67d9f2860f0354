package f0

/** foundation's GenericShape (R8's f0.c_2; app.device.actions.LambdaDispatcher kind 7, the toggle FAB's shape). */
typealias c_2 = androidx.compose.foundation.shape.GenericShape
