/*
 * Three suspend helpers that work only through the state holders and view model passed to them.
 * loadFirmwareTasks fetches the provider list and the activation catalog on the IO dispatcher. It
 * publishes the providers and preselects a provider and firmware when the catalog points to
 * exactly one match. animateDropLock turns a hovered drop rectangle into a group path and
 * insertion index, writes them into the view model's drag state, and holds a short lock so the
 * same target is not re-triggered. buildFontElement builds an element on the IO dispatcher and
 * patches it into the tree at the given path.
 */
package app.activation

import app.core.AppUtils
import app.editor.FontMode
import app.editor.ItemSaveBlock
import app.editor.TemplateEditorElementDragState
import app.editor.TemplateEditorUserFontSummary
import app.editor.TemplateEditorUtils
import app.editor.TemplateEditorViewModel
import app.editor.TextElement
import app.mode.IllegalModeException
import app.state.MutableState
import app.ui3.DropLockKey
import app.ui3.DropRect
import app.ui3.logDrag
import app.ui3.toDropTarget
import app.update.Dispatchers2
import app.update.wrapString
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import qbsg.top.template.editor.LibEditor

internal suspend fun loadFirmwareTasks(
    title: String,
    expectedFirmwareId: String?,
    unknownError: String,
    loadState: MutableState<LoadState>,
    selectedProviderId: MutableState<String>,
    selectedFirmwareId: MutableState<String>,
    providers: MutableState<List<ProvOption>>
) {
    // Selections are cleared before any fetch, so a failed or partial load never leaves a stale
    // provider or firmware selected.
    loadState.value = LoadState.Failed
    selectedProviderId.value = ""
    selectedFirmwareId.value = ""
    try {
        val providersJson = Ref.ObjectRef<String?>()
        val catalogJson = Ref.ObjectRef<String?>()
        // Both fetches run on the IO dispatcher; parsing and every state write below happen after
        // withContext returns.
        withContext(Dispatchers2.io) {
            providersJson.element = FirmwareApi.getProvidersJson()
            catalogJson.element = FirmwareApi.getActivationCatalogJson()
        }

        // If a fetch returned null, the !! throws, and the generic catch below turns it into a
        // LoadError with unknownError or the exception message.
        val providersEnvelope = providersJson.element!!.wrapString()
        val providersType = providersEnvelope.parseString("type") ?: ""
        // Only a failed providers response aborts the load; when no "message" is given, the title
        // is shown as the error text.
        if (providersType != "success") {
            loadState.value = LoadState.LoadError(providersEnvelope.parseString("message") ?: title)
            return
        }

        val providerOptions = mutableListOf<ProvOption>()
        val providersArray = providersEnvelope.optArray("providers")
        if (providersArray != null) {
            for (providerIndex in 0 until providersArray.getSize()) {
                val provider = providersArray.createSuggestionSpan(providerIndex)
                val firmwaresArray = provider.optArray("firmwares")
                val firmwares = mutableListOf<FirmwareOption>()
                if (firmwaresArray != null) {
                    for (firmwareIndex in 0 until firmwaresArray.getSize()) {
                        val firmware = firmwaresArray.createSuggestionSpan(firmwareIndex)
                        val firmwareId = firmware.parseString("id") ?: ""
                        val pointCost = firmware.getInt(0, "points")
                        firmwares += FirmwareOption(firmwareId, pointCost)
                    }
                }
                val providerId = provider.parseString("id") ?: ""
                val providerName = provider.parseString("name") ?: ""
                providerOptions += ProvOption(providerId, providerName, firmwares)
            }
        }
        // Providers are published before the catalog is parsed, so the list is visible even if
        // catalog parsing later throws.
        providers.value = providerOptions

        val catalogGroups = mutableListOf<CatalogGroup>()
        val catalogEnvelope = catalogJson.element!!.wrapString()
        val catalogType = catalogEnvelope.parseString("type") ?: ""
        // A non-success catalog is not an error: groups stay empty, no auto-selection happens, and
        // the state still ends as Ready.
        if (catalogType == "success") {
            val groupsArray = catalogEnvelope.optArray("groups")
            if (groupsArray != null) {
                for (groupIndex in 0 until groupsArray.getSize()) {
                    val group = groupsArray.createSuggestionSpan(groupIndex)
                    val firmwareIdsArray = group.optArray("firmwares")
                    val firmwareIds = mutableListOf<String>()
                    if (firmwareIdsArray != null) {
                        for (firmwareIdIndex in 0 until firmwareIdsArray.getSize()) {
                            val firmwareId = firmwareIdsArray.createSuggestionSpan(firmwareIdIndex).parseString("firmware_id") ?: ""
                            // Entries with an empty firmware_id are dropped so they cannot match a
                            // blank expected id.
                            if (firmwareId.length > 0) {
                                firmwareIds += firmwareId
                            }
                        }
                    }
                    catalogGroups += CatalogGroup(
                        provider = group.parseString("provider") ?: "",
                        activationId = group.parseString("activation_id") ?: "",
                        firmwareIds = firmwareIds
                    )
                }
            }
        }

        if (expectedFirmwareId != null && !expectedFirmwareId.isBlank()) {
            val matchedGroups = catalogGroups.filter { group ->
                group.firmwareIds.any { firmwareId -> firmwareId == expectedFirmwareId }
            }
            // Example: if "fw1" appears in two groups that both map to ("A", "act1"), distinct
            // leaves one pair and the selection proceeds; if a second group maps to ("B", "act2"),
            // there are two pairs and nothing is preselected.
            val providerActivationPairs = matchedGroups.map { group -> group.provider to group.activationId }.distinct()
            if (providerActivationPairs.size == 1) {
                val (providerName, activationId) = providerActivationPairs[0]
                val provider = providerOptions.firstOrNull { option -> option.name == providerName }
                // The provider is matched by name, and the catalog's activation id must also exist
                // as one of that provider's firmware option ids; otherwise the selections stay
                // empty.
                if (provider != null && provider.firmwares.any { option -> option.optionId == activationId }) {
                    selectedProviderId.value = provider.id
                    selectedFirmwareId.value = activationId
                }
            }
        }
        loadState.value = LoadState.Ready
    } catch (error: CancellationException) {
        throw CancellationException("")
    } catch (error: Exception) {
        loadState.value = LoadState.LoadError(error.message ?: unknownError)
    }
}

internal suspend fun animateDropLock(
    indicatorRect: DropRect?,
    lockedDropTargetKey: MutableState<DropLockKey?>,
    refreshingDragTarget: MutableState<Int>,
    frameRef: TemplateEditorElementDragState?,
    viewModel: TemplateEditorViewModel
) {
    // Each of the three inputs must be present; a missing rectangle, frame or drop target makes
    // the call do nothing.
    val currentIndicatorRect = indicatorRect ?: return
    val currentFrame = frameRef ?: return
    val target = currentIndicatorRect.toDropTarget() ?: return
    val targetPath = target.path
    val area = currentIndicatorRect.area
    val containerPath = currentIndicatorRect.containerPath
    val dataIndex = currentIndicatorRect.dataIndex
    val childCount = currentIndicatorRect.childCount
    var targetGroupPath = containerPath

    // While a target is locked, repeated hovers over that same target are ignored until the lock
    // is released.
    if (lockedDropTargetKey.value == target) {
        logDrag(
            "skip locked element=" + targetPath +
                " area=" + area.area +
                " dataIndex=" + dataIndex +
                " childCount=" + childCount
        )
        return
    }

    // 0: after the item, 1: no drop, 2: into the element itself, 3: before the item
    val targetIndex = when (area.ordinal) {
        // Example: with dataIndex 2, area 0 gives index 3, area 3 gives index 2, and area 2
        // targets the element's own path at index childCount, which means appending after its last
        // child.
        0 -> dataIndex + 1
        1 -> return
        2 -> {
            targetGroupPath = currentIndicatorRect.elementPath
            childCount
        }
        3 -> dataIndex
        else -> throw IllegalModeException()
    }

    // The comparison uses the frame's last pre-drop position with the raw container path, so an
    // unchanged position skips both the state update and the lock.
    if (currentFrame.preDropGroupPath == targetGroupPath && currentFrame.preDropIndex == targetIndex) {
        logDrag(
            "no-op element=" + targetPath +
                " area=" + area.area +
                " targetGroup=" + targetGroupPath +
                " targetIndex=" + targetIndex
        )
        return
    }

    // Replacing a different locked target only logs the replacement; the older call's delayed
    // unlock later sees the new key and leaves it alone.
    lockedDropTargetKey.value?.let { previous ->
        if (previous != target) {
            logDrag("unlock element=" + previous.path + " reason=replay-by-" + targetPath)
        }
    }
    logDrag(
        "trigger element=" + targetPath +
            " area=" + area.area +
            " targetGroup=" + targetGroupPath +
            " targetIndex=" + targetIndex
    )
    viewModel.uiState.value.elementDragState?.let { currentDragState ->
        val normalizedGroupPath = TemplateEditorUtils.joinPathSegments(targetGroupPath)
        // The position is applied only when the normalized path resolves to an element of type
        // "group".
        val targetGroup = viewModel.findElement(normalizedGroupPath)
        if (targetGroup != null && targetGroup.type == "group") {
            // The index is clamped to 0..children.size; for example, index 5 in a group with 3
            // children becomes 3.
            val safeIndex = AppUtils.coerceInInt(targetIndex, 0, targetGroup.children.size)
            // setSelectedItem is called only when the group or index actually differs from the
            // current drag state.
            if (currentDragState.preDropGroupPath != normalizedGroupPath || currentDragState.preDropIndex != safeIndex) {
                viewModel.setSelectedItem(
                    currentDragState.copy(
                        preDropGroupPath = normalizedGroupPath,
                        preDropIndex = safeIndex
                    )
                )
            }
        }
    }
    // The lock is set even when no drag state or group was found, so that target is still
    // debounced for the delay.
    lockedDropTargetKey.value = target
    logDrag("lock element=" + targetPath)
    delay(320L)
    // Another call may have locked a different target during the delay; only the call that still
    // owns the lock clears it.
    if (lockedDropTargetKey.value != target) {
        return
    }
    logDrag("unlock element=" + target.path + " reason=animation-finished")
    lockedDropTargetKey.value = null
    // Incrementing the counter signals observers that the lock has been released and the drag
    // target can be evaluated again.
    refreshingDragTarget.value = refreshingDragTarget.value + 1
}

internal suspend fun TemplateEditorViewModel.buildFontElement(
    beforePath: String,
    elementType: String,
    defaultContent: String?,
    fontMode: FontMode?,
    filePath: String?,
    fileSize: Int?,
    nativeConfig: TextElement,
    fontSummary: TemplateEditorUserFontSummary?
) {
    // ItemSaveBlock receives this view model and every font argument, plus a trailing null, and
    // runs as the withContext block on the IO dispatcher.
    val element = withContext(
        Dispatchers2.io,
        ItemSaveBlock(
            elementType,
            defaultContent,
            this,
            fontMode,
            filePath,
            fileSize,
            nativeConfig,
            fontSummary,
            null
        )
    )
    // A null result leaves the tree unchanged; otherwise patchElement receives the element
    // together with beforePath.
    if (element != null) {
        patchElement(beforePath, element)
    }
}
