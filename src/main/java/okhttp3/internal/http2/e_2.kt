package okhttp3.internal.http2

import app.editor.ProjectEditorViewModel

/**
 * A click lambda R8 merged under this name (kinds by the callers): kind 1 is the click of a layer
 * tree's chip row (app.ui3.ButtonContentLambda: [flag] whether the row is selected, [owner] the
 * editor's view model, [value] the element's path): it selects the element; a click on the row
 * already selected leaves the selection as it is (GUESS: why the row's selection is captured).
 * Kinds 2 (ComposeComponents' side effect, written there as a lambda) and 3 (ActionBarLambda, out)
 * have no caller in the build.
 */
class e_2(
    @JvmField val flag: Boolean,
    @JvmField val owner: Any?,
    @JvmField val value: Any?,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> if (!flag) (owner as ProjectEditorViewModel).selectElement(value as String)
            else -> throw IllegalStateException("e_2 kind $kind is not written")
        }
    }
}
