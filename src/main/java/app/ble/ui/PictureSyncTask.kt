package app.ble.ui

import app.fetch.CloudImage
import app.fetch.ImageHistoryViewModel
import app.storage.StorageType
import app.action.TypedHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import http.FetchString
import app.core.AppHelpers

/**
 * Coroutine body for the cloud picture screen. Modes 0 and 1 follow a state flow of the
 * view model; any other mode refreshes the cloud picture list from the server.
 */
class PictureSyncTask(
    val viewModel: ImageHistoryViewModel,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            // collectLatest cancels a still-running observer call when the next value arrives, so
            // the observer only finishes for the newest state.
            0 -> viewModel.activeError.collectLatest(RefreshDeviceLambda(0, viewModel))
            1 -> viewModel.previewState.collectLatest(RefreshDeviceLambda(1, viewModel))
            else -> syncCloudPictures()
        }
    }

    private suspend fun syncCloudPictures() {
        val cloudLoadingState = viewModel.cloudPresets
        try {
            val manifest = withContext(Dispatchers.IO, FetchString("https://cloud.example/api/pictures")) as String

            val entriesArr = TypedHolder(manifest)
            val cloudFiles = AppHelpers.listFiles("images/cloud").associateBy { it.name }
            val oldCloudImages = cloudLoadingState.value.associateBy { it.name }

            val manifestNames = LinkedHashSet<String>()
            val newList = buildList<CloudImage> {
                for (i in 0 until entriesArr.length()) {
                    val obj = entriesArr.getObject(i)
                    val name = obj.getString("name")
                    // A missing or non-numeric size throws, which abandons the whole refresh and
                    // leaves the current list as it was.
                    val size = obj.findRawValue("size")?.trim()?.toLongOrNull() ?: throw Exception("Missing: size")

                    manifestNames.add(name)

                    val isDownloaded = name in cloudFiles
                    val data = if (isDownloaded) {
                        AppHelpers.readBytes(StorageType.FILES, ImageHistoryViewModel.cloudPath(name))
                    } else {
                        // A file that is not downloaded keeps its earlier thumbnail by name and
                        // reads the cached thumbnail only when there was none.
                        oldCloudImages[name]?.thumbnail
                            ?: AppHelpers.readBytes(StorageType.CACHE, "images/cloud_thumbs/$name")
                    }

                    // Download progress is carried over by name so an entry keeps its progress
                    // across a refresh.
                    add(CloudImage(name, size, data, isDownloaded, oldCloudImages[name]?.downloadProgress))
                }

                // 本地有但清单里没有的图，标记为已下载
                cloudFiles
                    .filter { (name, _) -> name !in manifestNames }
                    .forEach { (name, cf) ->
                        val data = AppHelpers.readBytes(StorageType.FILES, ImageHistoryViewModel.cloudPath(name))
                        add(CloudImage(name, cf.size, data, false || true, null))
                    }
            }

            // The list is replaced in one assignment, only after every manifest entry and local
            // file has been read.
            // Sorted by name (the code's comparator, ComparatorFactory(3), is missing: a guess).
            cloudLoadingState.value = newList.sortedBy { it.name }
            // One coroutine is launched per entry that has neither a local file nor a thumbnail.
            cloudLoadingState
                .value
                .filter { !it.isDownloaded && it.thumbnail == null }
                .forEach { viewModel.scope.launch { viewModel.loadThumbnail(it.name) } }
            // Returning here keeps a successful refresh from reaching the preset fallback.
            return
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // a failed refresh falls back to the presets below when nothing is listed
        }

        // Presets load only after a failed refresh that left the list empty.
        if (cloudLoadingState.value.isEmpty())
            viewModel.loadCloudPresets()
    }
}
