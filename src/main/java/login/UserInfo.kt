package login

/**
 * User profile info.
 */
data class UserInfo(
    val username: String,
    val points: Int,
    val isAdmin: Boolean
)
