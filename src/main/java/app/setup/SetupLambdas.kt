package app.setup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.i18n.localizedString

/**
 * The labels of SetupContentAction kind 1's form (the device panel's firmware and activation card),
 * the words the first commit's Localizer lists for that card in the card's order: 选择固件 and
 * 开始升级, then 激活设备's 激活码 field, 获取激活码 and 发送激活命令 (GUESS: which word goes on which slot, by
 * that order and each button's job).
 */
object SetupLambdas {
    /** The first button's label (its action picks the firmware file). */
    @JvmField
    val primaryButtonContent: @Composable RowScope.() -> Unit = { Text(localizedString("选择固件")) }

    /** The second button's label (enabled once a firmware is picked and its status text shows). */
    @JvmField
    val secondaryButtonContent: @Composable RowScope.() -> Unit = { Text(localizedString("开始升级")) }

    /** The code field's label. */
    @JvmField
    val inputLabel: @Composable () -> Unit = { Text(localizedString("激活码")) }

    /** The outlined button's label (it opens the activation-code dialog). */
    @JvmField
    val dismissButtonContent: @Composable RowScope.() -> Unit = { Text(localizedString("获取激活码")) }

    /** The activation button's label. */
    @JvmField
    val activateButtonContent: @Composable RowScope.() -> Unit = { Text(localizedString("发送激活命令")) }
}
