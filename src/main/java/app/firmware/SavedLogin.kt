package app.firmware

/**
 * A remembered username paired with a message to show, as a LoginState. Merged into
 * login.SavedLogin(username, message).
 */
typealias SavedLogin = login.SavedLogin
