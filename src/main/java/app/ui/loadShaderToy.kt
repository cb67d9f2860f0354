package app.ui

import androidx.compose.runtime.MutableState
import app.activation.ProvisionController
import app.i18n.localizedString

/**
 * SetupContentAction kind 1's 发送激活命令: the typed code goes to the controller's activate while
 * nothing else runs; an empty code shows 激活码不能为空 under the field, a failure its message.
 * [deviceText] is the device the form is for (no step reads it).
 */
@Suppress("ClassName")
class loadShaderToy(
    private val controller: ProvisionController,
    private val deviceText: String?,
    private val busy: MutableState<Any?>,
    private val input: MutableState<Any?>,
    private val error: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        if (busy.value == true) return
        val code = (input.value as String).trim()
        if (code.isEmpty()) {
            error.value = localizedString("激活码不能为空")
            return
        }
        busy.value = true
        try {
            controller.activate(code)
            error.value = null
        } catch (ex: Exception) {
            error.value = ex.message
        } finally {
            busy.value = false
        }
    }
}
