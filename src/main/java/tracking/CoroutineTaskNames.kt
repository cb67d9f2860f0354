package tracking

import app.ui.CoroutineTaskKinds

/** Kind 2 of app.ui.CoroutineTaskLambda: snapshotFlow's read tracking (runtime internal). */
class ReadTracker(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
    var manager: Any? = null

    init {
        CoroutineTaskKinds.notWritten(2, "snapshotFlow (its read tracking)")
    }

    fun readWith(@Suppress("UNUSED_PARAMETER") channel: Any?, @Suppress("UNUSED_PARAMETER") block: () -> Any?): Any? =
        CoroutineTaskKinds.notWritten(2, "snapshotFlow")
}

/** What app.compose.ActionCoroutine kind 0 hands effects.EffectLambda beside the pointer scope; no file holds it. */
abstract class GestureTracker private constructor()
