package app.editor

private typealias FontCallbackAction = StringCallbackAction

/**
 * StringCallbackAction as TemplateEditorPanelBuilder builds it, with named arguments (the class
 * is Java's, whose constructor takes none): [callback] gets the font or its id as [kind] says.
 */
fun StringCallbackAction(callback: Function1<String, Unit>, item: TemplateEditorUserFontSummary, kind: Int): StringCallbackAction =
    FontCallbackAction(callback, item, kind)
