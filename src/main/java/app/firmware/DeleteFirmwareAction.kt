/*
 * Suspend actions that delete firmware files through manager.storage and then refresh the
 * manager's file list. invoke checks kind: 0 removes only the named file, and any other value also
 * removes the installed copy under StorageType.FILES. readAndPick hands the file's bytes to
 * onFirmwarePicked and does nothing when the read returns null.
 */
package app.firmware

import app.core.deleteFile
import app.storage.StorageType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The delete jobs the firmware screen launches. kind 0 (cancelDownload) deletes the partial
 * download; kind 1 (the delete dialog, FileNameHandler) also deletes the installed file.
 */
internal class DeleteFirmwareAction internal constructor(
    private val kind: Int,
    private val manager: FirmwareManager,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * This two-argument form always builds kind 1, the delete-and-uninstall path.
     */
    internal constructor(manager: FirmwareManager, name: String) : this(1, manager, name, null)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) deleteFile() else deleteAndUninstall()
    }

    suspend fun deleteFile() {
        manager.storage.deleteFile(name)
        manager.refreshFiles()
    }

    suspend fun deleteAndUninstall() {
        manager.storage.deleteFile(name)
        deleteFile(StorageType.FILES, manager.storage.installedPath(name))
        manager.refreshFiles()
    }

    fun readAndPick() {
        val bytes = manager.storage.readBytes(name) ?: return
        manager.onFirmwarePicked(bytes, name)
    }
}
