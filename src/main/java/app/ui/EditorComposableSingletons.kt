package app.ui

import app.ble.connection.ActionHandler2

/**
 * The icons and texts of ComposeLambdaCase kind 1's menu. GUESS: no file holds them; taken as the
 * account's menu from the first commit's unused ActionHandler2 singletons: the head item's Person
 * icon (ActionHandler2's default kind), 在网页中查看 with the menu-tinted OpenInBrowser (kinds 15
 * and 26), then 退出登录 with its Logout icon in the error colour (kinds 17 and 18, as the
 * account card's).
 */
object EditorComposableSingletons {
    @JvmField val firstMenuItemIcon = ActionHandler2(-1)

    @JvmField val optionalMenuItemText = ActionHandler2(15)

    @JvmField val optionalMenuItemIcon = ActionHandler2(26)

    @JvmField val lastMenuItemText = ActionHandler2(17)

    @JvmField val lastMenuItemIcon = ActionHandler2(18)
}
