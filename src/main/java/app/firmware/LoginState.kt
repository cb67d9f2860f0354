package app.firmware

/** The account page's state is the account's sign-in state: one hierarchy, login.LoginState. */
typealias LoginState = login.LoginState
