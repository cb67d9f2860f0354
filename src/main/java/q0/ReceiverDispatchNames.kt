package q0

import android.view.View

/** ReceiverDispatch kind 6's result: compose ui's content capture manager over a session (internal). */
class k_2(val session: Any, val view: View)
