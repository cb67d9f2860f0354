package inputs

/**
 * The text fields' input setters as app.ui.SettingsRowLambda kind 2 names them: the first
 * commit's app.ui4.PreviewContent (a state and a kind), whose kinds 5 and 6 keep only the digits
 * of the typed text (the two number fields).
 */
typealias TextInputAction = app.ui4.PreviewContent
