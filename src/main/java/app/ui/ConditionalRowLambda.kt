package app.ui

/**
 * A settings group's row that shows only under a condition (app/settings/ui/SettingsGroupContent.kt
 * adds it to the 外观 group as a plain item, between 动态取色 and 导航栏风格, with the same flag that
 * shows 动态取色, the settings state, the state holder and 5): the first commit's
 * ComposableBlockLambda mode 5 (the theme colours, ComposeLambda4's default kind, folding in while
 * the colours are not taken from the wallpaper), under the name that file gives it.
 */
typealias ConditionalRowLambda = ComposableBlockLambda
