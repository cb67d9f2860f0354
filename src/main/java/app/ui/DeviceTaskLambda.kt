package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateRegistry
import app.action.DispatchLambda
import app.activation.ProvResult
import app.activation.ownerRemote
import app.ble.coroutine.SetupViewModel
import app.i18n.localizedString
import app.restore2.ContentScope
import app.restore2.SettingsSource
import app.update.AppContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * R8's merged Function0 (app.ui.DeviceTaskLambda). Kind 0 is ContentStateLambda kind 0's 激活
 * click, the batch activation's submit (the form is ActivationListContent): over the setup view
 * model, the MACs, the panel's result state and the picked provider and model ids, launched in the
 * scope. The panel shows 正在获取激活码... (DefaultPlaceholder) while each MAC's code is taken from
 * the server (the points are spent there); the codes got are appended to the batch's code list
 * (SetupViewModel.scanInput, "MAC 激活码" a line, as DispatchLambda 6 writes it) and shown
 * (CodeResult), or the first failure's message (ActivateError). The view model's isLoading is set
 * while it runs (ContentStateLambda's button reads it). GUESS: the codes got before a failure are
 * kept in the list, since their points are spent. Kind 3 is runtime-saveable's update effect of
 * rememberSaveable (app/restore2/RememberSaveableKt.kt's SideEffect over its holder ContentScope),
 * library code.
 */
class DeviceTaskLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 3) {
            // runtime-saveable's rememberSaveable$lambda$1$0 (javap, 1.11.1): the SideEffect that
            // hands the holder the current saver, registry, key, value and inputs.
            (first as ContentScope).update(
                second as SettingsSource<Any, Any>,
                third as SaveableStateRegistry?,
                fourth as String,
                fifth,
                sixth as Array<out Any?>,
            )
            return
        }
        if (kind != 0) throw IllegalStateException("not written: DeviceTaskLambda kind $kind")
        val session = first as SetupViewModel
        val macs = second as List<String>
        val result = third as MutableState<Any?>
        val providerId = fourth as MutableState<String>
        val firmwareId = fifth as MutableState<String>
        (sixth as CoroutineScope).launch {
            session.isLoading.value = true
            result.value = DefaultPlaceholder.INSTANCE
            val remote = AppContainer.instance.ownerRemote
            val lines = StringBuilder()
            var failed = false
            for (mac in macs) {
                val code = remote.requestActivationCode(providerId.value, firmwareId.value, mac)
                if (code !is ProvResult.Success) {
                    failed = true
                    break
                }
                lines.append(if (lines.isEmpty()) "" else "\n").append(mac).append(' ').append(code.data)
            }
            if (lines.isNotEmpty()) {
                val list = session.scanInput.value.trimEnd()
                DispatchLambda(6, session).invoke(if (list.isEmpty()) lines.toString() else "$list\n$lines")
            }
            result.value = if (failed) ActivateError(localizedString("获取失败，请稍后重试")) else CodeResult(lines.toString())
            session.isLoading.value = false
        }
    }
}
