package app.project

/**
 * The project EditorPanels.projectPanel shows with its open and delete actions (ComposableBlock's
 * default kind). GUESS: an editing project left unclosed (the store's project list), the projects
 * the home screen opens or deletes.
 */
typealias ProjectEntry = template.TemplateTempProjectInfo
