package app.ui

import app.editor.ProjectEditorViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies with four captured values; [kind] selects the body. Kind 3 is the font menu's
 * choice of a user font (DispatchAction kind 17): unless the selected text element already uses
 * it, the element's font becomes that user font. A kind no caller in the build constructs throws.
 */
class SuspendBlock(
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> {
                val viewModel = owner as ProjectEditorViewModel
                val alreadyApplied = first as Boolean
                if (!alreadyApplied) {
                    viewModel.updateTextFont(second as String?, "user", third as String, null, null, null)
                }
            }
            else -> throw IllegalStateException("SuspendBlock kind $kind is not written")
        }
    }
}
