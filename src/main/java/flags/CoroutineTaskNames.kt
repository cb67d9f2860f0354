package flags

/** Kind 12 of app.ui.CoroutineTaskLambda: ui's feature flag for cursor anchor updates. GUESS: off. */
object InputFeatures {
    val cursorUpdatesEnabled: Boolean = false
}
