package app.ui9

import app.ble.connection.ActionHandler2

// The account card's list items as app.ui9.CardContentLambda reads them: the first commit's
// ActionHandler2 singletons. Kind 0 (a sign-in whose info is not synced): 重试同步 (12), then
// 退出登录 in the error colour (13) with its Logout icon (14). Kind 1 (signed in): 在网页中查看 (15)
// with OpenInBrowser (16), then 退出登录 (17) with its icon (18).

@JvmField val primaryItemHeadline = ActionHandler2(12)

@JvmField val secondaryItemHeadline = ActionHandler2(13)

@JvmField val secondaryItemLeading = ActionHandler2(14)

@JvmField val tertiaryItemHeadline = ActionHandler2(15)

@JvmField val tertiaryItemLeading = ActionHandler2(16)

@JvmField val quaternaryItemHeadline = ActionHandler2(17)

@JvmField val quaternaryItemLeading = ActionHandler2(18)
