package app.device.actions

import app.activation.ProvisionController

/**
 * A device panel action row's click (the QINGWU panel: SettingsGroupContent kind 0 and
 * SettingsRowsBuilder), chosen by kind in the order the rows are added: 10 同步时间, 11 12/24小时制,
 * 12 反转颜色, 13 切换字体颜色, 14 旋转屏幕, 15 刷新屏幕. Kinds 6 and 7 are the time group of
 * LazyBlockBuilder branch 5 (the same two icons as kinds 10 and 11, both rows always added):
 * 6 同步时间, 7 12/24小时制. No other kind is used.
 */
class DeviceActionLambda(
    private val controller: ProvisionController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> controller.syncTime()
            7 -> controller.toggleHourFormat()
            10 -> controller.syncTime()
            11 -> controller.toggleHourFormat()
            12 -> controller.invertColors()
            13 -> controller.nextFontColor()
            14 -> controller.rotateScreen()
            15 -> controller.refreshScreen()
            else -> throw IllegalArgumentException("DeviceActionLambda kind $kind")
        }
    }
}
