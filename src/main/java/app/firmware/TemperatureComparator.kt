package app.firmware

import app.color.TemperatureCache
import app.hct.ColorKey

/**
 * R8's merged comparator class whose kind picks the order. The code names one kind: 3,
 * app.color.TemperatureCache's sort of its colours by temperature (MaterialKolor's
 * `hctsByTemp = sortedWith(compareBy { tempsByHct[it] })`): by the cache's tone map.
 */
internal class TemperatureComparator(private val kind: Int, private val owner: Any?) : Comparator<ColorKey> {
    override fun compare(a: ColorKey, b: ColorKey): Int {
        if (kind != 3) {
            throw IllegalStateException("TemperatureComparator kind $kind is not written")
        }
        val temperatures = (owner as TemperatureCache).buildToneMap()
        return compareValues(temperatures[a], temperatures[b])
    }
}
