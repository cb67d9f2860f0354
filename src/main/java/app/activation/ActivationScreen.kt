/*
 * Shows a dialog that loads the provider list, lets the user pick a provider and a firmware model
 * and edit a MAC, and fetches an activation code. Two LaunchedEffects drive it. One loads the
 * list, keyed on reloadKey, and preselects the model matching deviceName. The other re-queries the
 * activation record whenever the selection, the MAC or canFetch changes. The shared phase state
 * decides what the confirm button does: fetch, retry or activate. ActivateAction writes that phase
 * and calls onCodeObtained, while onActivate receives the code the user confirms.
 */
package app.activation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import login.LoggedIn
import login.LoginState
import app.update.AppContainer
import app.i18n.localizedString
import ui.rememberContextLauncher

/**
 * 激活弹窗：选择固件提供商与固件型号、填写设备 MAC，
 * 查询该设备的激活记录并获取激活码。
 *
 * @param macAddress 设备 MAC（去掉冒号并转大写后作为输入框初值）
 * @param deviceName 设备名
 * @param onCodeObtained 获取到激活码后回调
 * @param onActivate 用激活码执行激活
 * @param onDismiss 关闭弹窗
 */
@Composable
fun ActivationDialog(
    macAddress: String,
    deviceName: String,
    onCodeObtained: (String) -> Unit,
    onActivate: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Coroutines launched through this scope by ActivateAction are cancelled when the dialog
    // leaves composition.
    val scope = rememberCoroutineScope()
    val context = rememberContextLauncher()

    val authState by AppContainer.instance.auth.state.collectAsState()
    // 递增后重新加载固件列表
    var reloadKey by remember { mutableStateOf(0) }
    // Held as a MutableState object rather than delegated, because ActivateAction receives this
    // object and writes the phase itself.
    val phase = remember { mutableStateOf<LoadState>(Idle.INSTANCE) }
    var provOptions by remember { mutableStateOf(emptyList<ProvOption>()) }

    // 表单
    val normalizedMac = remember(macAddress) { macAddress.replace(":", "").trim().uppercase() }
    // Initialised once from normalizedMac and saved across recreation, so a later macAddress
    // change does not overwrite what the user typed.
    val macInput = rememberSaveable { mutableStateOf(normalizedMac) }
    // An empty id means nothing is selected, and the effects and the fetch button treat a blank id
    // as missing.
    val selectedProvId = rememberSaveable { mutableStateOf("") }
    val selectedOptionId = rememberSaveable { mutableStateOf("") }
    var providerMenuExpanded by remember { mutableStateOf(false) }
    var modelMenuExpanded by remember { mutableStateOf(false) }

    // 激活记录查询结果
    var queryingActivation by remember { mutableStateOf(false) }
    // Null means unknown: not queried yet, query failed or form incomplete. In that case the
    // status text falls back to the model's listed points.
    var hasActivationRecord by remember { mutableStateOf<Boolean?>(null) }
    // This is the server-reported cost. When it is not null, the status text uses it in place of
    // selectedFw.points.
    var requiredPoints by remember { mutableStateOf<Int?>(null) }

    // 当前选中的产品与固件型号
    val selectedProv = provOptions.firstOrNull { it.id == selectedProvId.value }
    // The model is looked up only inside the selected provider, so an option id with no match
    // under that provider resolves to null.
    val selectedFw = selectedProv?.firmwares?.firstOrNull { it.id == selectedOptionId.value }

    // Null unless the state is LoggedIn, so the balance line stays hidden in every other state.
    val balance = (authState as? LoggedIn)?.userInfo?.points
    // A non-blank stored token also allows fetching, even when the state is neither LoggedIn nor
    // Checking (refreshing).
    val canFetch = authState is LoggedIn || authState is LoginState.Checking ||
        AppContainer.instance.auth.repo.getUserToken().isNotBlank()

    // These are resolved here, so the click handlers and the list effect below use them as plain
    // strings.
    val listLoadFailedTitle = localizedString("固件列表加载失败")
    val loadFailedText = localizedString("加载失败，请稍后重试")
    val fetchFailedText = localizedString("获取失败，请稍后重试")

    // 表单下方的状态提示
    val statusText = if (!canFetch) {
        localizedString("请先在设置中登录账号")
    } else if (selectedProv == null) {
        localizedString("请选择固件提供商")
    } else if (selectedFw == null) {
        localizedString("请选择固件型号")
    } else {
        // Example: if the model lists 3 points and the query reported 5, the no-record message
        // shows 5; if requiredPoints is null it shows 3.
        val points = selectedFw.points
        if (macInput.value.isBlank()) {
            localizedString("请输入设备MAC地址")
        } else if (queryingActivation) {
            localizedString("正在查询激活记录...")
        } else if (hasActivationRecord == true) {
            localizedString("该设备已有激活记录，本次不消耗积分")
        } else if (hasActivationRecord == false) {
            localizedString("该设备无激活记录，本次将消耗 %s 积分", requiredPoints ?: points)
        } else {
            localizedString("本次激活预计消耗 %s 积分", points)
        }
    }

    // 产品、固件型号、MAC 或登录态变化后重新查询激活记录
    LaunchedEffect(macInput.value, selectedProvId.value, selectedOptionId.value, canFetch) {
        // The old result is cleared before the early return, so a record from a previous selection
        // or MAC is never shown for the new one.
        hasActivationRecord = null
        requiredPoints = null
        if (!canFetch || macInput.value.isBlank() || selectedProvId.value.isBlank() ||
            selectedOptionId.value.isBlank()
        ) return@LaunchedEffect
        // The flag brackets the remote call; on Error the record stays null and the status shows
        // the estimate.
        queryingActivation = true
        when (val result = AppContainer.instance.ownerRemote.queryActivation(
            selectedProvId.value,
            selectedOptionId.value,
            macInput.value,
        )) {
            is ProvResult.Success -> {
                hasActivationRecord = result.data.activated
                requiredPoints = result.data.points
            }

            is ProvResult.Error -> Unit
        }
        queryingActivation = false
    }

    // 加载固件列表
    LaunchedEffect(reloadKey) {
        // Runs on first composition and again each time Retry increments reloadKey.
        when (val result = AppContainer.instance.ownerRemote.queryProv()) {
            is ProvResult.Success -> {
                provOptions = result.data
                // Example: if deviceName is "X1" and provider P lists a firmware with id "X1", P
                // and X1 are preselected, but only when no provider is chosen yet.
                val match = result.data.firstOrNull { prov -> prov.firmwares.any { it.id == deviceName } }
                if (match != null && selectedProvId.value.isEmpty()) {
                    selectedProvId.value = match.id
                    selectedOptionId.value = deviceName
                }
            }

            is ProvResult.Error -> {
                // A list failure reuses the ActivateError phase, which turns the confirm button into
                // Retry.
                phase.value = ActivateError("$listLoadFailedTitle\n$loadFailedText")
            }
        }
    }

    // Dismissing resets the phase to Idle before handing control to the caller.
    AlertDialog(
        onDismissRequest = {
            phase.value = Idle.INSTANCE
            onDismiss()
        },
        confirmButton = {
            val current = phase.value
            if (current is ActivationResult) {
                // The code passed on is the one ActivateAction stored in the phase after a
                // successful request.
                TextButton(onClick = { onActivate(current.code) }) {
                    Text(localizedString("激活"))
                }
            } else if (current is ActivateError) {
                // Retry is shown for both list and code failures; either way it clears the error
                // and reloads the provider list.
                TextButton(onClick = {
                    phase.value = Idle.INSTANCE
                    reloadKey++
                }) {
                    Text(localizedString("重试"))
                }
            } else {
                // The button is disabled without canFetch; with a field blank, the click passes
                // fetchFailedText to context and leaves the phase unchanged.
                TextButton(
                    enabled = canFetch,
                    onClick = {
                        if (selectedProvId.value.isBlank() || selectedOptionId.value.isBlank() ||
                            macInput.value.isBlank()
                        ) {
                            context(fetchFailedText)
                        } else {
                            // A new action is built per click and invoked at once; it receives the
                            // state objects, not copies of their values.
                            ActivateAction(
                                scope,
                                onCodeObtained,
                                fetchFailedText,
                                selectedProvId,
                                selectedOptionId,
                                macInput,
                                phase,
                            )()
                        }
                    },
                ) {
                    Text(localizedString("获取激活码"))
                }
            }
        },
        dismissButton = {
            TextButton(onClick = {
                phase.value = Idle.INSTANCE
                onDismiss()
            }) {
                Text(localizedString("取消"))
            }
        },
        title = { Text(localizedString("固件关联")) },
        text = {
            Column {
                val current = phase.value
                if (current is ActivateError) {
                    // For a list failure this shows the title and the retry hint on separate
                    // lines.
                    Text(current.msg)
                }
                // The balance is shown only for LoggedIn. It is hidden while the state is
                // Checking (refreshing).
                if (canFetch && balance != null) {
                    Text(localizedString("当前积分：%s", balance))
                }
                // 固件提供商
                Box {
                    TextButton(onClick = { providerMenuExpanded = true }) {
                        // The provider's id is used as its display label.
                        Text(if (selectedProv != null) selectedProv.id else localizedString("请选择固件提供商"))
                    }
                    DropdownMenu(
                        expanded = providerMenuExpanded,
                        onDismissRequest = { providerMenuExpanded = false },
                    ) {
                        provOptions.forEach { option ->
                            DropdownMenuItem(
                                text = { Text(option.id) },
                                onClick = {
                                    selectedProvId.value = option.id
                                    selectedOptionId.value = ""
                                    providerMenuExpanded = false
                                },
                            )
                        }
                    }
                }
                // 固件型号
                Box {
                    // Disabled until a provider is chosen, since the model menu lists only that
                    // provider's firmwares.
                    TextButton(onClick = { modelMenuExpanded = true }, enabled = selectedProv != null) {
                        Text(
                            if (selectedOptionId.value.isNotEmpty()) selectedOptionId.value
                            else localizedString("请选择固件型号")
                        )
                    }
                    DropdownMenu(
                        expanded = modelMenuExpanded,
                        onDismissRequest = { modelMenuExpanded = false },
                    ) {
                        selectedProv?.firmwares?.forEach { fw ->
                            DropdownMenuItem(
                                text = { Text(fw.id) },
                                onClick = {
                                    selectedOptionId.value = fw.id
                                    modelMenuExpanded = false
                                },
                            )
                        }
                    }
                }
                OutlinedTextField(
                    value = macInput.value,
                    onValueChange = { macInput.value = it.uppercase() },
                    label = { Text("MAC") },
                    singleLine = true,
                )
                // The status text is computed above in priority order: login, provider, model,
                // MAC, then record state.
                Text(statusText)
            }
        },
    )
}
