package app.firmware

/**
 * Login state after success, carrying the signed-in user's info. Merged into login.LoggedIn, the
 * one class for the account's and the account page's state.
 */
typealias LoggedIn = login.LoggedIn
