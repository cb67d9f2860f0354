package app.firmware

import app.core.AppHelpers
import app.activation.FirmwareUpdateTask
import app.ui.StateMapper
import app.update.Dispatchers2
import app.update.generateUuid
import java.security.MessageDigest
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
 */
class FirmwareManager(
    val storage: FirmwareStorage,
    val onFirmwarePicked: (String, Boolean) -> Unit
) {
    var started = false
    var attempt = 0

    init {
        generateUuid()
    }

    /**
     * SupervisorJob keeps one failing task from cancelling its siblings.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val downloadJobs = HashMap<String, Job>()
    val fileCache = HashMap<String, Any>()
    val upgradeState = MutableStateFlow<Set<String>>(emptySet())
    val fileListState = MutableStateFlow<List<FirmwareFileEntry>>(emptyList())
    val fileListFlow: StateFlow<List<FirmwareFileEntry>> = fileListState.asStateFlow()

    val files = MutableStateFlow<List<FirmwareLocalState>>(emptyList())
    val filesFlow: StateFlow<List<FirmwareLocalState>> = files.asStateFlow()
    val firmwareStatus = MutableStateFlow<Map<String, FirmwareRemoteStatus>>(emptyMap())
    val firmwareStatusFlow: StateFlow<Map<String, FirmwareRemoteStatus>> = firmwareStatus.asStateFlow()
    val urls = MutableStateFlow<Map<String, String>>(emptyMap())
    val urlsFlow: StateFlow<Map<String, String>> = urls.asStateFlow()
    val loading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loading.asStateFlow()
    val busy = MutableStateFlow(false)
    val busyFlow: StateFlow<Boolean> = busy.asStateFlow()

    val selectedFile = MutableStateFlow<String?>(null)
    val selectedFileFlow: StateFlow<String?> = selectedFile.asStateFlow()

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
        scope.launch(Dispatchers2.io, block = FileWriteTask(this, name, bytes, null))
    }

    fun loadFiles() {
        // Returns at once while a load is reported in progress, so loads do not overlap.
        if (loading.value) return
        scope.launch(Dispatchers2.io, block = FirmwareLoadTask(this, null))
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
            }.sortedWith(ComparatorFactory(0, FileComparator(0)))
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
            downloadJobs[targetName] = scope.launch(
                Dispatchers2.io,
                block = FirmwareUpdateTask(force, this, targetName, url, null)
            )
            return
        }
        // With a null or blank URL, the entry is updated in place instead of downloading.
        updateFile(targetName, StateMapper(14))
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
