package login

/**
 * Login saved for a username: a stored token whose user info could not be fetched. [message] is
 * the sync error to show (app.firmware.SavedLogin, "a remembered username paired with a message to
 * show", is this class); empty when there is none.
 */
data class SavedLogin(val username: String, val message: String = "") : LoginState()
