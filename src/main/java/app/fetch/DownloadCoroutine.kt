package app.fetch

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that downloads the whole cloud picture [name] (TaskInvoker kind 4:
 * `viewModel.scope.launch(block = DownloadCoroutine(viewModel, name))`): ImageHistoryViewModel.download.
 */
class DownloadCoroutine(
    private val viewModel: ImageHistoryViewModel,
    private val name: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.download(name)
    }
}
