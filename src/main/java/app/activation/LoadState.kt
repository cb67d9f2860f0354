package app.activation

/**
 * The activation code panel's load state (ProvisionContent shows its footer button by kind): Idle, Ready and
 * Failed (Java singletons), LoadError and ActivateError with their message, and ActivationResult
 * with the code. Open rather than sealed because some of the kinds are Java classes in this
 * package's other files. DismissCallback kind 8 skips its callback while the state is Idle.
 */
abstract class LoadState {
    /**
     * The states under the names loadFirmwareTasks gives them: the one it starts from while the
     * list loads (the form's loading state, LayoutRun: the form, ContentLambda kind 1, draws it
     * and throws for a state it does not list, such as the Failed singleton), the list shown
     * (Ready) and a failed load with its message (LoadError).
     */
    companion object {
        val Failed: LoadState get() = LayoutRun
        val Ready: LoadState get() = app.activation.Ready.INSTANCE
        fun LoadError(msg: String): LoadState = app.activation.LoadError(msg)
    }
}
