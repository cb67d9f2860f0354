package app.activation

import androidx.compose.runtime.MutableState
import app.download.Downloader
import app.firmware.DownloadStatus
import app.firmware.FailDownloadAction
import app.firmware.FirmwareLocalState
import app.firmware.FirmwareManager
import app.firmware.StartDownloadAction
import app.firmware.StateTransition
import app.core.AppHelpers
import app.json.JsonObject
import app.ui.ActivationCoroutine
import app.ui.ComposeLambda2
import app.ui.LazyBlockBuilder
import app.storage.StorageType
import app.update.AppContainer
import app.update.jsonObjectOf
import app.util.Utils
import java.io.OutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * One firmware download (FirmwareManager.download's job): shouldRun starts over from byte 0,
 * otherwise a partial file is resumed. checkExists is another body R8 merged here (the
 * activation check /api/activation/check of one device).
 */
class FirmwareUpdateTask(private val shouldRun: Boolean, private val repository: FirmwareManager, private val targetName: String, private val sourceUrl: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {

    /**
     * Running the task as a coroutine block performs one download through downloadFile; the scope
     * argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = downloadFile()

    /**
     * The three result states are reset first, and the query is sent only when the MAC is
     * non-blank, both uid states are non-empty and enabled is true; otherwise exists and points
     * stay null and loading stays false.
     */
    suspend fun checkExists(
        enabled: Boolean,
        existsState: MutableState<Boolean?>,
        pointsState: MutableState<Int?>,
        loadingState: MutableState<Boolean>,
        deviceMacRef: MutableState<String>,
        fwUid: MutableState<String>,
        deviceUid: MutableState<String>
    ) {
        existsState.value = null
        pointsState.value = null
        loadingState.value = false
        if (deviceMacRef.value.isBlank() || fwUid.value.isEmpty() || deviceUid.value.isEmpty() || !enabled) return
        try {
            loadingState.value = true
            // The request map is built on the caller's context, then only the ActivationCoroutine
            // call runs on Dispatchers.IO, and its String result is parsed as a JsonObject.
            val response = jsonObjectOf(
                "token" to AppContainer.instance.repository.stateHolder.getUserToken(),
                "provider_id" to fwUid.value, "firmware_id" to deviceUid.value, "mac" to deviceMacRef.value
            ).let { withContext(Dispatchers.IO) { ActivationCoroutine(1, it).invoke() as String } }.let { JsonObject(it, 0) }
            // A missing "type" field falls back to an empty string, so anything but "success"
            // leaves existsState and pointsState null.
            if ((response.parseString("type") ?: "") == "success") {
                existsState.value = response.getBoolean("exists", false)
                // The -1 default keeps pointsState null when the field is absent or negative; a
                // reply with points 0 still stores 0.
                val points = response.getInt(-1, "points")
                if (points >= 0) pointsState.value = points
            }
        } catch (_: CancellationException) {
            // Cancellation is rethrown as a new CancellationException so the coroutine still
            // stops; the generic catch below would otherwise swallow it and end the call silently.
            throw CancellationException("")
        } catch (_: Exception) {
        } finally {
            // Runs on every path, including an early failure or a cancellation, so the loading
            // flag never stays set.
            loadingState.value = false
        }
    }

    /**
     * Resets storage when shouldRun is set, registers or restarts the tracked entry, then streams
     * from the stored size onward and installs the file; fileCache is cleared first and read
     * afterwards to choose between deleting and keeping a partial file.
     */
    suspend fun downloadFile() {
        val download = repository.downloadJobs
        val storage = repository.storage
        val fileCache = repository.fileCache
        if (shouldRun) {
            // Start over: drop whatever was stored before
            storage.deleteFile(targetName)
            AppHelpers.deleteFile(StorageType.FILES, storage.installedPath(targetName))
            repository.refreshFiles()
        }
        val downloadedBytes = Ref.LongRef()
        // Resume offset for Downloader: the bytes already stored, so a file of 4000 bytes resumes
        // at byte 4000, while after the shouldRun reset it reads the size of the emptied file.
        downloadedBytes.element = storage.sizeOf(targetName)
        // The writer, total, offset and last-report time live in Ref holders because the start and
        // progress handlers share and change them across callbacks.
        val writer = Ref.ObjectRef<OutputStream?>()
        val totalBytes = Ref.LongRef()
        // Total size is taken from the tracked entry, or 0 when no entry has this name.
        totalBytes.element = repository.files.value.firstOrNull { it.name == targetName }?.size ?: 0L
        val lastUpdate = Ref.LongRef()
        lastUpdate.element = System.currentTimeMillis()
        val existingBytes = downloadedBytes.element
        val knownTotal = totalBytes.element
        val isTracked = repository.files.value.any { it.name == targetName }
        // An untracked name is prepended as a new DOWNLOADING entry; a tracked one is moved into
        // its download state by StartDownloadAction instead.
        if (!isTracked) {
            val newEntry = FirmwareLocalState(targetName, knownTotal, existingBytes, DownloadStatus.DOWNLOADING, null, sourceUrl, null)
            repository.files.update { listOf(newEntry) + it }
        } else {
            repository.updateFile(targetName, StartDownloadAction(knownTotal, existingBytes, sourceUrl))
        }
        try {
            try {
                fileCache.remove(targetName)
                // DownloadStartHandler (app.ui.LazyBlockBuilder kind 2) opens the file,
                // DownloadProgressHandler (app.ui.ComposeLambda2 kind 1) reports at most every
                // 100 ms, and the chunk writer appends.
                Downloader.download(
                    Utils.urlFor(sourceUrl),
                    downloadedBytes.element,
                    LazyBlockBuilder(downloadedBytes, repository, targetName, totalBytes, writer, sourceUrl, 2),
                    ComposeLambda2(lastUpdate, repository, targetName, totalBytes, sourceUrl, 1),
                    { chunk -> writer.element?.write(chunk) }
                )
                // The writer is flushed and closed before moveToInstalled, so every written chunk
                // is on disk first; a false move throws into the Exception branch below.
                writer.element?.let { it.flush() }
                writer.element?.close()
                writer.element = null
                if (!storage.moveToInstalled(targetName)) {
                    throw Exception("\u4fdd\u5b58\u56fa\u4ef6\u5931\u8d25")
                }
                repository.refreshFiles()
            } catch (err: CancellationException) {
                runCatching {
                    writer.element?.close()
                    writer.element = null
                }
                // No fileCache entry rethrows, an entry equal to true deletes the partial file,
                // and any other entry keeps the progress.
                val isKnown = fileCache.containsKey(targetName)
                val isRemoved = fileCache[targetName] == true
                if (isKnown && isRemoved) {
                    // Cancelled with a delete request: drop the partial file
                    storage.deleteFile(targetName)
                    repository.refreshFiles()
                } else {
                    if (!isKnown) throw err
                    // Cancelled on request: keep the progress made so far
                    val bytes = storage.sizeOf(targetName)
                    repository.updateFile(targetName, StateTransition(totalBytes, sourceUrl, bytes, 0))
                }
            } catch (err: Exception) {
                runCatching {
                    writer.element?.close()
                    writer.element = null
                }
                val isKnown = fileCache.containsKey(targetName)
                val isRemoved = fileCache[targetName] == true
                if (isKnown && isRemoved) {
                    storage.deleteFile(targetName)
                    repository.refreshFiles()
                } else {
                    val bytes = storage.sizeOf(targetName)
                    val message = err.message
                    // A message containing "HTTP" in any case is replaced by the first fixed text;
                    // otherwise the exception's own message is used, or the second fixed text when
                    // it is null.
                    val errorText = if (message != null && message.contains("HTTP", ignoreCase = true)) {
                        "\u65e0\u6cd5\u8fde\u63a5\u5230\u670d\u52a1\u5668"
                    } else {
                        err.message ?: "\u4e0b\u8f7d\u5931\u8d25"
                    }
                    repository.updateFile(targetName, FailDownloadAction(totalBytes, sourceUrl, bytes, errorText, 0))
                }
            }
        } finally {
            // Clears both maps for this name on every exit path, including a rethrown
            // cancellation, so a later download of the same name starts without stale entries.
            download.remove(targetName)
            fileCache.remove(targetName)
        }
    }
}
