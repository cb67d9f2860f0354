package compose

/**
 * Adapter for material3 IconButtonColors (androidx.compose.material3.IconButtonColors): its
 * constructor takes Color values, so Java sees only a synthetic one. Colours come as packed Long.
 */
object IconButtonColors {
    /** IconButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
    @JvmStatic
    fun create(
        containerColor: Long,
        contentColor: Long,
        disabledContainerColor: Long,
        disabledContentColor: Long,
    ): androidx.compose.material3.IconButtonColors = androidx.compose.material3.IconButtonColors(
        c(containerColor), c(contentColor), c(disabledContainerColor), c(disabledContentColor),
    )

    private fun c(value: Long) = androidx.compose.ui.graphics.Color(value.toULong())
}
