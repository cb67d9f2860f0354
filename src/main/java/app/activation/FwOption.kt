package app.activation

/**
 * 单个固件型号项。
 */
data class FwOption(
    val id: String,
    val points: Int,
)
