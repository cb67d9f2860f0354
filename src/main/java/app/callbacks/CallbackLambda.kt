package app.callbacks

/**
 * A click callback whose body the kind selects. Kind 14 is the onClick of the
 * update dialog's confirm button while the APK downloads (app.action.UpdateScreenLambda kind 6).
 * That button is shown disabled with the download progress as its label, so the click does
 * nothing. Kind 27 is the home shell's update check (NavigationHost's onCheckUpdate, built by
 * app/update/ResourceIconComposable.kt): DefaultProvider kind 27's check, as the settings page's.
 */
class CallbackLambda(@JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            14 -> Unit
            27 -> app.ui5.DefaultProvider(27).invoke()
            // No other kind of this lambda is named by the code; its bodies are not recovered.
            else -> throw IllegalStateException("CallbackLambda kind $kind has no body")
        }
    }
}
