/*
 * Looks up a source string in a fixed table, picks that entry's text for a language code, then
 * fills %s and %% markers in whatever text was chosen. translate does the lookup and the
 * formatting, falling back to the source string when the key or the language's field is missing.
 * translateDefault calls translate with the language held in defaultLanguage, a snapshot state
 * shared by every caller in the process. Callers must pass the unfilled template as the key, since
 * lookup needs an exact match and the filling happens only after the lookup.
 */
package app.i18n

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import core.StringFormat

/**
 * Kotlin creates this single instance the first time it is used, which also builds the table below
 * once. The language setting and the table are shared by every caller, so changing defaultLanguage
 * changes the output of every later translateDefault call, while explicit translate calls are
 * unaffected.
 */
object Localizer {
    /**
     * Read at every translateDefault call: a snapshot state, so the composables that produced
     * strings with it are drawn again when it changes. Only "zh-tw" and "en" select a translation.
     * "zh" and any other value return the source string unchanged.
     */
    var defaultLanguage: String by mutableStateOf("zh")

    /**
     * Returns the text for lang with args put into its %s markers. lang is compared as an exact,
     * case-sensitive string, so "EN" or "zh-TW" go to the else branch and yield zh. args may be
     * empty and its entries may be null. Example: for translate("剩餘 %s 天", "en", 3), if the
     * entry's english value is "%s days left", the lookup picks it and the scan turns it into "3
     * days left".
     */
    fun translate(zh: String, lang: String, vararg args: Any?): String {
        // There are two fallbacks to zh: the outer ?: covers a key absent from the map, and the
        // inner ones cover a Brand whose field for that language is null. Lookup is an exact
        // string match, so "搜尋" and "搜尋…" are separate keys, and "發送 hex 指令" does not match "發送
        // HEX 指令". result is a var because the formatted text replaces it further down.
        var result = translations[zh]?.let { brand ->
            when (lang) {
                "zh-tw" -> brand.traditionalChinese ?: zh
                "en" -> brand.english ?: zh
                else -> zh // zh is the original key
            }
        } ?: zh
        // The guard skips the scan when it has nothing to do. With no args and no "%%", a template
        // such as "%s days left" comes back untouched, marker included. With args but no '%' in
        // the text, the args are dropped silently. A text holding "%%" is scanned even without
        // args, so the pair still collapses to one '%'. Example: "Sending to device %s%%" with
        // args (42) passes both tests and becomes "Sending to device 42%".
        if ((args.isNotEmpty() || result.contains("%%")) && result.contains("%")) {
            // Replace each %s with the next argument (null gives ""), %% with a literal %
            val builder = StringBuilder(args.size * 8 + result.length)
            // index is the read position in result. The builder above is sized from the template
            // length plus about eight characters per argument; that is only a starting size, and
            // it grows past it when needed. Every branch advances index by one or two, so the loop
            // always ends.
            var index = 0
            // argIndex counts the markers already filled and only moves forward, so arguments are
            // used strictly in order and none is reused. A form such as %1$s is not read as a
            // reference: '%' followed by '1' takes the plain path and the whole form is copied as
            // written.
            var argIndex = 0
            // result is not reassigned inside the loop, so its length stays fixed until the
            // rebuilt string is stored after the loop.
            while (index < result.length) {
                // A '%' counts as a marker start only if another character follows it. A '%' at
                // the very end, as in "100%", fails the index + 1 < length test and reaches the
                // plain copy below, so it is kept and nothing is read past the end of the string.
                if (result[index] == '%' && index + 1 < result.length) {
                    // Only '%' and 's' are recognised after a percent sign; any other character
                    // leaves the '%' as ordinary text.
                    val next = result[index + 1]
                    // The doubled percent is tested before 's', so "%%s" gives a literal "%s" and
                    // uses no argument: the first two characters become one '%', and the 's' is
                    // then copied as plain text on the next pass.
                    if (next == '%') {
                        builder.append('%')
                        // Skipping both characters stops the second '%' from starting a new
                        // marker. Trace "%%%s" with arg 5: position 0 sees "%%" and emits '%',
                        // position 2 sees "%s" and emits "5", so the result is "%5".
                        index += 2
                        // Each continue keeps the plain copy at the end of the loop body from
                        // copying the current character a second time.
                        continue
                    }
                    // A %s is filled only while arguments remain. For "%s × %s\n點擊選擇圖片" with args
                    // (800, 480), the first marker takes 800 and the second takes 480. With only
                    // (800), the second marker fails this test, falls through and stays literal,
                    // giving "800 × %s". Arguments left over after the last marker are ignored and
                    // raise no error.
                    if (next == 's' && argIndex < args.size) {
                        // Values are turned into text with toString, so there are no width,
                        // padding, radix or locale rules. For "未知狀態（0x%s）", passing the Int 31
                        // gives "0x31", so a caller has to pass text that is already in hex.
                        builder.append(args[argIndex]?.toString() ?: "")
                        // The count moves only after a marker is filled; a %s left literal for
                        // lack of arguments consumes none.
                        argIndex++
                        index += 2
                        // Two characters are consumed here, the '%' and the 's'.
                        continue
                    }
                    // Any other pair, such as "%d" or "% ", keeps its '%' and advances by one
                    // only. The following character is then examined on the next pass, so "%d"
                    // comes out unchanged, and in "%x%s" the 'x' is copied and the "%s" after it
                    // is still filled.
                    builder.append(result[index])
                    index++
                    continue
                }
                // Plain characters are copied unchanged, including full-width punctuation, the
                // newline characters in several templates and a lone trailing '%'.
                builder.append(result[index])
                index++
            }
            // The formatted text replaces result only when the scan ran; otherwise result still
            // holds the looked-up or fallback text.
            result = builder.toString()
        }
        // Formatting works on the chosen text, not on the key, so a template missing from the
        // table is still filled: translate("x %s", "en", 1) returns "x 1".
        return result
    }

    /**
     * The language is read at call time, and a plain String is returned. A string built outside
     * composition and stored keeps the language it was made with. The * spread passes the received
     * array on as separate arguments. Without it, translate would get one argument that is the
     * array itself, and %s would print the array's toString instead of the first value.
     */
    fun translateDefault(zh: String, vararg args: Any?): String =
        translate(zh, defaultLanguage, *args)

    /**
     * The table is built once, when the object is created, and is keyed by the exact source
     * template. mapOf takes Pair values, so every StringFormat.entry call yields a Pair<String,
     * Brand>, which is why a direct "key to Brand(...)" pair can sit among them. When a key
     * appears twice, as "紅色" does, mapOf keeps the later pair. Keys must match exactly, including
     * spaces, full-width punctuation and %s markers. Templates with %s need arguments in marker
     * order; "區塊 %s/%s  %s 秒" with (3, 10, 2) would read "區塊 3/10  2 秒" in the zh fallback.
     */
    val translations: Map<String, Brand> = mapOf(

        StringFormat.entry("設定", "Settings", "设置") ,
        StringFormat.entry("一般", "General", "通用") ,
        StringFormat.entry("連結", "Links", "链接") ,
        StringFormat.entry("進階功能", "Advanced", "高级功能") ,
        StringFormat.entry("主題外觀", "Appearance", "主题外观") ,
        StringFormat.entry("應用程式", "App", "应用") ,
        StringFormat.entry("訪問官網", "Official Website", "访问官网") ,
        StringFormat.entry("拼多多店鋪", "Pinduoduo Store", "拼多多店铺") ,
        StringFormat.entry("閒魚店鋪", "Xianyu Store", "闲鱼店铺") ,
        "签变时光手工DIY" to Brand("範例小舖", null) ,
        StringFormat.entry("QQ售後交流群", "QQ Support Group", "QQ售后交流群") ,
        StringFormat.entry("批量操作", "Batch Operations", "批量操作") ,
        StringFormat.entry(
            "批量執行固件升級、連續命令操作",
            "Batch firmware upgrades and sequential commands",
            "批量执行固件升级、连续命令操作",
        ),
        StringFormat.entry("進入進階模式", "Enter Advanced Mode", "进入高级模式") ,
        StringFormat.entry(
            "目前有設備已連接，進入進階功能將斷開所有連接，是否繼續？",
            "Devices are connected. Entering advanced mode will disconnect all. Continue?",
            "当前有设备已连接，进入高级功能将断开所有连接，是否继续？",
        ),
        StringFormat.entry("繼續", "Continue", "继续") ,
        StringFormat.entry("取消", "Cancel", "取消") ,
        StringFormat.entry("關閉", "Close", "关闭") ,
        StringFormat.entry("主題模式", "Theme Mode", "主题模式") ,
        StringFormat.entry("跟隨系統主題", "Follow System", "跟随系统主题") ,
        StringFormat.entry("始終淺色", "Always Light", "始终浅色") ,
        StringFormat.entry("始終深色", "Always Dark", "始终深色") ,
        StringFormat.entry("動態取色", "Dynamic Color", "动态取色") ,
        StringFormat.entry(
            "從系統壁紙自動提取主題色",
            "Auto-extract theme color from wallpaper",
            "从系统壁纸自动提取主题色",
        ),
        StringFormat.entry("導航列風格", "Navigation Bar Style", "导航栏风格") ,
        StringFormat.entry("Material（目前）", "Material (Current)", "Material（当前）") ,
        StringFormat.entry("Miuix 模糊底欄", "Miuix Blurred Bottom Bar", "Miuix 模糊底栏") ,
        StringFormat.entry("Miuix 液態玻璃", "Miuix Liquid Glass", "Miuix 液态玻璃") ,
        StringFormat.entry("顏色風格", "Color Style", "颜色风格") ,
        StringFormat.entry("自動檢查更新", "Auto Check for Updates", "自动检查更新") ,
        StringFormat.entry(
            "應用啟動時自動檢查新版本",
            "Check for updates on launch",
            "应用启动时自动检查新版本",
        ),
        StringFormat.entry("檢查更新", "Check for Updates", "检查更新") ,
        StringFormat.entry("正在下載", "Downloading", "正在下载") ,
        StringFormat.entry("暫未檢查更新", "Not checked yet", "暂未检查更新") ,
        StringFormat.entry("正在檢查...", "Checking...", "正在检查...") ,
        StringFormat.entry(
            "發現新版本，點擊查看詳情",
            "New version available",
            "发现新版本，点击查看详情",
        ),
        StringFormat.entry("無法檢查更新", "Check failed", "无法检查更新") ,
        StringFormat.entry("已跳過此版本", "Version skipped", "已跳过此版本") ,
        StringFormat.entry("當前已是最新版", "Up to date", "当前已是最新版") ,
        StringFormat.entry("正在下載...", "Downloading...", "正在下载...") ,
        StringFormat.entry(
            "下載完成，點擊安裝",
            "Download complete, tap to install",
            "下载完成，点击安装",
        ),
        StringFormat.entry("語言", "Language", "语言") ,
        StringFormat.entry("選擇語言", "Select Language", "选择语言") ,
        StringFormat.entry("跟隨系統", "Follow System", "跟随系统") ,
        StringFormat.entry("設備", "Devices", "设备") ,
        StringFormat.entry("日誌", "Logs", "日志") ,
        StringFormat.entry("返回", "Back", "返回") ,
        StringFormat.entry("搜尋", "Search", "搜索") ,
        StringFormat.entry("搜尋…", "Search...", "搜索…") ,
        StringFormat.entry("清除", "Clear", "清除") ,
        StringFormat.entry("重新整理", "Refresh", "刷新") ,
        StringFormat.entry("回到頂部", "Back to Top", "回到顶部") ,
        StringFormat.entry("回頂部", "Back to Top", "回顶部") ,
        StringFormat.entry("全選", "Select All", "全选") ,
        StringFormat.entry("取消全選", "Clear Selection", "取消全选") ,
        StringFormat.entry("退出搜尋", "Exit Search", "退出搜索") ,
        StringFormat.entry("連接", "Connect", "连接") ,
        StringFormat.entry("斷開", "Disconnect", "断开") ,
        StringFormat.entry("取消連接", "Cancel Connect", "取消连接") ,
        StringFormat.entry("連接中...", "Connecting...", "连接中...") ,
        StringFormat.entry("已連接", "Connected", "已连接") ,
        StringFormat.entry("未連接設備", "No Connected Device", "未连接设备") ,
        StringFormat.entry("未知", "Unknown", "未知") ,
        StringFormat.entry("未知錯誤", "Unknown Error", "未知错误") ,
        StringFormat.entry("成功", "Success", "成功") ,
        StringFormat.entry("失敗", "Failed", "失败") ,
        StringFormat.entry("完成", "Done", "完成") ,
        StringFormat.entry("運行中", "Running", "运行中") ,
        StringFormat.entry("確認", "Confirm", "确认") ,
        StringFormat.entry("確定", "OK", "确定") ,
        StringFormat.entry("編輯", "Edit", "编辑") ,
        StringFormat.entry("刪除", "Delete", "删除") ,
        StringFormat.entry("確認刪除", "Confirm Delete", "确认删除") ,
        StringFormat.entry("更多操作", "More Actions", "更多操作") ,
        StringFormat.entry("收起選單", "Collapse Menu", "收起菜单") ,
        StringFormat.entry("自動滾動", "Auto Scroll", "自动滚动") ,
        StringFormat.entry("自動換行", "Auto Wrap", "自动换行") ,
        StringFormat.entry("清空日誌", "Clear Logs", "清空日志") ,
        StringFormat.entry("複製日誌", "Copy Logs", "复制日志") ,
        StringFormat.entry("滾動到頂部", "Scroll to Top", "滚动到顶部") ,
        StringFormat.entry("滾動到底部", "Scroll to Bottom", "滚动到底部") ,
        StringFormat.entry("發送", "Send", "发送") ,
        StringFormat.entry("發送 HEX 指令", "Send HEX Command", "发送 HEX 命令") ,
        StringFormat.entry("發送 hex 指令", "Send HEX Command", "发送hex命令") ,
        StringFormat.entry("例如：FF0102", "e.g. FF0102", "例如：FF0102") ,
        StringFormat.entry(
            "目前沒有已連接設備",
            "No connected devices",
            "当前没有已连接设备",
        ),
        StringFormat.entry(
            "目前沒有已連接的設備",
            "No connected devices",
            "当前没有已连接的设备",
        ),
        StringFormat.entry(
            "發送失敗：未選擇設備",
            "Send failed: no device selected",
            "发送失败：未选择设备",
        ),
        StringFormat.entry("清空搜尋", "Clear Search", "清空搜索") ,
        StringFormat.entry("缺少必要權限", "Missing Required Permissions", "缺少必要权限") ,
        StringFormat.entry(
            "需要以下權限才能掃描設備：\n%s",
            "The following permissions are required to scan devices:\n%s",
            "需要以下权限才能扫描设备：\n%s",
        ),
        StringFormat.entry("去授權", "Grant Access", "去授权") ,
        StringFormat.entry("藍牙未開啟", "Bluetooth Is Off", "蓝牙未开启") ,
        StringFormat.entry(
            "請開啟藍牙後掃描附近的設備",
            "Turn on Bluetooth to scan nearby devices",
            "请开启蓝牙后扫描附近的设备",
        ),
        StringFormat.entry("開啟藍牙", "Turn On Bluetooth", "开启蓝牙") ,
        StringFormat.entry("定位未開啟", "Location Is Off", "定位未开启") ,
        StringFormat.entry(
            "Android 系統要求開啟定位權限後\n才能掃描 BLE 設備",
            "Android requires location to be enabled\nbefore BLE scanning is available",
            "Android 系统要求开启定位权限后\n才能扫描 BLE 设备",
        ),
        StringFormat.entry("掃描失敗", "Scan Failed", "扫描失败") ,
        StringFormat.entry("空列表", "Empty List", "空列表") ,
        StringFormat.entry("沒有掃描到任何設備", "No devices found", "没有扫描到任何设备") ,
        StringFormat.entry(
            "沒有掃描到 NRF- 開頭的設備",
            "No NRF-* devices found",
            "没有扫描到NRF-开头的设备",
        ),
        StringFormat.entry("設備距離手機太遠了？", "Is the device too far away?", "设备距离手机太远了？") ,
        StringFormat.entry(
            "已經被其他設備連接了？",
            "Is it already connected elsewhere?",
            "已经被其他设备连接了？",
        ),
        StringFormat.entry("設備斷電了 / 關機了？", "Is the device powered off?", "设备断电了 / 关机了？") ,
        StringFormat.entry("設備不被支援？", "Is the device unsupported?", "设备不被支持？") ,
        StringFormat.entry(
            "正在讀取設備固件版本，請稍後",
            "Reading device firmware version, please wait",
            "正在读取设备固件版本，请稍后",
        ),
        StringFormat.entry("基本操作", "Basic Actions", "基本操作") ,
        StringFormat.entry("倒數計時", "Countdown", "倒计时") ,
        StringFormat.entry("圖片上傳", "Image Upload", "图片上传") ,
        StringFormat.entry("輕舞 / 時光", "Qingwu / Time", "轻舞 / 时光") ,
        StringFormat.entry("平平 / 掃地", "Pingping / Sweeper", "平平 / 扫地") ,
        StringFormat.entry("重選固件類型", "Re-select Firmware Type", "重选固件类型") ,
        StringFormat.entry("固件", "Firmware", "固件") ,
        StringFormat.entry("螢幕尺寸", "Screen Size", "屏幕尺寸") ,
        StringFormat.entry("固件版本：%s", "Firmware: %s", "固件版本：%s") ,
        StringFormat.entry("螢幕尺寸：%s", "Screen Size: %s", "屏幕尺寸：%s") ,
        StringFormat.entry("正在發送到設備 %s%%", "Sending to device %s%%", "正在发送到设备 %s%%") ,
        StringFormat.entry("顯示內容", "Display Content", "显示内容") ,
        StringFormat.entry("時鐘模式", "Clock Mode", "时钟模式") ,
        StringFormat.entry("日曆模式", "Calendar Mode", "日历模式") ,
        StringFormat.entry("圖片模式", "Image Mode", "图片模式") ,
        StringFormat.entry("下一個", "Next", "下一个") ,
        StringFormat.entry("停車牌", "Parking Sign", "停车牌") ,
        StringFormat.entry("顯示電話號碼", "Phone Number to Display", "显示电话号码") ,
        StringFormat.entry("發送停車牌號碼", "Send Parking Number", "发送停车牌号码") ,
        StringFormat.entry("同步時間", "Sync Time", "同步时间") ,
        StringFormat.entry("時間設定", "Time Settings", "时间设置") ,
        StringFormat.entry("12/24 小時制", "12/24 Hour Format", "12/24小时制") ,
        StringFormat.entry(
            "切換 12 小時或 24 小時時鐘格式",
            "Switch between 12-hour and 24-hour clock formats",
            "切换12小时或24小时时钟格式",
        ),
        StringFormat.entry("顯示控制", "Display Controls", "显示控制") ,
        StringFormat.entry("反轉顏色", "Invert Colors", "反转颜色") ,
        StringFormat.entry(
            "反轉黑白顏色，長期使用會導致螢幕老化或殘影燒屏，請謹慎使用",
            "Invert black and white colors. Long-term use may age the screen or cause ghosting. Use with caution.",
            "反转黑白颜色，长期使用会导致屏幕老化或残影烧屏，请谨慎使用",
        ),
        StringFormat.entry("刷新螢幕", "Refresh Screen", "刷新屏幕") ,
        StringFormat.entry(
            "全刷一次螢幕，重新渲染目前模式內容",
            "Fully refresh the screen and redraw the current mode",
            "全刷一次屏幕，重新渲染当前模式内容",
        ),
        StringFormat.entry(
            "校準局部刷新顏色通道和等級",
            "Calibrate partial refresh color channel and level",
            "校准局部刷新颜色通道和等级",
        ),
        StringFormat.entry("切換字體", "Switch Font", "切换字体") ,
        StringFormat.entry(
            "在可用字體樣式之間循環切換",
            "Cycle through available font styles",
            "在可用字体样式之间循环切换",
        ),
        StringFormat.entry("切換字體顏色", "Switch Font Color", "切换字体颜色") ,
        StringFormat.entry(
            "循環切換文字顏色方案",
            "Cycle through text color schemes",
            "循环切换文字颜色方案",
        ),
        StringFormat.entry("旋轉螢幕", "Rotate Screen", "旋转屏幕") ,
        StringFormat.entry(
            "旋轉螢幕方向並刷新顯示",
            "Rotate the screen and refresh",
            "旋转屏幕方向并刷新显示",
        ),
        StringFormat.entry("字體設定", "Font Settings", "字体设置") ,
        StringFormat.entry("固件升級", "Firmware Upgrade", "固件升级") ,
        StringFormat.entry(
            "固件升級請諮詢客服後操作，更換固件需要付費才能啟用使用",
            "Consult support before upgrading firmware. Switching firmware requires paid activation.",
            "固件升级请咨询客服后操作，更换固件需要收费才能激活使用",
        ),
        StringFormat.entry(
            "大小：%s 位元組  CRC：%s",
            "Size: %s bytes  CRC: %s",
            "大小：%s 字节  CRC：%s",
        ),
        StringFormat.entry("選擇固件", "Select Firmware", "选择固件") ,
        StringFormat.entry("開始升級", "Start Upgrade", "开始升级") ,
        StringFormat.entry("啟用設備", "Activate Device", "激活设备") ,
        StringFormat.entry("啟用碼", "Activation Code", "激活码") ,
        StringFormat.entry("啟用碼不能為空", "Activation code cannot be empty", "激活码不能为空") ,
        StringFormat.entry("發送啟用指令", "Send Activation Command", "发送激活命令") ,
        StringFormat.entry(
            "倒數計時文字（1-%s 字）",
            "Countdown Text (1-%s chars)",
            "倒计时文本(1-%s 字)",
        ),
        StringFormat.entry("目標日期", "Target Date", "目标日期") ,
        StringFormat.entry("剩餘 %s 天", "%s days left", "剩余 %s 天") ,
        StringFormat.entry("選擇日期", "Choose Date", "选择日期") ,
        StringFormat.entry(
            "字體粗細（Thickness）：%s",
            "Thickness: %s",
            "字体粗细（Thickness）：%s",
        ),
        StringFormat.entry(
            "字體縮放（Scale）：%s",
            "Scale: %s",
            "字体缩放（Scale）：%s",
        ),
        StringFormat.entry("距離", "Until", "距离") ,
        StringFormat.entry("還有", "Left", "还有") ,
        StringFormat.entry("天", "days", "天") ,
        StringFormat.entry("圖片內容", "Image Content", "图片内容") ,
        StringFormat.entry(
            "圖片列表：列表會記錄選擇過的圖片歷史，可以點擊切換。當歷史關閉時，列表記錄會隨介面銷毀而消失；當開啟時會儲存到本機，直到手動刪除或關閉歷史。\n手動刪除：長按任意項目並確認即可刪除指定項目。",
            "Image list: keeps a history of selected images and lets you switch between them. When history is off, records are cleared when the screen is destroyed. When history is on, they are stored locally until deleted or history is turned off.\nManual delete: long-press any item and confirm to delete it.",
            "图片列表：列表会记录选择过的图片历史，可以点击切换。当历史关闭时，列表的记录随界面销毁而销毁，当开启时会存储到本地，直到手动删除或关闭历史。\n手动删除：长按任意项目并确定即可删除指定项目。",
        ),
        StringFormat.entry("尺寸與裁切", "Size & Crop", "尺寸&裁剪") ,
        StringFormat.entry("圖片縮放", "Image Scaling", "图片缩放") ,
        StringFormat.entry("適應尺寸", "Fit", "适应尺寸") ,
        StringFormat.entry("拉伸填滿", "Stretch", "拉伸填满") ,
        StringFormat.entry("置中裁切", "Center Crop", "居中裁剪") ,
        StringFormat.entry("旋轉", "Rotate", "旋转") ,
        StringFormat.entry("左轉 90°", "Rotate Left 90°", "左转90°") ,
        StringFormat.entry("右轉 90°", "Rotate Right 90°", "右转90°") ,
        StringFormat.entry("處理演算法", "Processing Algorithm", "处理算法") ,
        StringFormat.entry("抖動設定", "Dithering", "抖动设置") ,
        StringFormat.entry("黑白", "Black & White", "黑白") ,
        StringFormat.entry("黑白紅", "Black/White/Red", "黑白红") ,
        StringFormat.entry("亮度", "Brightness", "亮度") ,
        StringFormat.entry("對比度", "Contrast", "对比度") ,
        StringFormat.entry("飽和度", "Saturation", "饱和度") ,
        StringFormat.entry("擴散", "Diffusion", "扩散") ,
        StringFormat.entry("閾值", "Threshold", "阈值") ,
        StringFormat.entry("預覽", "Preview", "预览") ,
        StringFormat.entry(
            "請先在下方選擇螢幕尺寸",
            "Choose a screen size below first",
            "请先在下方选择屏幕尺寸",
        ),
        StringFormat.entry(
            "%s × %s\n點擊選擇圖片",
            "%s × %s\nTap to choose an image",
            "%s × %s\n点击选择图片",
        ),
        StringFormat.entry("上傳圖片", "Upload Image", "上传图片") ,
        StringFormat.entry("無抖動", "No Dithering", "无抖动") ,
        StringFormat.entry("我的圖片", "My Images", "我的图片") ,
        StringFormat.entry("歷史記錄", "History", "历史记录") ,
        StringFormat.entry("雲端預設", "Cloud Presets", "云端预设") ,
        StringFormat.entry("刪除圖片", "Delete Image", "删除图片") ,
        StringFormat.entry(
            "確定刪除這張圖片嗎？",
            "Delete this image?",
            "确定删除这张图片吗？",
        ),
        StringFormat.entry("刪除本機版本", "Delete Local Copy", "删除本地版本") ,
        StringFormat.entry(
            "確定刪除已下載的「%s」？",
            "Delete downloaded item \"%s\"?",
            "确定删除已下载的「%s」？",
        ),
        StringFormat.entry("清空歷史記錄", "Clear History", "清空历史记录") ,
        StringFormat.entry(
            "關閉歷史記錄將刪除本機所有已儲存的歷史圖片，是否繼續？",
            "Turning off history will delete all locally saved history images. Continue?",
            "关闭历史记录将删除本地所有已保存的历史图片，是否继续？",
        ),
        StringFormat.entry("清空並關閉", "Clear and Disable", "清空并关闭") ,
        StringFormat.entry("進階模式啟用", "Advanced Mode Activation", "高级模式激活") ,
        StringFormat.entry("啟用失敗", "Activation Failed", "激活失败") ,
        StringFormat.entry("知道了", "Got It", "知道了") ,
        StringFormat.entry("啟用進階功能", "Activate Advanced Features", "激活高级功能") ,
        StringFormat.entry(
            "此功能需要啟用碼才能使用，每台設備需要單獨啟用",
            "This feature requires an activation code. Each device must be activated separately.",
            "此功能需要激活码才能使用，每台设备需要单独激活",
        ),
        StringFormat.entry("離線啟用", "Offline Activation", "离线激活") ,
        StringFormat.entry(
            "無需連網，透過二維碼或啟用碼啟用",
            "No internet required. Activate via QR code or activation code.",
            "无需联网，通过二维码或激活码激活",
        ),
        StringFormat.entry("本機設備碼", "Device ID", "本机设备码") ,
        StringFormat.entry("二維碼啟用", "QR Code Activation", "二维码激活") ,
        StringFormat.entry("選擇截圖", "Choose Screenshot", "选择截图") ,
        StringFormat.entry("拍攝照片", "Take Photo", "拍摄照片") ,
        StringFormat.entry("沒有識別到二維碼", "No QR code detected", "没有识别到二维码") ,
        StringFormat.entry(
            "二維碼識別失敗",
            "QR code recognition failed",
            "二维码识别失败",
        ),
        StringFormat.entry("無法讀取圖片", "Unable to read image", "无法读取图片") ,
        StringFormat.entry("啟用碼啟用", "Activation Code", "激活码激活") ,
        StringFormat.entry(
            "啟用碼（134 位）",
            "Activation Code (134 chars)",
            "激活码（134位）",
        ),
        StringFormat.entry("提交啟用碼", "Submit Activation Code", "提交激活码") ,
        StringFormat.entry("正在啟用…", "Activating...", "正在激活…") ,
        StringFormat.entry(
            "啟用碼須為 %s 位（目前 %s 位）",
            "Activation code must be %s chars (currently %s)",
            "激活码须为 %s 位（当前 %s 位）",
        ),
        StringFormat.entry(
            "啟用碼只能包含 0–9 和 a–f",
            "Activation code may only contain 0–9 and a–f",
            "激活码只能包含 0–9 和 a–f",
        ),
        StringFormat.entry(
            "二維碼不是啟用碼",
            "QR code is not an activation code",
            "二维码不是激活码",
        ),
        StringFormat.entry(
            "二維碼不屬於本設備",
            "QR code does not belong to this device",
            "二维码不属于本设备",
        ),
        StringFormat.entry(
            "啟用碼無效或不屬於本設備",
            "Activation code is invalid or does not belong to this device",
            "激活码无效或不属于本设备",
        ),
        StringFormat.entry("批量啟用", "Batch Activation", "批量激活") ,
        StringFormat.entry("批量指令", "Batch Commands", "批量命令") ,
        StringFormat.entry("OTA 升級", "OTA Upgrade", "OTA升级") ,
        StringFormat.entry("開始 OTA 升級", "Start OTA Upgrade", "开始OTA升级") ,
        StringFormat.entry("開始批量啟用", "Start Batch Activation", "开始批量激活") ,
        StringFormat.entry("開始批量發送", "Start Batch Send", "开始批量发送") ,
        StringFormat.entry("最大同時連接數", "Max Concurrent Connections", "最大同时连接数") ,
        StringFormat.entry("%s 台", "%s devices", "%s 台") ,
        StringFormat.entry("%s（%s 台）", "%s (%s devices)", "%s（%s 台）") ,
        StringFormat.entry("取得失敗", "Fetch Failed", "获取失败") ,
        StringFormat.entry("取得啟用碼", "Fetch Activation Codes", "获取激活码") ,
        StringFormat.entry("帳號", "Account", "账号") ,
        StringFormat.entry("已登入", "Signed in", "已登录") ,
        StringFormat.entry(
            "帳戶資訊同步失敗",
            "Failed to sync account info",
            "账户信息同步失败",
        ),
        StringFormat.entry(
            "目前帳戶積分尚未同步",
            "Account points have not synced yet",
            "当前账户积分暂未同步",
        ),
        StringFormat.entry("重試同步", "Retry sync", "重试同步") ,
        StringFormat.entry("密碼", "Password", "密码") ,
        StringFormat.entry("設備類型", "Device Type", "设备类型") ,
        StringFormat.entry(
            "待取得 MAC 後六位（一行一個）",
            "MAC last 6 digits to fetch (one per line)",
            "待获取 MAC 后六位（一行一个）",
        ),
        StringFormat.entry("共 %s 條", "%s entries", "共 %s 条") ,
        StringFormat.entry("取得", "Fetch", "获取") ,
        StringFormat.entry("指令內容", "Command Content", "指令内容") ,
        StringFormat.entry("新增命令", "Add Command", "添加命令") ,
        StringFormat.entry("顯示模式", "Display Modes", "显示模式") ,
        StringFormat.entry("時間模式", "Time Mode", "时间模式") ,
        StringFormat.entry("反色模式", "Invert Mode", "反色模式") ,
        StringFormat.entry("切換字體/顏色", "Switch Font/Color", "切换字体/颜色") ,
        StringFormat.entry("特殊功能", "Special Features", "特殊功能") ,
        StringFormat.entry("字體與殘影", "Font & Ghosting", "字体与残影") ,
        StringFormat.entry("局刷校準", "Partial Refresh Calibration", "局刷校准") ,
        StringFormat.entry("設備管理", "Device Management", "设备管理") ,
        StringFormat.entry("自訂 Hex", "Custom Hex", "自定义 Hex") ,
        StringFormat.entry(
            "需為偶數位十六進制（0-9 A-F）",
            "Must be even-length hexadecimal (0-9 A-F)",
            "需为偶数位十六进制（0-9 A-F）",
        ),
        StringFormat.entry("%s 位元組", "%s bytes", "%s 字节") ,
        StringFormat.entry("設定停車牌", "Set Parking Sign", "设置停车牌") ,
        StringFormat.entry(
            "輸入 11 位手機號碼",
            "Enter an 11-digit phone number",
            "输入11位手机号码",
        ),
        StringFormat.entry("手機號碼", "Phone Number", "手机号码") ,
        StringFormat.entry(
            "字體與殘影設定",
            "Font & Ghosting Settings",
            "字体与残影设置",
        ),
        StringFormat.entry("字體", "Font", "字体") ,
        StringFormat.entry("預設", "Default", "默认") ,
        StringFormat.entry("字體 1", "Font 1", "字体1") ,
        StringFormat.entry("字體 2", "Font 2", "字体2") ,
        StringFormat.entry("字體 3", "Font 3", "字体3") ,
        StringFormat.entry("殘影模式", "Ghosting Mode", "残影模式") ,
        StringFormat.entry("低殘影", "Low Ghosting", "低残影") ,
        StringFormat.entry("標準", "Standard", "标准") ,
        StringFormat.entry("顏色通道", "Color Channel", "颜色通道") ,
        StringFormat.entry("黑色", "Black", "黑色") ,
        StringFormat.entry("紅色", "Red", "红色") ,
        StringFormat.entry("等級", "Level", "等级") ,
        StringFormat.entry(
            "缺少啟用碼條目",
            "Missing Activation Codes",
            "缺少激活码条目",
        ),
        StringFormat.entry(
            "以下 %s 台設備未找到啟用碼，請檢查輸入：",
            "Activation codes were not found for these %s devices:",
            "以下 %s 台设备未找到激活码，请检查输入：",
        ),
        StringFormat.entry(
            "可取消勾選這些設備後繼續執行剩餘設備。",
            "You can deselect these devices and continue with the rest.",
            "可取消勾选这些设备后继续运行剩余设备。",
        ),
        StringFormat.entry(
            "取消勾選並繼續",
            "Deselect and Continue",
            "取消勾选并继续",
        ),
        StringFormat.entry(
            "點擊命令塊可查看/編輯/刪除，長按拖曳可改變順序，最後記得加入刷新螢幕。",
            "Tap a command chip to view, edit, or delete it. Long-press to reorder. Remember to add a screen refresh at the end.",
            "点击命令块可查看/编辑/删除，长按拖拽改变顺序，最后记得添加刷新屏幕",
        ),
        StringFormat.entry("未選擇固件", "No Firmware Selected", "未选择固件") ,
        StringFormat.entry(
            "點擊選擇固件檔案",
            "Tap to choose a firmware file",
            "点击选择固件文件",
        ),
        StringFormat.entry(
            "%s 位元組  ·  CRC %s",
            "%s bytes  ·  CRC %s",
            "%s 字节  ·  CRC %s",
        ),
        StringFormat.entry("啟用碼列表", "Activation Code List", "激活码列表") ,
        StringFormat.entry(
            "格式：MAC 後六位 啟用碼（一行一條）",
            "Format: last 6 MAC digits + activation code (one per line)",
            "格式：MAC后六位 激活码（一行一条）",
        ),
        StringFormat.entry("啟用碼條目", "Activation Entries", "激活码条目") ,
        StringFormat.entry("自訂 Hex 指令", "Custom Hex Command", "自定义 Hex 命令") ,
        StringFormat.entry(
            "直接發送指定的十六進制位元組序列",
            "Send a specified hexadecimal byte sequence directly",
            "直接发送指定的十六进制字节序列",
        ),
        StringFormat.entry("十六進制內容", "Hex Content", "十六进制内容") ,
        StringFormat.entry(
            "發送啟用碼到設備",
            "Send activation code to device",
            "发送激活码到设备",
        ),
        StringFormat.entry(
            "十六進制啟用碼",
            "Hex Activation Code",
            "十六进制激活码",
        ),
        StringFormat.entry("排隊中...", "Queued...", "排队中...") ,
        StringFormat.entry("已取消", "Cancelled", "已取消") ,
        StringFormat.entry("已取消排隊", "Queue Cancelled", "已取消排队") ,
        StringFormat.entry(
            "系統藍牙已被關閉",
            "System Bluetooth was turned off",
            "系统蓝牙已被关闭",
        ),
        StringFormat.entry("藍牙已被關閉", "Bluetooth was turned off", "蓝牙已被关闭") ,
        StringFormat.entry(
            "系統藍牙未開啟",
            "System Bluetooth is off",
            "系统蓝牙未开启",
        ),
        StringFormat.entry("連接 %s...", "Connecting %s...", "连接 %s...") ,
        StringFormat.entry(
            "連接逾時或服務發現失敗",
            "Connection timed out or service discovery failed",
            "连接超时或服务发现失败",
        ),
        StringFormat.entry(
            "連接中斷（status=%s）",
            "Connection interrupted (status=%s)",
            "连接中断 (status=%s)",
        ),
        StringFormat.entry(
            "設備不支援 SUOTA 服務",
            "Device does not support SUOTA service",
            "设备不支持SUOTA服务",
        ),
        StringFormat.entry(
            "未找到 SERV_STATUS 特徵值",
            "SERV_STATUS characteristic not found",
            "SERV_STATUS特征值未找到",
        ),
        StringFormat.entry("CCCD 寫入失敗", "Failed to write CCCD", "CCCD写入失败") ,
        StringFormat.entry(
            "未找到 SPOTA_MEM_DEV",
            "SPOTA_MEM_DEV not found",
            "SPOTA_MEM_DEV未找到",
        ),
        StringFormat.entry(
            "寫入 MEM_DEV 失敗",
            "Failed to write MEM_DEV",
            "写MEM_DEV失败",
        ),
        StringFormat.entry(
            "未找到 SPOTA_GPIO_MAP",
            "SPOTA_GPIO_MAP not found",
            "SPOTA_GPIO_MAP未找到",
        ),
        StringFormat.entry(
            "寫入 GPIO_MAP 失敗",
            "Failed to write GPIO_MAP",
            "写GPIO_MAP失败",
        ),
        StringFormat.entry(
            "未找到 SPOTA_PATCH_LEN",
            "SPOTA_PATCH_LEN not found",
            "SPOTA_PATCH_LEN未找到",
        ),
        StringFormat.entry(
            "未找到 SPOTA_PATCH_DATA",
            "SPOTA_PATCH_DATA not found",
            "SPOTA_PATCH_DATA未找到",
        ),
        StringFormat.entry(
            "寫入 PATCH_LEN 失敗",
            "Failed to write PATCH_LEN",
            "写PATCH_LEN失败",
        ),
        StringFormat.entry("區塊 %s 失敗：%s", "Block %s failed: %s", "块%s失败: %s") ,
        StringFormat.entry("區塊 %s/%s  %s 秒", "Block %s/%s  %ss", "块 %s/%s  %ss") ,
        StringFormat.entry(
            "寫入 END_SIGNAL 失敗",
            "Failed to write END_SIGNAL",
            "写END_SIGNAL失败",
        ),
        StringFormat.entry(
            "CRC 校驗失敗：%s",
            "CRC verification failed: %s",
            "CRC校验失败: %s",
        ),
        StringFormat.entry(
            "升級成功（%s 秒）",
            "Upgrade succeeded (%ss)",
            "升级成功 (%ss)",
        ),
        StringFormat.entry(
            "指令列表為空",
            "Command list is empty",
            "指令列表为空",
        ),
        StringFormat.entry("正在連接 %s...", "Connecting %s...", "正在连接 %s...") ,
        StringFormat.entry(
            "設備已斷開連接",
            "Device disconnected",
            "设备已断开连接",
        ),
        StringFormat.entry(
            "服務發現失敗",
            "Service discovery failed",
            "服务发现失败",
        ),
        StringFormat.entry(
            "GATT 連接已遺失",
            "GATT connection lost",
            "GATT 连接已丢失",
        ),
        StringFormat.entry(
            "已連接，正在準備發送指令...",
            "Connected, preparing to send commands...",
            "已连接，正在准备发送指令...",
        ),
        StringFormat.entry("[%s/%s] 發送：%s", "[%s/%s] Sending: %s", "[%s/%s] 发送: %s") ,
        StringFormat.entry("無效的指令格式：%s", "Invalid command format: %s", "无效的指令格式: %s") ,
        StringFormat.entry(
            "指令發送逾時（10 秒）：%s",
            "Command send timed out (10s): %s",
            "指令发送超时 (10秒): %s",
        ),
        StringFormat.entry("指令發送失敗：%s", "Failed to send command: %s", "指令发送失败: %s") ,
        StringFormat.entry(
            "成功發送 %s 條指令",
            "Successfully sent %s commands",
            "成功发送%s条指令",
        ),
        StringFormat.entry("操作逾時", "Operation Timed Out", "操作超时") ,
        StringFormat.entry("未知狀態（0x%s）", "Unknown status (0x%s)", "未知状态(0x%s)") ,
        StringFormat.entry("操作成功", "Operation Succeeded", "操作成功") ,
        StringFormat.entry(
            "強制退出 SPOTA 服務",
            "Forced exit from SPOTA service",
            "强制退出SPOTA服务",
        ),
        StringFormat.entry(
            "Patch Data CRC 校驗失敗",
            "Patch Data CRC check failed",
            "Patch Data CRC校验失败",
        ),
        StringFormat.entry(
            "接收長度與 PATCH_LEN 不符",
            "Received length does not match PATCH_LEN",
            "接收长度与PATCH_LEN不符",
        ),
        StringFormat.entry(
            "外部儲存器寫入失敗",
            "External memory write failed",
            "外部存储器写入失败",
        ),
        StringFormat.entry(
            "內部儲存空間不足",
            "Insufficient internal storage",
            "内部存储空间不足",
        ),
        StringFormat.entry(
            "無效的儲存裝置類型",
            "Invalid memory device type",
            "无效的存储器设备类型",
        ),
        StringFormat.entry("應用層錯誤", "Application error", "应用层错误") ,
        StringFormat.entry("無效鏡像 Bank", "Invalid image bank", "无效镜像Bank") ,
        StringFormat.entry("無效鏡像頭部", "Invalid image header", "无效镜像头部") ,
        StringFormat.entry("無效鏡像大小", "Invalid image size", "无效镜像大小") ,
        StringFormat.entry("無效產品頭部", "Invalid product header", "无效产品头部") ,
        StringFormat.entry("相同鏡像錯誤", "Duplicate image error", "相同镜像错误") ,
        StringFormat.entry(
            "外部儲存器讀取失敗",
            "External memory read failed",
            "外部存储器读取失败",
        ),
        StringFormat.entry("通訊錯誤", "Communication Error", "通信错误") ,
        StringFormat.entry(
            "設備不支援 SUOTA",
            "Device does not support SUOTA",
            "设备不支持SUOTA",
        ),
        StringFormat.entry(
            "將手機當前時間同步至設備",
            "Sync Phone Time to Device",
            "将手机当前时间同步至设备",
        ),
        StringFormat.entry(
            "小字體倒數計時",
            "Small Font Countdown",
            "小字体倒计时",
        ),
        StringFormat.entry(
            "大字體倒數計時",
            "Large Font Countdown",
            "大字体倒计时",
        ),
        StringFormat.entry(
            "上傳小字體倒數計時",
            "Upload Small Font Countdown",
            "上传小字体倒计时",
        ),
        StringFormat.entry(
            "上傳大字體倒數計時",
            "Upload Large Font Countdown",
            "上传大字体倒计时",
        ),
        StringFormat.entry(
            "清除倒數計時文本",
            "Clear Countdown Text",
            "清除倒计时文本",
        ),
        StringFormat.entry("篩選 NRF 設備", "Filter NRF Devices", "筛选NRF设备") ,
        StringFormat.entry("搜尋設備", "Search for Devices", "搜索设备") ,
        StringFormat.entry("連接設備", "Connect Device", "连接设备") ,
        StringFormat.entry("找到 %s 台設備", "Found %s Device(s)", "找到%s台设备") ,
        StringFormat.entry(
            "請先連接一個或多個設備",
            "Please Connect One or More Devices First",
            "请先连接一个或多个设备",
        ),
        StringFormat.entry(
            "搜尋設備名稱",
            "Search Device Name",
            "搜索设备名称",
        ),
        StringFormat.entry(
            "Tonal Spot / 色調斑點",
            "Tonal Spot",
            "Tonal Spot / 色调斑点",
        ),
        StringFormat.entry("Neutral / 自然", "Neutral", "Neutral / 自然") ,
        StringFormat.entry("Vibrant / 鮮豔", "Vibrant", "Vibrant / 鲜艳") ,
        StringFormat.entry(
            "Expressive / 表現力",
            "Expressive",
            "Expressive / 表现力",
        ),
        StringFormat.entry("Rainbow / 彩虹", "Rainbow", "Rainbow / 彩虹") ,
        StringFormat.entry(
            "Fruit Salad / 水果拼盤",
            "Fruit Salad",
            "Fruit Salad / 水果拼盘",
        ),
        StringFormat.entry(
            "Monochrome / 單色",
            "Monochrome",
            "Monochrome / 单色",
        ),
        StringFormat.entry("Fidelity / 保真", "Fidelity", "Fidelity / 保真") ,
        StringFormat.entry("Content / 內容", "Content", "Content / 内容") ,
        StringFormat.entry("紫色", "Purple", "紫色") ,
        StringFormat.entry("粉色", "Pink", "粉色") ,
        StringFormat.entry("紅色", "Red", "红色") ,
        StringFormat.entry("橙色", "Orange", "橙色") ,
        StringFormat.entry("琥珀", "Amber", "琥珀") ,
        StringFormat.entry("黃色", "Yellow", "黄色") ,
        StringFormat.entry("黃綠", "Lime", "黄绿") ,
        StringFormat.entry("綠色", "Green", "绿色") ,
        StringFormat.entry("深綠", "Forest Green", "深绿") ,
        StringFormat.entry("青色", "Cyan", "青色") ,
        StringFormat.entry("淺藍", "Light Blue", "浅蓝") ,
        StringFormat.entry("藍色", "Blue", "蓝色") ,
        StringFormat.entry("靛藍", "Indigo", "靛蓝") ,
        StringFormat.entry("棕色", "Brown", "棕色") ,
        StringFormat.entry("灰色", "Grey", "灰色") ,
    )
}
