package o0

import app.ui.ReceiverDispatchKinds

/** ReceiverDispatch kind 1's receiver: a library class whose member Z0 no file holds. */
abstract class d_2 private constructor() {
    fun Z0(): Any? = ReceiverDispatchKinds.notWritten(1, "o0.d_2.Z0 (a library member)")
}
