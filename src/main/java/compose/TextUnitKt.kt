package compose

/**
 * Adapter for androidx.compose.ui.unit.TextUnitKt.getSp(Int) for compiled-form Kotlin, which
 * passes TextUnits as their packed Long (Java calls TextUnitKt.getSp(int) directly). The packing
 * is TextUnit's own: the unit type in bits 32-39 (Sp = 1) and the value's float bits below, the
 * form compose.TextKt.textUnit reads back.
 */
object TextUnitKt {
    /** value.sp as its packed Long. */
    @JvmStatic
    fun getSp(value: Int): Long = 0x100000000L or (value.toFloat().toRawBits().toLong() and 0xFFFFFFFFL)
}
