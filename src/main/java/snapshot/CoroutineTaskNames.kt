package snapshot

import app.ui.CoroutineTaskKinds

/** Kind 1 of app.ui.CoroutineTaskLambda: the snapshot system's private globals. */
object SnapshotGlobals {
    private const val WHAT = "Recomposer.runRecomposeAndApplyChanges (Snapshot's private globals)"
    val emptyAction: Any get() = CoroutineTaskKinds.notWritten(1, WHAT)
    val lock: Any get() = CoroutineTaskKinds.notWritten(1, WHAT)
    var applyObservers: Any
        get() = CoroutineTaskKinds.notWritten(1, WHAT)
        set(@Suppress("UNUSED_PARAMETER") value) = CoroutineTaskKinds.notWritten(1, WHAT)
    fun advance(@Suppress("UNUSED_PARAMETER") action: Any?): Unit = CoroutineTaskKinds.notWritten(1, WHAT)
}
