package app.ble.coroutine

// The batch command list's fixed entries (SettingItem's title and keys name each one; they carry
// no values).

/** 同步时间: "TIME", sent as the "dd" time command. */
data object TimeSyncItem : SettingItem()

/** 刷新屏幕: "e2". */
data object RefreshScreenItem : SettingItem()

/** 时间模式: "e102". */
data object TimeModeItem : SettingItem()

/** 日历模式: "e101". */
data object CalendarModeItem : SettingItem()

/** 反色模式: "e3". */
data object InvertModeItem : SettingItem()

/** 图片模式: "e100". */
data object ImageModeItem : SettingItem()

/** 切换字体/颜色: "e4". */
data object FontColorItem : SettingItem()
