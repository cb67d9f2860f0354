package palette

import j6.b_2

data class TonalPalette(
    val hue: Double,
    val chroma: Double,
    val keyColor: b_2
) {
    /**
     * Per-instance cache is not a constructor property, so data-class equals, hashCode and copy
     * ignore it.
     */
    private val cache = HashMap<Any, Any>()
}
