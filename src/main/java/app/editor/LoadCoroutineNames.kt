package app.editor

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/*
 * Names LoadCoroutine uses. It is the view model's startup launch (the init builds
 * EditorStartupTask(this, null, 0) and (this, null, 1): LoadCoroutine's (owner, completion, kind)),
 * and it calls the view model's suspend functions in compiled form: the continuation last, the
 * value or COROUTINE_SUSPENDED back.
 */

/** The startup launch: LoadCoroutine with the view model, no completion and the kind. */
@Suppress("UNCHECKED_CAST")
fun EditorStartupTask(viewModel: ProjectEditorViewModel, continuation: Continuation<Any?>?, kind: Int): suspend CoroutineScope.() -> Unit =
    LoadCoroutine(viewModel, continuation, kind) as suspend CoroutineScope.() -> Unit

/**
 * Kind 0's load: the cloud font list, loadCloudFonts (GUESS by the name: the entries are its
 * TemplateEditorCloudFontEntry list).
 */
@Suppress("UNCHECKED_CAST")
fun ProjectEditorViewModel.loadEntries(continuation: Continuation<Any?>): Any? {
    val load: suspend () -> Unit = { loadCloudFonts() }
    return load.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/**
 * Kind 1's load: the project's opening, loadProject, which asks first when the project's version
 * is not "1" (GUESS by the name).
 */
@Suppress("UNCHECKED_CAST")
fun ProjectEditorViewModel.checkVersion(continuation: Continuation<Any?>): Any? {
    val load: suspend () -> Unit = { loadProject() }
    return load.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/**
 * Kind 2's project: the open project's folder (GUESS: the folder whose fonts kind 2 collects).
 */
val ProjectEditorViewModel.currentProject: String
    get() = projectDir()

/**
 * Kind 2's call: the user fonts the project folder [project] holds (fonts/<id>, as the opening
 * lists them: projectFonts) become the editor's custom fonts (the font menu's 当前项目字体).
 * GUESS by the names: a plain call whose value (Unit) ends the coroutine.
 */
fun ProjectEditorViewModel.collectCustomFonts(project: Any?): Any? {
    setUserFonts(projectFonts(project as String))
    return Unit
}
