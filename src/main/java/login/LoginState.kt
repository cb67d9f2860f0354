package login

/** The account's sign-in state: Checking while a saved token is verified at start. */
sealed class LoginState {
    object Checking : LoginState()
    object LoggedOut : LoginState()
}
