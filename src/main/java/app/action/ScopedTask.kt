package app.action

import app.editor.FontZipPackager
import app.editor.ProjectEditorViewModel
import app.editor.TemplateEditorUserFontSummary
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saving a project font to the local font library, launched by the view model's
 * "打包保存到本地字体库" action (ReceiverDispatcher kind 27) once it has stored [requestId] as the
 * reset request and marked the save running. FontZipPackager packs the project's
 * fonts/<[fontId]> into the library bundle on the IO dispatcher; when that succeeds for this
 * request the user font list is replaced by the refreshed library. Whatever happened, while the
 * request is still the stored one it is finished and the save state cleared.
 * [kind] is the number of the compiled app's shared suspend-lambda class; only 3 is built.
 */
class ScopedTask(
    private val viewModel: ProjectEditorViewModel,
    private val requestId: Long,
    private val fontId: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val saved = Ref.ObjectRef<TemplateEditorUserFontSummary?>()
            val fonts = withContext(Dispatchers.IO) { FontZipPackager(viewModel, requestId, saved, fontId).invoke(this) }
            // Null when packing failed or the request went stale (cancelled, replaced or closed).
            if (fonts != null) {
                @Suppress("UNCHECKED_CAST")
                viewModel.setUserFonts(fonts as List<TemplateEditorUserFontSummary>)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed write ends the save quietly once the cleanup below has run.
        } finally {
            if (viewModel.resetRequestId.value == requestId) {
                viewModel.resetRequestId.value = null
                viewModel.resetFinished.value = true
                viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                    isSavingProjectFont = false,
                    isProjectFontSaveCancelling = false,
                    projectFontSaveProgressDetail = "",
                )
            }
        }
    }
}
