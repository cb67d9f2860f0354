package app.callbacks

/**
 * A click callback whose body the kind selects. The code names one kind: 14, the onClick of the
 * update dialog's confirm button while the APK downloads (app.action.UpdateScreenLambda kind 6).
 * That button is shown disabled with the download progress as its label, so the click does
 * nothing.
 */
class CallbackLambda(@JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            14 -> Unit
            // No other kind of this lambda is named by the code; its bodies are not recovered.
            else -> throw IllegalStateException("CallbackLambda kind $kind has no body")
        }
    }
}
