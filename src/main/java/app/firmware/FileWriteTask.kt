/*
 * Writes the given bytes to the installed path for a name, first cancelling that name's download
 * job and deleting its download file. Then it asks FirmwareManager to refresh its file listing.
 */
package app.firmware

import app.core.AppHelpers
import app.storage.StorageType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** FirmwareManager.saveFile's job: stores a firmware picked from outside (a local .bin) under its name. */
internal class FileWriteTask(
    private val store: FirmwareManager,
    private val name: String,
    private val bytes: ByteArray,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        store.fileCache[name] = true
        // Skipped when no job is held for this name.
        store.downloadJobs[name]?.cancel()
        AppHelpers.deleteFile(StorageType.FILES, store.storage.downloadPath(name))
        AppHelpers.writeBytes(StorageType.FILES, store.storage.installedPath(name), bytes)
        // Runs last, so the refresh sees the file already written.
        store.refreshFiles()
    }
}
