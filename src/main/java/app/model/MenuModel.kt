package app.model

/**
 * The model of app.ui.ComposeLambdaCase kind 1's menu, whose disabled head item shows its [title]
 * (app.ui.MenuItemTextLambda kind 3). GUESS: no file reads it; the signed-in account's name, as
 * the menu's items are taken to be the account's (app.ui.EditorComposableSingletons).
 */
class MenuModel(val title: String)
