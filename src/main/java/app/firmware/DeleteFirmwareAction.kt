package app.firmware

import app.core.deleteFile
import app.storage.StorageType

internal class DeleteFirmwareAction internal constructor(
    private val manager: FirmwareManager,
    private val name: String
) {
    suspend fun deleteFile() {
        manager.storage.delete(name)
        // Refreshing after the delete drops the entry from the file list.
        manager.refreshFiles()
    }

    suspend fun deleteAndUninstall() {
        manager.storage.delete(name)
        // This also removes the installed copy from FILES storage.
        deleteFile(StorageType.FILES, manager.storage.installedPath(name))
        manager.refreshFiles()
    }

    fun readAndPick() {
        // A null read leaves nothing to pick, so this returns quietly.
        val bytes = manager.storage.readBytes(name) ?: return
        manager.onFirmwarePicked(bytes, name)
    }
}
