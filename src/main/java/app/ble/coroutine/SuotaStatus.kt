/*
 * Maps SUOTA status codes to messages passed through Localizer, with a formatted fallback for
 * codes missing from the table.
 */
package app.ble.coroutine

import app.i18n.Localizer

internal object SuotaStatus {
    val startBytes = byteArrayOf(0x01, 0x00)

    val errorTable: Map<Int, String> = mapOf(
        0x02 to "操作成功",
        0x03 to "强制退出SPOTA服务",
        0x04 to "Patch Data CRC校验失败",
        0x05 to "接收长度与PATCH_LEN不符",
        0x06 to "外部存储器写入失败",
        0x07 to "内部存储空间不足",
        0x08 to "无效的存储器设备类型",
        0x09 to "应用层错误",
        0x11 to "无效镜像Bank",
        0x12 to "无效镜像头部",
        0x13 to "无效镜像大小",
        0x14 to "无效产品头部",
        0x15 to "相同镜像错误",
        0x16 to "外部存储器读取失败",
        0xFFFF to "通信错误",
        0xFFFE to "设备不支持SUOTA"
    )

    /**
     * Unknown codes are written as uppercase hex without padding, e.g. 0x1A becomes "1A"; negative
     * values keep their minus sign.
     */
    fun describeError(status: Int): String =
        errorTable[status]?.let { Localizer.translateDefault(it) } ?: Localizer.translateDefault("未知状态(0x%s)", status.toString(16).uppercase())
}
