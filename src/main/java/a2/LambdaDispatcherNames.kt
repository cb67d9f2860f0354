package a2

/** ui-geometry's Rect (R8's a2.c_2; app.device.actions.LambdaDispatcher kind 9's band). */
typealias c_2 = androidx.compose.ui.geometry.Rect
