package app.compat

import android.app.ActivityOptions

/** ActionThunk kind 21: the options a text classification's PendingIntent is sent with (foundation's text context menu). */
object ActivityOptionsHelper {
    fun prepare(@Suppress("UNUSED_PARAMETER") options: ActivityOptions): ActivityOptions =
        app.action.ActionThunkKinds.notWritten(21, "the text context menu's ActivityOptions (foundation internal)")
}
