package p

import app.ui.ReceiverDispatchKinds

/** ReceiverDispatch kind 5's receiver: a library class whose field x no file holds. */
abstract class l0_2 private constructor() {
    val x: Any? get() = ReceiverDispatchKinds.notWritten(5, "p.l0_2.x (a library field)")
}
