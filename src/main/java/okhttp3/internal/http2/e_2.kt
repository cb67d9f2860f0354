package okhttp3.internal.http2

import androidx.compose.runtime.MutableState
import app.editor.ProjectEditorViewModel

/**
 * Small click lambdas of the app that R8 merged under this name; [kind] picks the body (kinds by
 * the callers). Kind 1 is the click of a layer tree's chip row (app.ui3.ButtonContentLambda: [flag]
 * whether the row is selected, [owner] the editor's view model, [value] the element's path): it
 * selects the element; a click on the row already selected leaves the selection as it is (GUESS:
 * why the row's selection is captured). Kind 3 is the 批量操作 row's click (app.ui9.ActionBarLambda
 * variant 0): in advanced mode ([flag]) it runs [owner] (enter it), otherwise it opens the
 * confirmation ([value] set true). GUESS: the body, from settingsScreen's row of the same job.
 * Kind 2 is PageTransitionAnimation's side effect (ComposeComponents): while [flag] (visible), the
 * shown content [value] is kept in the holder [owner] (app.holder.PendingRef).
 */
class e_2(
    @JvmField val flag: Boolean,
    @JvmField val owner: Any?,
    @JvmField val value: Any?,
    @JvmField val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> if (!flag) (owner as ProjectEditorViewModel).selectElement(value as String)
            2 -> if (flag) (owner as app.holder.PendingRef).current = value
            3 -> if (flag) (owner as Function0<*>)() else (value as MutableState<Boolean>).value = true
            else -> throw IllegalStateException("e_2 kind $kind is not written")
        }
    }
}
