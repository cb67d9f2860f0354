package f9

/** The first commit's liquid-glass Highlight (R8's f9.b_2; app.device.actions.LambdaDispatcher kind 13 copies it). */
typealias b_2 = app.style.Highlight
