package login

/**
 * Successfully logged in.
 */
data class LoggedIn(val userInfo: UserInfo) : LoginResult()
