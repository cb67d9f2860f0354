/*
 * Deletes one saved history image when invoked: removes its file from FILES storage, drops every
 * history entry whose addedAt equals fileId, clears the active request and error if they point at
 * that entry, and clears the selection.
 */
package app.ble.ui

import app.core.deleteFile
import app.fetch.HistorySource
import app.fetch.ImageSource
import app.fetch.MyImageEntry
import app.fetch.ImageHistoryViewModel
import androidx.compose.runtime.MutableState
import app.storage.StorageType
import kotlinx.coroutines.flow.MutableStateFlow

class DeleteFileAction(
    val viewModel: ImageHistoryViewModel,
    val fileId: Long,
    val selected: MutableState<Long?>
) : () -> Unit {
    override fun invoke() {
        val model = viewModel
        val activeRequest: MutableStateFlow<ImageSource?> = model.activeRequest
        val id = fileId
        deleteFile(StorageType.FILES, ImageHistoryViewModel.historyPath(id))
        val history: MutableStateFlow<List<MyImageEntry>> = model.history
        var current: List<MyImageEntry>
        var list: List<MyImageEntry>
        // Retries until compareAndSet succeeds, so a history update made concurrently is not lost.
        do {
            current = history.value
            list = current.filter { it.addedAt != id }
        } while (!history.compareAndSet(current, list))
        if (activeRequest.value == HistorySource(id)) {
            activeRequest.value = null
            model.activeError.value = null
        }
        selected.value = null
    }
}
