package e4

import android.view.View

/**
 * ReceiverDispatch kind 6: compose ui's ViewCompatShims.setImportantForContentCapture with the mode
 * getContentCaptureSessionCompat passes, 1 (IMPORTANT_FOR_CONTENT_CAPTURE_YES; javap of ui-android
 * 1.10.0), its Api30Impl's one line (level 30).
 */
object b_2 {
    fun f(view: View) {
        view.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
    }
}
