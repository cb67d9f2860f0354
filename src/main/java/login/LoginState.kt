package login

/**
 * The account's sign-in state: Checking while a saved token is verified at start. Its other cases
 * are [LoggedIn] (user info fetched) and [SavedLogin] (a stored token whose info could not be
 * fetched). The one hierarchy for every name the code uses: login.LoginResult, auth.AuthState
 * (Refreshing = Checking), app.firmware.LoginState (the account page; its UpdateConfig and
 * PageState.Idle = Checking, ItemList = LoggedOut).
 */
sealed class LoginState {
    object Checking : LoginState()
    object LoggedOut : LoginState()
}
