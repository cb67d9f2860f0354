package app.editor

/**
 * One undo step: the name of a project.json copy under the session's history folder. The view
 * model treats entries as file names (it checks `name in entries`, writes them as JSON strings in
 * history.json and reads them back with parseJsonEntries).
 */
typealias EditorHistoryEntry = String
