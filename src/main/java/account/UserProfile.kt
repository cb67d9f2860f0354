package account

/**
 * The signed-in user's profile as app/ui/ComposeLambda4.kt kind 16's card reads it: the account's
 * login.UserInfo (its nickname is the username, app.ui's `UserInfo.nickname`; its points are shown
 * as "N 积分").
 */
typealias UserProfile = login.UserInfo
