package app.events

/**
 * The command lists of the device panel (ProvisionController), shared by ClockDeviceModel and
 * PrintViewModel. Each code is the one the code holds for that label in the batch command list
 * (app/ble/coroutine/SettingItem.kt): 同步时间 "TIME", 刷新屏幕 "e2", 反色模式 "e3",
 * 切换字体/颜色 "e4", 字体与残影 "e6<font><0|1>".
 *
 * The code holds no command for 12/24小时制 or 旋转屏幕: those actions send nothing and log so.
 */
object DeviceCommands {
    /** "TIME" becomes the "dd" time command when sent (CommandSessionBase.sendCommands). */
    fun syncTime(): List<String> = listOf("TIME")

    fun refreshScreen(): List<String> = listOf("e2")

    fun invertColors(): List<String> = listOf("e3")

    /** The one font/colour switch the code names (切换字体/颜色). */
    fun nextFontColor(): List<String> = listOf("e4")

    /** GUESS: 切换字体 is the same font/colour switch "e4"; no other font-cycling code exists. */
    fun nextFont(): List<String> = listOf("e4")

    /**
     * 字体与残影 "e6" + font + (1 for low ghosting, else 0); font 0 is "默认" (the device's own
     * font). GUESS: the panel's ghosting dialog sends it with the default font.
     */
    fun ghostingMode(mode: Int, font: Int = 0): List<String> =
        listOf("e6" + font + (if (mode != 0) 1 else 0))

    /** Logs that the action's command is not known and sends nothing. */
    fun unknown(session: CommandSessionBase, label: String) {
        session.log("$label: 该设备协议中没有此指令，未发送")
    }
}
