package app.editor

import qbsg.top.template.editor.LibEditor

/**
 * The editor's process-wide setup. [init] runs first in every ProjectEditorViewModel (before its
 * property initialisers): it makes sure the native editor library is loaded (LibEditor's class
 * initialiser loads `editor`) and that the project cache folder exists.
 */
object EditorRuntime {
    @JvmStatic
    fun init() {
        LibEditor.INSTANCE
        app.project.ProjectStore.getEditorDir()
    }
}
