package app.firmware

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import app.core.AppUtils
import app.json.JsonObject
import http.HttpClients
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** FirmwareManager.loadFiles's job: one catalog load (fetchCatalog). */
internal class FirmwareLoadTask(
    private val manager: FirmwareManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.fetchCatalog()
}

/**
 * Clears every published field first, then bumps revision, so a load that started earlier sees a
 * different revision and cannot publish over this one.
 */
// Both requests send an empty object: the code passes authToken() as the body, which is not JSON
// (the catalog needs no sign-in).
internal suspend fun FirmwareManager.fetchCatalog() { loading.value = true; selectedFile.value = null; fileListState.value = emptyList(); firmwareStatus.value = emptyMap(); urls.value = emptyMap(); upgradeState.value = emptySet(); val rid = ++revision
    try { val catalogResponse = HttpClients.postJson("https://firmware.example/api/firmware/catalog", "{}"); val versionsResponse = HttpClients.postJson("https://firmware.example/api/activation/firmware-list", "{}")
        val catalogJson = JsonObject(catalogResponse, 0)
        val catalog = catalogJson.parseString("type") ?: ""
        // A catalog whose type is not "success" is treated as a failure: the server message, or a
        // fallback text, reaches the catch below.
        if (catalog != "success") throw Exception(catalogJson.parseString("message") ?: "固件列表加载失败")
        val data = JsonObject(versionsResponse, 0)
        val groups = AppUtils.parseProductGroups(catalogJson, AppUtils.parseFirmwareVersions(data))
        val newurls = AppUtils.buildNameMap(groups)
        // Only the most recent load publishes its result
        if (rid == revision) { fileListState.value = groups; urls.value = newurls }
    } catch (e: Exception) { if (rid == revision) { selectedFile.value = e.message ?: "固件列表加载失败"; fileListState.value = emptyList(); urls.value = emptyMap() }
    // The code calls release() here, which would cancel the manager's scope after every load:
    // read as refreshFiles(), so local entries pick up the catalog's download URLs.
    } finally { refreshFiles(); busy.value = true; loading.value = false }
}

/*
 * R8 merged these bodies into this file; none has a caller and their types (ScreenContext,
 * CategoryItem, ScanController, DeviceInfo, ScanScope, delayScan) exist nowhere in the code, so
 * they stay here as text only.
 *
internal suspend fun ScreenContext.updateIndex(isoverlap: List<CategoryItem>, paddingDp: Int) {
    // Scrolls only for a non-empty list, and only when the current index differs from the target.
    if (isoverlap.isNotEmpty()) { val prev = position.currentIndex.intValue; if (prev != paddingDp) scrollTo(paddingDp) }
}

internal suspend fun ScanController.runScan(keep: DeviceInfo, key: Int) {
    val ratio = state.value.density
    delayScan(ScanScope(keep, this, 1), key, 100, ratio)
}
 */

internal suspend fun Animatable<Int, *>.animateItem(style: Int, spec: AnimationSpec<Int>) { animateTo(style, spec) }
