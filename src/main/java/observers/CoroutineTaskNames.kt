package observers

import app.ui.CoroutineTaskKinds

/** Kind 1 of app.ui.CoroutineTaskLambda: the apply observer's registration. */
class ObserverHandle(@Suppress("UNUSED_PARAMETER") observer: Any?) {
    fun dispose(): Unit = CoroutineTaskKinds.notWritten(1, "Recomposer.runRecomposeAndApplyChanges (its apply observer)")
}
