/*
 * Runs one of several no-argument actions chosen by branch, casting primary and secondary to the
 * types that branch needs. Most branches pass one field of an item to a callback or write it into
 * a MutableState. Branches 2 and 4 instead set the view model's activeRequest and activeError
 * pair, and branch 6 returns a blended colour rather than Unit. If a slot holds the wrong type for
 * its branch, invoke fails with a ClassCastException; construction does not check.
 */
package app.ui

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.material3.ExperimentalMaterial3ComponentOverrideApi
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.lerp
import app.ble.coroutine.SuotaScannedDevice
import app.core.AppHelpers
import app.fetch.HistorySource
import app.fetch.CloudImage
import app.fetch.CloudPreset
import app.fetch.DownloadCoroutine
import app.fetch.MyImageEntry
import app.fetch.ImageHistoryViewModel
import app.firmware.FirmwareCatalogItemState
import app.storage.StorageType
import app.feed.TemplateCommunityMyItem
import kotlinx.coroutines.launch

class TaskInvoker(
    val branch: Int,
    val primary: Any?,
    val secondary: Any?,
) : () -> Any {

    /**
     * Puts the callback in primary and the item in secondary, which are the slots branch 1 reads.
     */
    constructor(item: FirmwareCatalogItemState, onSelect: (String) -> Unit) : this(1, onSelect, item)

    @OptIn(ExperimentalMaterial3ComponentOverrideApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (branch) {
            0 -> {
                val scannedDevice = secondary as SuotaScannedDevice
                val onDeviceSelected = primary as (Any?) -> Any?
                onDeviceSelected.invoke(scannedDevice.address)
                return Unit
            }
            1 -> {
                val item = secondary as FirmwareCatalogItemState
                val onSelect = primary as (Any?) -> Any?
                val name = item.downloadFileName
                // Items with no download file name are skipped, so the callback only ever receives
                // a non-null name.
                if (name != null) {
                    onSelect.invoke(name)
                }
                return Unit
            }
            2 -> {
                val viewModel = primary as ImageHistoryViewModel

                val targetAddedAt = (secondary as MyImageEntry).addedAt
                val collection = viewModel.history.value as Iterable<*>
                var match: Any? = null
                // This is a linear scan for the first entry whose addedAt equals the target. If
                // several entries share that timestamp, the earliest in history order wins. If
                // none match, nothing below changes.
                for (element in collection) {
                    val entry = element as MyImageEntry
                    if (entry.addedAt == targetAddedAt) {
                        match = element
                        break
                    }
                }
                val result = match as MyImageEntry?
                if (result != null) {
                    // Both fields are written only when a match exists, and both come from that
                    // same entry.
                    viewModel.activeRequest.value = HistorySource(targetAddedAt)
                    viewModel.activeError.value = result.imageBytes
                }
                return Unit
            }
            3 -> {
                val targetAddedAt = (primary as MyImageEntry).addedAt
                (secondary as MutableState<Any?>).value = targetAddedAt
                return Unit
            }
            4 -> {
                val cloudImage = primary as CloudImage
                val viewModel = secondary as ImageHistoryViewModel

                val isPersisted = cloudImage.isDownloaded
                val filename = cloudImage.name
                // Downloaded images are read from local files. If the read yields null, the view
                // model state is left as it was.
                if (isPersisted) {
                    val bytes = AppHelpers.readBytes(
                        StorageType.FILES,
                        ImageHistoryViewModel.cloudPath(filename),
                    )
                    if (bytes != null) {
                        viewModel.activeRequest.value = CloudPreset(filename)
                        viewModel.activeError.value = bytes
                    }
                } else if (cloudImage.thumbnail == null) {
                    viewModel.scope.launch(block = DownloadCoroutine(viewModel, filename))
                }
                return Unit
            }
            5 -> {
                val cloudImage = primary as CloudImage
                if (cloudImage.isDownloaded) {
                    val filename = cloudImage.name
                    (secondary as MutableState<Any?>).value = filename
                }
                return Unit
            }
            6 -> {
                // material3's two-rows top app bar's container colour (DefaultTwoRowsTopAppBarOverride's
                // appBarContainerColor): zd is TwoRowsTopAppBarOverrideScope, l its colors.
                val colors = (primary as TwoRowsTopAppBarOverrideScope).colors
                // The provider must return a Number. It becomes the easing input, so 0 gives
                // containerColor and 1 gives scrolledContainerColor.
                val rawValue = ((secondary as () -> Any?).invoke() as Number).toFloat()
                // Blends between the two colours along the eased fraction.
                return lerp(colors.containerColor, colors.scrolledContainerColor, FastOutLinearInEasing.transform(rawValue))
            }
            else -> {
                // Every branch number above 6, and any negative one, lands here and passes the
                // item's projectId to the callback.
                val item = secondary as TemplateCommunityMyItem
                val onClick = primary as (Any?) -> Any?
                onClick.invoke(item.projectId)
                return Unit
            }
        }
    }
}
