package compose

/**
 * Adapter for material3 CheckboxColors (androidx.compose.material3.CheckboxColors): its
 * constructor takes Color values (Java sees only a synthetic one) and its getters are mangled
 * (getCheckedCheckmarkColor-0d7_KjU ...). Colors come and go as packed Long.
 */
object CheckboxColors {
    /** CheckboxColors(...) with its thirteen colours, in its parameter order. */
    @JvmStatic
    fun create(
        checkedCheckmarkColor: Long,
        uncheckedCheckmarkColor: Long,
        checkedBoxColor: Long,
        uncheckedBoxColor: Long,
        disabledCheckedBoxColor: Long,
        disabledUncheckedBoxColor: Long,
        disabledIndeterminateBoxColor: Long,
        checkedBorderColor: Long,
        uncheckedBorderColor: Long,
        disabledBorderColor: Long,
        disabledUncheckedBorderColor: Long,
        disabledIndeterminateBorderColor: Long,
        disabledCheckmarkColor: Long,
    ): androidx.compose.material3.CheckboxColors = androidx.compose.material3.CheckboxColors(
        c(checkedCheckmarkColor), c(uncheckedCheckmarkColor), c(checkedBoxColor), c(uncheckedBoxColor),
        c(disabledCheckedBoxColor), c(disabledUncheckedBoxColor), c(disabledIndeterminateBoxColor),
        c(checkedBorderColor), c(uncheckedBorderColor), c(disabledBorderColor),
        c(disabledUncheckedBorderColor), c(disabledIndeterminateBorderColor), c(disabledCheckmarkColor),
    )

    private fun c(value: Long) = androidx.compose.ui.graphics.Color(value.toULong())

    @JvmStatic fun getCheckedCheckmarkColor(colors: androidx.compose.material3.CheckboxColors): Long = colors.checkedCheckmarkColor.value.toLong()
    @JvmStatic fun getUncheckedCheckmarkColor(colors: androidx.compose.material3.CheckboxColors): Long = colors.uncheckedCheckmarkColor.value.toLong()
    @JvmStatic fun getCheckedBoxColor(colors: androidx.compose.material3.CheckboxColors): Long = colors.checkedBoxColor.value.toLong()
    @JvmStatic fun getUncheckedBoxColor(colors: androidx.compose.material3.CheckboxColors): Long = colors.uncheckedBoxColor.value.toLong()
    @JvmStatic fun getDisabledCheckedBoxColor(colors: androidx.compose.material3.CheckboxColors): Long = colors.disabledCheckedBoxColor.value.toLong()
    @JvmStatic fun getDisabledUncheckedBoxColor(colors: androidx.compose.material3.CheckboxColors): Long = colors.disabledUncheckedBoxColor.value.toLong()
    @JvmStatic fun getDisabledIndeterminateBoxColor(colors: androidx.compose.material3.CheckboxColors): Long = colors.disabledIndeterminateBoxColor.value.toLong()
    @JvmStatic fun getCheckedBorderColor(colors: androidx.compose.material3.CheckboxColors): Long = colors.checkedBorderColor.value.toLong()
    @JvmStatic fun getUncheckedBorderColor(colors: androidx.compose.material3.CheckboxColors): Long = colors.uncheckedBorderColor.value.toLong()
    @JvmStatic fun getDisabledBorderColor(colors: androidx.compose.material3.CheckboxColors): Long = colors.disabledBorderColor.value.toLong()
    @JvmStatic fun getDisabledUncheckedBorderColor(colors: androidx.compose.material3.CheckboxColors): Long = colors.disabledUncheckedBorderColor.value.toLong()
    @JvmStatic fun getDisabledIndeterminateBorderColor(colors: androidx.compose.material3.CheckboxColors): Long = colors.disabledIndeterminateBorderColor.value.toLong()
    @JvmStatic fun getDisabledCheckmarkColor(colors: androidx.compose.material3.CheckboxColors): Long = colors.disabledCheckmarkColor.value.toLong()
}
