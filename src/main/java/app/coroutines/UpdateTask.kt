/*
 * Runs one of six coroutine bodies, chosen by kind, when the instance is invoked as a suspend
 * function on a CoroutineScope; the scope itself is never used. Each branch casts arg1 and arg2 to
 * the types it needs, and manual is the single switch that flips every branch's behaviour. The
 * firmware branch posts machine details, parses the reply and writes the outcome into the view
 * model's update info, status and dialog flags.
 */
package app.coroutines

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import app.storage.StorageType
import app.feed.TemplateApi
import app.feed.TemplateCommunityItem
import app.core.AppHelpers
import app.holder.PendingRef
import app.update.FirmwareUpdateViewModel
import app.update.UpdateInfo
import app.update.UpdateStatus
import app.update.VersionLog
import app.update.jsonOf
import app.update.parseJsonObject
import http.HttpClients
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Shared coroutine body for several launched tasks; [kind] selects which one runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
class UpdateTask(
    private val kind: Int,
    @JvmField val arg1: Any?,
    @JvmField val manual: Boolean,
    @JvmField val arg2: Any?
) : suspend (CoroutineScope) -> Unit {

    /**
     * A cast that does not match the kind throws ClassCastException inside the coroutine; kind 4
     * reads only arg2, and any kind outside 0 to 4 falls through to the pulse animation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> scaleAnimation(arg1 as ScaledItem, arg2 as ScaleSettings)
            1 -> toggleLike(arg1 as String, arg2 as TemplateCommunityItem)
            2 -> showTooltipWhenVisible(arg1 as TooltipState, arg2 as State<Boolean>)
            3 -> clearAfterDelay(arg1 as PendingRef, arg2 as () -> Unit)
            4 -> checkFirmware(arg2 as FirmwareUpdateViewModel)
            else -> pulseAnimation(arg1 as Animatable<Float, AnimationVector1D>, arg2 as AnimationSpec<Float>)
        }
    }

    private suspend fun scaleAnimation(item: ScaledItem, settings: ScaleSettings) {
        val specs = settings.specs as ScaleSpecs
        // Manual true grows the item to full size with the enter spec, while false shrinks it to 0
        // with the exit spec.
        val target = if (!manual) 0.0f else 1.0f
        val spec = if (manual) specs.enterSpec else specs.exitSpec
        item.scale.animateTo(target, spec)
    }

    private suspend fun toggleLike(token: String, feed: TemplateCommunityItem) {
        // Manual true (liked now) unlikes and false likes; arg1 is the user's token.
        if (manual) {
            TemplateApi.unlikeTemplate(token, feed.communityId)
        } else {
            TemplateApi.likeTemplate(token, feed.communityId)
        }
    }

    private suspend fun showTooltipWhenVisible(tooltip: TooltipState, visible: State<Boolean>) {
        // A false manual flag or a state reading false both dismiss instead of showing, so the
        // tooltip only opens when both are true.
        if (!manual || !visible.value) {
            tooltip.dismiss()
            return
        }
        // Wait one frame before showing.
        withFrameNanos { }
        tooltip.show()
    }

    private suspend fun clearAfterDelay(pending: PendingRef, command: () -> Unit) {
        // Nothing happens when manual is true; otherwise the reference is cleared before the
        // command runs, so the command already sees it as null.
        if (!manual) {
            delay(320L)
            pending.current = null
            command.invoke()
        }
    }

    private suspend fun checkFirmware(vm: FirmwareUpdateViewModel) {
        val latestFlow = vm.updateInfo
        val stateFlow = vm.status
        try {
            val body = jsonOf(
                "machine" to vm.machineProvider.invoke(),
                "version" to 4,
                "platform" to "android"
            )
            val response = HttpClients.postJson("https://updates.example/api/check-update", body)
            val json = parseJsonObject(response)
            // A reply without isLatest counts as up to date; the downloaded file reference, the
            // cached updates entry and the published update info are all dropped.
            if (json.getBoolean("isLatest", true)) {
                vm.downloadedFile = null
                AppHelpers.deleteFile(StorageType.CACHE, "updates")
                latestFlow.value = null
                stateFlow.value = UpdateStatus.UP_TO_DATE
                return
            }
            val versionCode = json.getInt(-1, "latestVersionCode")
            // A missing name or URL becomes an empty string rather than failing the check.
            val versionName = json.parseString("latestVersionName") ?: ""
            val downloadUrl = json.parseString("downloadUrl") ?: ""
            val updates = json.optArray("updates")
            // Each element of updates becomes one VersionLog in order, and an absent array gives
            // an empty list.
            val changelogs = buildList {
                if (updates != null) {
                    val length = updates.length()
                    for (i in 0 until length) {
                        val entry = updates.getObject(i)
                        val s2 = entry.parseString("versionName") ?: ""
                        val s3 = entry.parseString("changelog") ?: ""
                        add(VersionLog(s2, s3))
                    }
                }
            }
            // This is set before the skip test, so the update info is published even when the
            // status ends as SKIPPED_VERSION.
            latestFlow.value = UpdateInfo(versionCode, versionName, downloadUrl, changelogs)
            // Automatic checks honour the version the user chose to skip.
            if (!manual && versionCode == vm.settings.settings.value.skipUpdateVersion) {
                stateFlow.value = UpdateStatus.SKIPPED_VERSION
                return
            }
            // Only this path opens the dialog, so manual checks show it even for the skipped
            // version.
            stateFlow.value = UpdateStatus.NEW_VERSION_FOUND
            vm.dialogVisible.value = true
        } catch (e: Exception) {
            // Any exception from building the body, the request or parsing sets CHECK_FAILED
            // instead of propagating.
            stateFlow.value = UpdateStatus.CHECK_FAILED
        }
    }

    private suspend fun pulseAnimation(anim: Animatable<Float, AnimationVector1D>, spec: AnimationSpec<Float>) {
        // Manual false pulses down to 0.8, and true returns to 1.0, both with the same spec.
        val target = if (!manual) 0.8f else 1.0f
        anim.animateTo(target, spec)
    }
}
