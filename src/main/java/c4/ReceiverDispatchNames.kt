package c4

import android.view.View

/**
 * ReceiverDispatch kind 6: compose ui's ViewCompatShims.getContentCaptureSession (javap of
 * ui-android 1.10.0: its Api29Impl's one line over the view's own session, level 29).
 */
object b_2 {
    fun a(view: View): Any? = view.contentCaptureSession
}
