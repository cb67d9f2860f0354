package login

/**
 * Successfully logged in. One class for the account's state and the account page's state
 * (app.firmware.LoggedIn is this class); login.LoginResult was another name for [LoginState].
 */
data class LoggedIn(val userInfo: UserInfo) : LoginState()
