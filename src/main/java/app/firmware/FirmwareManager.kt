package app.firmware

import androidx.compose.ui.graphics.ImageBitmap
import app.core.AppHelpers
import app.activation.FirmwareUpdateTask
import app.update.generateUuid
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Tracks firmware files under "gujian" and keeps at most one download job per file name. Its state
 * is exposed as read-only StateFlows.
 *
 * It is also the view model FirmwareScreen reads (catalogGroups, localStates, coverImages,
 * refreshing, loading, message) and whose actions the screen binds by name
 * (refreshFirmwareCatalog, ensurePreviewLoaded, downloadFirmware, pauseDownload, cancelDownload).
 * onFirmwarePicked receives a stored firmware's bytes and file name when the user opens it.
 */
class FirmwareManager(
    val storage: FirmwareStorage,
    val onFirmwarePicked: (ByteArray, String) -> Unit
) {
    /** Set by the screen's start effect before its first refreshFiles/loadFiles. */
    var started = false
    var attempt = 0
    /**
     * Bumped by every catalog load; a load or cover fetch publishes only while the revision it
     * started with is still current.
     */
    var revision = 0

    init {
        generateUuid()
    }

    /**
     * SupervisorJob keeps one failing task from cancelling its siblings.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    // Concurrent maps: download jobs remove their own entries from the IO threads.
    val downloadJobs = ConcurrentHashMap<String, Job>()
    /**
     * Why a download job was cancelled, per file name: true deletes the partial file, false pauses
     * and keeps it. No entry means the cancellation came from elsewhere.
     */
    val fileCache = ConcurrentHashMap<String, Boolean>()
    /** Cover image URLs whose fetch is running. */
    val upgradeState = MutableStateFlow<Set<String>>(emptySet())
    /** The catalog's groups as last loaded. */
    val fileListState = MutableStateFlow<List<FirmwareCatalogGroupState>>(emptyList())
    val fileListFlow: StateFlow<List<FirmwareCatalogGroupState>> = fileListState.asStateFlow()

    val files = MutableStateFlow<List<FirmwareLocalState>>(emptyList())
    val filesFlow: StateFlow<List<FirmwareLocalState>> = files.asStateFlow()
    /** Cover images by image URL; null once a fetch failed or could not be decoded. */
    val firmwareStatus = MutableStateFlow<Map<String, ImageBitmap?>>(emptyMap())
    val firmwareStatusFlow: StateFlow<Map<String, ImageBitmap?>> = firmwareStatus.asStateFlow()
    val urls = MutableStateFlow<Map<String, String>>(emptyMap())
    val urlsFlow: StateFlow<Map<String, String>> = urls.asStateFlow()
    val loading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loading.asStateFlow()
    val busy = MutableStateFlow(false)
    val busyFlow: StateFlow<Boolean> = busy.asStateFlow()

    /** The last catalog load's error text; null after a successful load. */
    val selectedFile = MutableStateFlow<String?>(null)
    val selectedFileFlow: StateFlow<String?> = selectedFile.asStateFlow()

    // What FirmwareScreen collects. refreshing (the one "catalog load running" flag) drives the
    // pull-to-refresh indicator; the page's list (FirmwareListPanel) takes busy, which tells that a
    // load has finished once, as its loaded flag.
    val catalogGroups: StateFlow<List<FirmwareCatalogGroupState>> get() = fileListFlow
    val localStates: StateFlow<List<FirmwareLocalState>> get() = filesFlow
    val coverImages: StateFlow<Map<String, ImageBitmap?>> get() = firmwareStatusFlow
    val refreshing: StateFlow<Boolean> get() = loadingFlow
    val message: StateFlow<String?> get() = selectedFileFlow

    /**
     * Jobs are cancelled before the scope. After this, the manager cannot start new work.
     */
    fun release() {
        for (value in downloadJobs.values) {
            value.cancel()
        }
        downloadJobs.clear()
        scope.cancel()
    }

    fun saveFile(bytes: ByteArray, name: String) {
        scope.launch(Dispatchers.IO, block = FileWriteTask(this, name, bytes, null))
    }

    fun loadFiles() {
        // Returns at once while a load is reported in progress, so loads do not overlap.
        if (!loading.compareAndSet(false, true)) return
        scope.launch(Dispatchers.IO, block = FirmwareLoadTask(this, null))
    }

    /** The screen's refresh action (pull to refresh, retry). */
    fun refreshFirmwareCatalog() {
        loadFiles()
    }

    /**
     * Starts fetching a cover image unless it is blank, already fetched or being fetched. The
     * pending set is updated with compare-and-set, so only one caller starts the fetch.
     */
    fun ensurePreviewLoaded(url: String?) {
        val id = url?.takeIf { it.isNotBlank() } ?: return
        if (firmwareStatus.value.containsKey(id)) return
        var added: Boolean
        while (true) {
            val current = upgradeState.value
            added = !current.contains(id)
            val updated = if (added) current + id else current
            if (upgradeState.compareAndSet(current, updated)) break
        }
        if (added) {
            scope.launch(Dispatchers.IO, block = DownloadTask(revision, this, id, null))
        }
    }

    /** The screen's download and resume action: continues from a partial file. */
    fun downloadFirmware(name: String) {
        download(name, false)
    }

    /** Pauses a running download; the partial file stays. */
    fun pauseDownload(name: String) {
        // The flag is set before the running job is cancelled.
        fileCache[name] = false
        downloadJobs[name]?.cancel()
        updateFile(name) {
            // Only a downloading item is paused, with its error cleared.
            if (it.status == DownloadStatus.DOWNLOADING) it.copy(status = DownloadStatus.PAUSED, error = null) else it
        }
    }

    /** Stops a download and deletes its partial file. */
    fun cancelDownload(name: String) {
        // Any running job for this name is cancelled before the delete is launched.
        fileCache[name] = true
        downloadJobs[name]?.cancel()
        scope.launch(Dispatchers.IO, block = DeleteFirmwareAction(0, this, name, null))
    }

    fun refreshFiles() {
        // Migration runs before listing, so files still in the old folder are not missed.
        storage.ensureMigrated()
        // Partial downloads carry a ".download" suffix.
        val entries =
            AppHelpers.listFiles("gujian").map {
                    it ->
                FirmwareFileEntry(
                    it.name,
                    it.size,
                    it.modifiedAt,
                    it.name.endsWith(".download")
                )
            // ComparatorFactory(0, FileComparator(0)) in the code, both missing: newest first, then
            // by name (a guess).
            }.sortedWith(compareByDescending<FirmwareFileEntry> { it.modifiedAt }.thenBy { it.name })
        val current = files.value
        val map = LinkedHashMap<String, FirmwareLocalState>()
        for (obj in current) {
            map.put(obj.name, obj)
        }
        val result = ArrayList<FirmwareLocalState>()
        for (file in entries) {
            if (file.isTemp) {
                val value = file.name.removeSuffix(".download")
                val value2 = map[value]
                // The size comes from the previous state for this name, or 0L when there is none.
                // The second number is the partial file's current length.
                val bytes = if (value2 != null) value2.size else 0L
                val b = file.length
                // A leftover partial file with no running job is shown as PAUSED.
                val value3 = if (downloadJobs.containsKey(value)) {
                    DownloadStatus.DOWNLOADING
                } else {
                    DownloadStatus.PAUSED
                }
                result.add(
                    FirmwareLocalState(
                        value,
                        bytes,
                        b,
                        value3,
                        if (value2 != null) value2.error else null,
                        urls.value[value] ?: (if (value2 != null) value2.remoteDownloadUrl else null),
                        null
                    )
                )
            } else {
                val value4 = file.name
                result.add(
                    FirmwareLocalState(
                        value4,
                        file.length,
                        file.length,
                        DownloadStatus.DOWNLOADED,
                        null,
                        urls.value[value4] ?: (if (map[value4] != null) map[value4]!!.remoteDownloadUrl else null),
                        try {
                            // Produces lowercase hex SHA-256 with 64 characters; byte 0x0a becomes
                            // "0a". An unreadable file yields a null hash instead of aborting the
                            // refresh.
                            storage.readBytes(file.name)?.let {
                                val digest = MessageDigest.getInstance("SHA-256")
                                digest.update(it)
                                digest.digest().joinToString("") { byte -> "%02x".format(byte) }
                            }
                        } catch (e: Throwable) {
                            null
                        }
                    )
                )
            }
        }
        // The list is replaced wholesale, so entries whose files disappeared are dropped.
        this.files.value = result.toList()
    }

    fun download(targetName: String, force: Boolean) {
        // Repeated calls for a name with a running job are ignored.
        if (downloadJobs.containsKey(targetName)) {
            return
        }
        val url = urls.value[targetName]
        if (url != null && !url.isBlank()) {
            // Started only once recorded, so a download that ends at once still finds and removes
            // its own entry.
            val job = scope.launch(
                Dispatchers.IO,
                CoroutineStart.LAZY,
                block = FirmwareUpdateTask(force, this, targetName, url, null)
            )
            downloadJobs[targetName] = job
            job.start()
            return
        }
        // With a null or blank URL, the entry is updated in place instead of downloading.
        updateFile(targetName) { it.copy(error = "缺少下载地址") }
    }

    fun updateFile(
        name: String,
        transform: (FirmwareLocalState) -> FirmwareLocalState
    ) {
        // This is a compare-and-set retry loop, so transform may run more than once and must have
        // no side effects. When no entry matches, the list is left unchanged.
        while (true) {
            val current = files.value
            var changed = false
            val result = current.map {
                if (it.name == name) {
                    changed = true
                    transform(it)
                } else {
                    it
                }
            }
            if (files.compareAndSet(current, if (changed) result else current)) {
                return
            }
        }
    }
}
