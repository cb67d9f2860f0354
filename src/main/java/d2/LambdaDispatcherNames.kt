package d2

/** ui-graphics' DrawScope (R8's d2.d_2; its static e0 is drawArc's $default, app.device.actions.LambdaDispatcher's default kind). */
typealias d_2 = androidx.compose.ui.graphics.drawscope.DrawScope
