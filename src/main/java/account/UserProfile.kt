package account

/**
 * The signed-in user's profile as app/ui/ComposeLambda4.kt kind 16's card reads it: the nickname
 * (a blank one gives way to the card's fallback name) and the points shown as "N 积分".
 */
class UserProfile(val nickname: String, val points: Int)
