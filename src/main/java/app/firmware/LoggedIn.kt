package app.firmware

import login.UserInfo

/**
 * Login state after success, carrying the signed-in user's info.
 */
data class LoggedIn(
    val userInfo: UserInfo
) : LoginState
