package app.firmware

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import app.core.AppUtils
import app.ui.compose.ScreenContext

/**
 * Clears every published field first, then bumps revision, so a load that started earlier sees a
 * different revision and cannot publish over this one.
 */
internal suspend fun FirmwareManager.loadFiles() { loading.value = true; selectedFile.value = null; fileListState.value = emptyList(); firmwareStatus.value = emptyMap(); urls.value = emptyMap(); upgradeState.value = emptySet(); val rid = ++revision
    try { val catalogResponse = postJson("https://firmware.example/api/firmware/catalog", authToken()); val versionsResponse = postJson("https://firmware.example/api/activation/firmware-list", authToken())
        val catalogJson = wrapString(catalogResponse)
        val catalog = catalogJson.getString("type") ?: ""
        // A catalog whose type is not "success" is treated as a failure: the server message, or a
        // fallback text, reaches the catch below.
        if (catalog != "success") throw Exception(catalogJson.getString("message") ?: "固件列表加载失败")
        val data = wrapString(versionsResponse)
        val groups = AppUtils.parseProductGroups(catalogJson, AppUtils.parseFirmwareVersions(data))
        val newurls = AppUtils.buildNameMap(groups)
        // Only the most recent load publishes its result
        if (rid == revision) { fileListState.value = groups; urls.value = newurls }
    } catch (e: Exception) { if (rid == revision) { selectedFile.value = e.message ?: "固件列表加载失败"; fileListState.value = emptyList(); urls.value = emptyMap() }
    } finally { release(); busy.value = true; loading.value = false }
}

internal suspend fun ScreenContext.updateIndex(isoverlap: List<CategoryItem>, paddingDp: Int) {
    // Scrolls only for a non-empty list, and only when the current index differs from the target.
    if (isoverlap.isNotEmpty()) { val prev = position.currentIndex.intValue; if (prev != paddingDp) scrollTo(paddingDp) }
}

internal suspend fun ScanController.runScan(keep: DeviceInfo, key: Int) {
    val ratio = state.value.density
    delayScan(ScanScope(keep, this, 1), key, 100, ratio)
}

internal suspend fun Animatable<Int, *>.animateItem(style: Int, spec: AnimationSpec<Int>) { animateTo(style, spec) }
