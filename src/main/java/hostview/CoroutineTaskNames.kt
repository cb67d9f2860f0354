package hostview

import android.view.View
import app.ui.CoroutineTaskKinds

/** Kind 12 of app.ui.CoroutineTaskLambda: the platform text input host (ui internal). */
abstract class PlatformTextHost private constructor() {
    val view: View get() = CoroutineTaskKinds.notWritten(12, "AndroidLegacyPlatformTextInputServiceAdapter.currentRequest (private)")
    suspend fun startSession(@Suppress("UNUSED_PARAMETER") session: Any?): Nothing =
        CoroutineTaskKinds.notWritten(12, "AndroidLegacyPlatformTextInputServiceAdapter.currentRequest (private)")
}
