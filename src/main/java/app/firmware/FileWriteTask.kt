package app.firmware

import app.core.AppHelpers
import app.storage.StorageType

internal class FileWriteTask(
    private val store: FirmwareManager,
    private val name: String,
    private val bytes: ByteArray,
) {
    suspend fun run() {
        // The name is marked installed before its download job is cancelled. The download file is
        // removed before the installed file is written.
        store.installedFlags[name] = true
        store.downloadJobs[name]?.cancel()
        AppHelpers.deleteFile(StorageType.FILES, store.storage.downloadPath(name))
        AppHelpers.writeBytes(StorageType.FILES, store.storage.installedPath(name), bytes)
        store.refreshFiles()
    }
}
