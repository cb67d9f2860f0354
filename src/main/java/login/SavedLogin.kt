package login

/**
 * Login saved for a username.
 */
data class SavedLogin(val username: String) : LoginResult()
