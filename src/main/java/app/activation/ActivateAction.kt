/*
 * A callable that sets the phase to FetchingCode, then launches on the given scope a request for
 * an activation code using the provider, option and MAC state values. On success it stores
 * ActivationResult and calls onResult. On failure it stores ActivateError carrying errorText.
 */
package app.activation

import androidx.compose.runtime.MutableState
import app.update.AppContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 按选中的产品、固件型号和 MAC 获取激活码。
 */
class ActivateAction(
    private val scope: CoroutineScope,
    private val onResult: (String) -> Unit,
    private val errorText: String,
    private val providerIdState: MutableState<String>,
    private val optionIdState: MutableState<String>,
    private val macState: MutableState<String>,
    private val phaseState: MutableState<LoadState>,
) : () -> Unit {
    override fun invoke() {
        // The form shows 正在获取激活码... until the answer (ContentLambda kind 1).
        phaseState.value = FetchingCode
        scope.launch {
            // The three state values are read inside the coroutine, so they are the values current
            // when the request starts.
            when (val result = AppContainer.instance.ownerRemote.requestActivationCode(
                providerIdState.value,
                optionIdState.value,
                macState.value,
            )) {
                is ProvResult.Success -> {
                    phaseState.value = ActivationResult(result.data)
                    // The phase is set to ActivationResult before onResult runs.
                    onResult(result.data)
                }

                is ProvResult.Error -> {
                    phaseState.value = ActivateError(errorText)
                }
            }
        }
    }
}
