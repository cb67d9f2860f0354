package app.ble.ui

import app.core.deleteFile
import app.history.ActiveRequest
import app.fetch.ImageEntry
import app.fetch.ImageHistoryViewModel
import app.runtime.MutableState
import app.storage.StorageType
import kotlinx.coroutines.flow.MutableStateFlow

class DeleteFileAction(
    val viewModel: ImageHistoryViewModel,
    val fileId: Long,
    val selected: MutableState<ImageEntry?>
) : () -> Unit {
    override fun invoke() {
        val model = viewModel
        val activeRequest: MutableStateFlow<ActiveRequest?> = model.activeRequest
        val id = fileId
        deleteFile(StorageType.FILES, ImageHistoryViewModel.historyPath(id))
        val history: MutableStateFlow<List<ImageEntry>> = model.history
        var current: List<ImageEntry>
        var list: List<ImageEntry>
        // Compare-and-set retry: a concurrent update to history between the read and the write
        // makes the set fail, and the filter reruns on the new value. Every entry whose addedAt
        // equals the id is removed.
        do {
            current = history.value
            list = current.filter { it.addedAt != id }
        } while (!history.compareAndSet(current, list))
        // Active request and error are cleared only when they point at the deleted id. A request
        // for another file is kept.
        if (activeRequest.value == ActiveRequest(id)) {
            activeRequest.value = null
            model.activeError.value = null
        }
        selected.value = null
    }
}
