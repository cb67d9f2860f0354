package c4

import android.view.View
import app.ui.ReceiverDispatchKinds

/** ReceiverDispatch kind 6: compose ui's internal ViewCompatShims.getContentCaptureSession. */
object b_2 {
    fun a(@Suppress("UNUSED_PARAMETER") view: View): Any? =
        ReceiverDispatchKinds.notWritten(6, "compose ui's ViewCompatShims (internal content capture calls)")
}
