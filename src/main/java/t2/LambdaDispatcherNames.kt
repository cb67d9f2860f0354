package t2

/** ui's MeasureResult (R8's t2.q0_2; app.device.actions.LambdaDispatcher kind 1 calls its placeChildren, d). */
typealias q0_2 = androidx.compose.ui.layout.MeasureResult
