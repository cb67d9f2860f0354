package e4

import android.view.View
import app.ui.ReceiverDispatchKinds

/** ReceiverDispatch kind 6: compose ui's internal ViewCompatShims (the level-30 content capture call). */
object b_2 {
    fun f(@Suppress("UNUSED_PARAMETER") view: View): Unit =
        ReceiverDispatchKinds.notWritten(6, "compose ui's ViewCompatShims (internal content capture calls)")
}
