package app.action

import app.editor.ProjectEditorViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Saving a project font to the local font library, launched by the view model's
 * "打包保存到本地字体库" action (ReceiverDispatcher kind 27) once it has stored [requestId] as the
 * reset request and marked the save running: the first commit's TimestampedTask mode 3
 * (FontZipPackager packs the project's fonts/<[fontId]> into the library bundle on the IO
 * dispatcher, the user font list is replaced by the refreshed library, and while the request is
 * still the stored one it is finished and the save state cleared).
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
        TimestampedTask(subject = viewModel, timestamp = requestId, argument = fontId, mode = 3).invoke(scope)
    }
}
