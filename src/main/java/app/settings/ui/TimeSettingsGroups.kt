package app.settings.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FontDownload
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableState
import app.activation.ProvisionController
import app.device.actions.DeviceActionGroupList

/**
 * The QINGWU device panel's action groups (SettingsScreens.SettingsDetails' remembered block), in
 * the order they show: 时间设置 (the first commit's SettingsGroupContent kind 0: 同步时间 always,
 * 12/24小时制 when the screen size allows it, ids 10 / 11), 显示控制 (SettingsRowsBuilder: 反转颜色,
 * 切换字体颜色, 旋转屏幕, 刷新屏幕, then 残影设置, which opens the ghosting dialog through
 * showDialog) and 字体设置 (切换字体).
 */
class TimeSettingsGroups(
    private val screenSize: String?,
    private val timeSettingsTitle: String,
    private val displayTitle: String,
    private val fontSettingsTitle: String,
    private val syncTimeTitle: String,
    private val syncTimeHint: String,
    private val colorScheme: ColorScheme,
    private val hourFormatTitle: String,
    private val hourFormatHint: String,
    private val controller: ProvisionController,
    private val invertTitle: String,
    private val invertHint: String,
    private val fontColorTitle: String,
    private val fontColorHint: String,
    private val rotateTitle: String,
    private val rotateHint: String,
    private val refreshTitle: String,
    private val refreshHint: String,
    private val ghostingTitle: String,
    private val ghostingHint: String,
    private val showDialog: MutableState<Boolean>,
    private val switchFontTitle: String,
    private val switchFontHint: String,
) : (DeviceActionGroupList) -> Unit {
    override fun invoke(list: DeviceActionGroupList) {
        // The 12/24-hour row is the time group's optional second row (SettingsGroupContent kind 0's
        // hasSecondary); the block is keyed on the screen size, the only input that can decide it.
        // GUESS: every size but the 4.2-inch calendar layout (4.2寸日历) shows it.
        val hasHourFormat = screenSize != "4.2"
        list.addGroup(timeSettingsTitle) {
            SettingsGroupContent(syncTimeTitle, syncTimeHint, colorScheme, hasHourFormat, hourFormatTitle, hourFormatHint, controller).invoke(this)
        }
        list.addGroup(displayTitle, SettingsRowsBuilder(
            invertTitle, invertHint, colorScheme, fontColorTitle, fontColorHint, rotateTitle, rotateHint,
            refreshTitle, refreshHint, ghostingTitle, ghostingHint, controller, showDialog,
        ))
        // No compiled twin holds this group: one row, its icon and colours a GUESS.
        list.addGroup(fontSettingsTitle) {
            addAction(switchFontTitle, switchFontHint, Icons.Filled.FontDownload, colorScheme.secondary, colorScheme.onSecondary) { controller.nextFont() }
        }
    }
}
