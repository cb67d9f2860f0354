package app.compat

import android.app.ActivityOptions

/**
 * ActionThunk kind 21: the options a text classification's PendingIntent is sent with from API 34
 * (foundation's `TextClassificationHelper34.sendIntentAllowBackgroundActivityStart`, javap 1.10.0:
 * `ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(1)`, 1 = MODE_BACKGROUND_ACTIVITY_START_ALLOWED).
 */
object ActivityOptionsHelper {
    fun prepare(options: ActivityOptions): ActivityOptions =
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
}
